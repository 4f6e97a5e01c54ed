/*
 * Keeps a menu item behind a weak reference and switches it between a progress action view and a
 * plain icon. Each method that touches the item first checks ReferenceUtil.isAlive, so once the
 * item is collected, or was never found, the call does nothing. FavoriteTask calls setDefaultIcon
 * before its request and clearAndSetIcon afterwards.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class MenuItemIconHolder {
    /**
     * This is a layout resource, not a drawable, because setDefaultIcon applies it as an action
     * view.
     */
    private int iconResId = R.layout.menu_action_progress;
    private Reference<MenuItem> itemRef;

    protected MenuItemIconHolder() {
    }

    public MenuItemIconHolder(Menu parentMenu, int menuItemId) {
        this(parentMenu.findItem(menuItemId));
    }

    public MenuItemIconHolder(Menu parentMenu, int menuItemId, int flags) {
        this(parentMenu.findItem(menuItemId), flags);
    }

    public MenuItemIconHolder(MenuItem menuItem) {
        this.itemRef = new WeakReference(menuItem);
    }

    public MenuItemIconHolder(MenuItem menuItem, int flags) {
        this(menuItem);
        // Only the value 1 selects the light layout; any other value keeps the default.
        if (1 == flags) {
            this.iconResId = R.layout.menu_action_progress_light;
        }
    }

    public void setDefaultIcon() {
        if (ReferenceUtil.isAlive(this.itemRef)) {
            MenuItemCompat.setActionView((MenuItem) this.itemRef.get(), this.iconResId);
        }
    }

    public void setIcon2(int resId) {
        if (ReferenceUtil.isAlive(this.itemRef)) {
            ((MenuItem) this.itemRef.get()).setIcon(resId);
        }
    }

    public void clearIcon() {
        if (ReferenceUtil.isAlive(this.itemRef)) {
            MenuItemCompat.setActionView((MenuItem) this.itemRef.get(), (View) null);
        }
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void clearAndSetIcon(int resId) {
        if (ReferenceUtil.isAlive(this.itemRef)) {
            // The action view is removed first so that the item shows its icon again.
            MenuItemCompat.setActionView((MenuItem) this.itemRef.get(), (View) null);
            ((MenuItem) this.itemRef.get()).setIcon(resId);
        }
    }
}
