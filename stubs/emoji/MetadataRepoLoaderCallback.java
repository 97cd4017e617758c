// Stands in for EmojiCompat's MetadataRepoLoaderCallback.
package emoji;

public interface MetadataRepoLoaderCallback {
    void onFailed(Throwable throwable);
}
