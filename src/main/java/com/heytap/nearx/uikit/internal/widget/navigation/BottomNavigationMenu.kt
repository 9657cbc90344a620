/*
 * A menu model for bottom navigation: each added item is made exclusively checkable and submenus
 * are refused. The callback is also kept in a private field.
 */
package com.heytap.nearx.uikit.internal.widget.navigation

import android.content.Context
import android.view.MenuItem
import android.view.SubMenu
import androidx.annotation.RestrictTo
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class BottomNavigationMenu(context: Context) : MenuBuilder(context) {
    private var callback: Callback? = null
    public override fun addInternal(group: Int, itemId: Int, order: Int, title: CharSequence): MenuItem {
        // Change dispatch is paused while the item is added and flagged, so listeners see it only
        // once the exclusive flag is set.
        stopDispatchingItemsChanged()
        val item = super.addInternal(group, itemId, order, title)
        if (item is MenuItemImpl) {
            item.setExclusiveCheckable(true)
        }
        startDispatchingItemsChanged()
        return item
    }

    override fun addSubMenu(group: Int, id: Int, categoryOrder: Int, title: CharSequence): SubMenu {
        throw UnsupportedOperationException("BottomNavigationView does not support submenus")
    }

    override fun setCallback(cb: Callback?) {
        super.setCallback(cb)
        callback = cb
    }

    companion object {
        /**
         * The menu view stops building items at this count and sizes its width buffer from it.
         */
        var maxItemCount = 5
            private set
    }
}
