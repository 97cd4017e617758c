// Stand-in for a menu provider kept by AndroidX core's MenuHostHelper.
package fragments;

public class MenuProviderEntry {
    public Provider provider;

    public interface Provider {
        void onPrepareMenu();
    }
}
