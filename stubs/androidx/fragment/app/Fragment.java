// Stand-in for AndroidX Fragment (not served as a jar): only what the app's code reaches.
package androidx.fragment.app;

public class Fragment {
}
