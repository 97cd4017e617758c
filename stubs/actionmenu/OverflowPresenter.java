// Stand-in for AppCompat's ActionMenuPresenter: whether its overflow menu is showing.
package actionmenu;

import menu.MenuPresenterCallback;

public class OverflowPresenter {
    public boolean showing;
    /** The presenter's menu (l) and its callback (n). */
    public menu.MenuModel l;
    public MenuPresenterCallback n;

    public boolean isOverflowShowing() {
        return showing;
    }
}
