// Stand-in for AppCompat's MenuBuilder.
package menu;

public class MenuModel {
    public boolean closed;

    /** The root menu (getRootMenu). */
    public MenuModel k() {
        return this;
    }

    /** Closes the menu (close). */
    public void c(boolean allMenusAreClosing) {
        closed = true;
    }
}
