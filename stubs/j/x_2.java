// Stands in for AppCompat's MenuPresenter.Callback.
package j;

import menu.MenuModel;

public interface x_2 {
    void d(MenuModel menu, boolean allMenusAreClosing);

    boolean p(MenuModel subMenu);
}
