// Stands in for EmojiCompat's MetadataRepoLoaderCallback.
package J2;

public interface R6 {
    void onFailed(Throwable throwable);
}
