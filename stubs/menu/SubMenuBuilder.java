// Stands in for AppCompat's SubMenuBuilder: z is its parent menu.
package menu;

public class SubMenuBuilder extends MenuModel {
    public MenuModel z;
}
