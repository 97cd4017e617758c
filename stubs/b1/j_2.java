// Stands in for EmojiCompat's MetadataRepoLoader.
package b1;

public interface j_2 {
    void e(J2.R6 loaderCallback);
}
