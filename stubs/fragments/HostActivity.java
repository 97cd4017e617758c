// Stand-in for AndroidX FragmentActivity as the biometric prompt sees it; FlutterActivity implements it.
package fragments;

public interface HostActivity {
    FragmentHost getFragmentHost();
}
