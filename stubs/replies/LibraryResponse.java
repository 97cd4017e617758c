// Stand-in for the library response that ResultHandler kind 3 hands back on the main thread.
package replies;

public class LibraryResponse {
}
