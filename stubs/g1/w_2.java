// Stands in for a view holder whose m.R() asks for a refresh.
package g1;

public class w_2 {
    public w_2 m = this;
    public int refreshes;

    public void R() {
        refreshes++;
    }
}
