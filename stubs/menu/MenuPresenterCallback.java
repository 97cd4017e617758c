// Stands in for AppCompat's MenuPresenter.Callback.
package menu;

public interface MenuPresenterCallback {
    void d(MenuModel menu, boolean allMenusAreClosing);

    boolean p(MenuModel subMenu);
}
