/*
 * Caches wrappers for menu items and submenus, so each key object maps to the one wrapper built
 * the first time it is requested. The wrap methods create both maps lazily, so removal and clear
 * calls made before any wrapping do nothing. removeItem and removeGroup prune cached item wrappers
 * by id or by group, while cached submenu wrappers are dropped only by clear.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

/**
 * An abstract class that represents a wrapper over {@link android.view.Menu} and {@link android.view.SubMenu}.
 */
abstract class MenuWrapperBase {

    final Context mContext;

    private SimpleMap2<MenuItemKey, MenuItem> mMenuItems;
    private SimpleMap2<SubMenuKey, SubMenu> mSubMenus;

    MenuWrapperBase(Context context) {
        mContext = context;
    }

    final void removeItem(int id) {
        if (mMenuItems == null) {
            return;
        }

        // Stops at the first match, so each call drops at most one wrapper even if several share
        // the id.
        for (int i = 0; i < mMenuItems.size(); i++) {
            if (mMenuItems.valueAt(i).getItemId() == id) {
                mMenuItems.removeAt(i);
                break;
            }
        }
    }

    final void removeGroup(int groupId) {
        if (mMenuItems == null) {
            return;
        }

        for (int i = 0; i < mMenuItems.size(); i++) {
            if (mMenuItems.valueAt(i).getGroupId() == groupId) {
                mMenuItems.removeAt(i);
                // Since we removed an item, we should not advance the counter
                i--;
            }
        }
    }

    final void clear() {
        if (mMenuItems != null) {
           mMenuItems.clear();
        }
        if (mSubMenus != null) {
            mSubMenus.clear();
        }
    }

    final SubMenu wrapSubMenu(SubMenu subMenu) {
        // Objects that are not SubMenuKey instances are returned unwrapped and are not cached.
        if (subMenu instanceof SubMenuKey) {
            SubMenuKey sw = (SubMenuKey) subMenu;
            if (mSubMenus == null) {
                mSubMenus = new SimpleMap2<>();
            }

            SubMenu result = mSubMenus.get(sw);
            if (result == null) {
                result = new SubMenuWrapper(mContext, sw);
                mSubMenus.put(sw, result);
            }
            return result;
        }

        return subMenu;
    }

    final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof MenuItemKey) {
            MenuItemKey mi = (MenuItemKey) menuItem;
            if (mMenuItems == null) {
                mMenuItems = new SimpleMap2<>();
            }

            // Looks up by the original reference, which is the same object as mi.
            MenuItem result = mMenuItems.get(menuItem);
				     if (result == null) {
                result = new MenuItemWrapper(mContext, mi);
                mMenuItems.put(mi, result);
            }
            return result;
        }

        return menuItem;
    }

}
