// Stand-in for the library response that ResultHandler kind 3 hands back on the main thread.
package r4;

public class d_2 {
}
