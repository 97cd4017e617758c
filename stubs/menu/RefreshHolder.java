// Stands in for a view holder whose m.R() asks for a refresh.
package menu;

public class RefreshHolder {
    public RefreshHolder m = this;
    public int refreshes;

    public void R() {
        refreshes++;
    }
}
