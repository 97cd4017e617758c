// Stand-in for AppCompat's Toolbar: its action menu view (j, presenter C) and menu host (P, providers l).
package androidx.appcompat.widget;

import actionmenu.OverflowPresenter;

import fragments.MenuProviderEntry;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public final MenuView j = new MenuView();
    public final MenuHost P = new MenuHost();

    public static class MenuView {
        public OverflowPresenter C;
    }

    public static class MenuHost {
        public final CopyOnWriteArrayList<MenuProviderEntry> l = new CopyOnWriteArrayList<>();
    }
}
