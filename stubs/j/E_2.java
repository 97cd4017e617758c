// Stands in for AppCompat's SubMenuBuilder: z is its parent menu.
package j;

import menu.MenuModel;

public class E_2 extends MenuModel {
    public MenuModel z;
}
