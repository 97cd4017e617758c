// Stand-in for AppCompat's ActionMenuPresenter: whether its overflow menu is showing.
package actionmenu;

public class OverflowPresenter {
    public boolean showing;
    /** The presenter's menu (l) and its callback (n). */
    public menu.MenuModel l;
    public j.x_2 n;

    public boolean isOverflowShowing() {
        return showing;
    }
}
