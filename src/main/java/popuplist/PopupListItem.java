/*
 * Plain data for one popup list row: title, optional icon, red dot count, check state, enabled
 * flag, text color and optional child items. Every constructor chains down to the seven-argument
 * one. The shorter forms default to no check mode, unchecked, a pointNumber of -1 and no children.
 * iconRes, showArrow, textColorRes and textColorList are not taken by any constructor; they keep
 * their field defaults (0, false, -1, null) unless set directly or through the setters.
 */
package popuplist;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class PopupListItem {
    public String title;
    public int iconRes;
    public Drawable icon;
    /**
     * The value -1 is what the adapter treats as "no count": it sets point mode 0 and gives the
     * title its end margin.
     */
    public int pointNumber = -1;
    public boolean showArrow;
    public ArrayList<PopupListItem> children;
    public boolean checkMode;
    public boolean checked;
    public boolean enabled;
    /**
     * The value -1 tells the adapter to skip the resource color lookup.
     */
    public int textColorRes = -1;
    public ColorStateList textColorList;

    public PopupListItem(String title, boolean enabled) {
        this(null, title, enabled);
    }

    public PopupListItem(Drawable icon, String title, boolean enabled) {
        this(icon, title, enabled, -1);
    }

    public PopupListItem(Drawable icon, String title, boolean enabled, int pointNumber) {
        this(icon, title, false, false, pointNumber, enabled);
    }

    public PopupListItem(Drawable icon, String title, boolean checkMode, boolean checked, int pointNumber, boolean enabled) {
        this(icon, title, checkMode, checked, pointNumber, enabled, null);
    }

    public PopupListItem(Drawable icon, String title, boolean checkMode, boolean checked, int pointNumber, boolean enabled, ArrayList<PopupListItem> children) {
        this.icon = icon;
        this.title = title;
        this.checkMode = checkMode;
        this.checked = checked;
        this.enabled = enabled;
        this.pointNumber = pointNumber;
        this.children = children;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public int getPointNumber() {
        return this.pointNumber;
    }

    public ArrayList<PopupListItem> getChildren() {
        return this.children;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTextColorRes() {
        return this.textColorRes;
    }

    public ColorStateList getTextColorList() {
        return this.textColorList;
    }

    /**
     * True when children is non-null and non-empty, or when showArrow is set. For example, an
     * empty children list with showArrow false gives false, and the row then shows no arrow.
     */
    public boolean hasSubItems() {
        return this.children != null && this.children.size() > 0 || this.showArrow;
    }

    public boolean isCheckMode() {
        return this.checkMode;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }
}
