// Stands in for EmojiCompat's MetadataRepoLoader.
package emoji;

public interface MetadataRepoLoader {
    void e(MetadataRepoLoaderCallback loaderCallback);
}
