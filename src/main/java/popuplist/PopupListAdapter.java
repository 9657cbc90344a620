/*
 * Builds the row views of a popup list from a list of PopupListItem objects, for use with any
 * AdapterView that takes a BaseAdapter. The constructor reads every dimension, the font scale and
 * the colors once, and each getView call then uses those stored values. getView inflates a row or
 * reuses a recycled one through its ViewHolder tag, and sets padding and the divider by the row's
 * position. It then runs bindRedDot, bindIcon, bindTitle and bindCheckBox in that order. The order
 * matters: bindTitle sets the title color and bindCheckBox may replace it, and bindIcon's title
 * margins depend on the item's point number and check mode.
 */
package popuplist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;

import com.coui.appcompat.reddot.COUIHintRedDot;
import com.support.appcompat.R;

import compat.resources.ColorResources;

import java.util.List;

public class PopupListAdapter extends BaseAdapter {
    public List<PopupListItem> items;
    public Context context;
    /**
     * When non-null, bindTitle uses this ahead of every per-item color; only bindCheckBox's
     * checked-row color can replace it afterwards.
     */
    public ColorStateList textColorOverride;
    public int verticalPadding;
    public int itemMinHeight;
    public int itemPaddingVertical;
    public int checkboxMinWidth;
    public ColorStateList defaultTextColor;
    /**
     * Resolved ARGB color, not a state list. Checked rows use it for the title text and for the
     * check box tint.
     */
    public int selectedTextColor;
    public int titleMarginNoIcon;
    public int titleMarginStart;
    public int titleMarginEnd;
    public float titleTextSize;
    /**
     * Captured once here, so a font scale change after construction does not reach this adapter's
     * title sizes.
     */
    public float fontScale;
    public View.AccessibilityDelegate accessibilityDelegate;

    public PopupListAdapter(Context context, List<PopupListItem> items) {
        this.context = context;
        this.items = items;
        Resources res = context.getResources();
        // The padding, minimum height and checkbox-width values read here feed the
        // position-dependent sizing in getView and the width rule in bindCheckBox.
        this.verticalPadding = res.getDimensionPixelSize(R.dimen.coui_popup_list_padding_vertical);
        this.itemPaddingVertical = res.getDimensionPixelSize(R.dimen.coui_popup_list_window_item_padding_top_and_bottom);
        this.itemMinHeight = res.getDimensionPixelSize(R.dimen.coui_popup_list_window_item_min_height);
        this.checkboxMinWidth = res.getDimensionPixelOffset(R.dimen.coui_popup_list_window_content_min_width_with_checkbox);
        this.titleMarginNoIcon = this.context.getResources().getDimensionPixelSize(R.dimen.coui_popup_list_window_item_title_margin_with_no_icon);
        this.titleMarginStart = this.context.getResources().getDimensionPixelSize(R.dimen.coui_popup_list_window_item_title_margin_left);
        this.titleMarginEnd = this.context.getResources().getDimensionPixelSize(R.dimen.coui_popup_list_window_item_title_margin_right);
        this.titleTextSize = (float)this.context.getResources().getDimensionPixelSize(R.dimen.coui_popup_list_window_item_title_text_size);
        this.fontScale = this.context.getResources().getConfiguration().fontScale;
        // Hides the check box class name from accessibility services
        this.accessibilityDelegate = new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName("");
            }
        };
        // Only index 1 (couiColorPrimaryTextOnPopup) is read below. When the theme does not define
        // it, the selected-color resource is used instead. The array is recycled as soon as that
        // value has been read.
        TypedArray array = context.obtainStyledAttributes(new int[]{R.attr.couiPopupListWindowTextColor, R.attr.couiColorPrimaryTextOnPopup});
        // Taken from a fixed light-theme color resource rather than from the theme attribute
        // requested above.
        this.defaultTextColor = ColorResources.getColorStateList(this.context, R.color.coui_popup_list_window_text_color_light);
        this.selectedTextColor = array.getColor(1, this.context.getResources().getColor(R.color.coui_popup_list_selected_text_color));
        array.recycle();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so an item's ID changes whenever the list contents shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View itemView;
        // A recycled row keeps every property set by its previous bind. Each bind step below must
        // therefore set visibility, margins and colors on both branches, not only when a feature
        // is present.
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = LayoutInflater.from(this.context).inflate(R.layout.coui_popup_list_window_item, parent, false);
            holder.icon = (ImageView)itemView.findViewById(R.id.popup_list_window_item_icon);
            holder.title = (TextView)itemView.findViewById(R.id.popup_list_window_item_title);
            LinearLayout content = (LinearLayout)itemView.findViewById(R.id.content);
            holder.redDot = (COUIHintRedDot)itemView.findViewById(R.id.red_dot);
            holder.checkBox = (CheckBox)itemView.findViewById(R.id.checkbox);
            holder.arrow = (ImageView)itemView.findViewById(R.id.arrow);
            // The check box gets the class-name-hiding delegate, and its background is removed.
            // Both happen once per inflated row because they do not depend on the item.
            if (holder.checkBox != null) {
                holder.checkBox.setAccessibilityDelegate(this.accessibilityDelegate);
                holder.checkBox.setBackground(null);
            }

            holder.divider = itemView.findViewById(R.id.divider_line);
            holder.contentLayout = itemView.findViewById(R.id.content_layout);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
            itemView = convertView;
        }

        // The first and last items get the extra list padding
        if (this.getCount() == 1) {
            // Worked example: with itemMinHeight 48 and verticalPadding 8, a lone row gets a
            // minimum height of 64 and padding on both sides. A first or last row gets 56 with the
            // extra padding on one side only, and any middle row keeps 48.
            holder.contentLayout.setMinimumHeight(this.itemMinHeight + this.verticalPadding * 2);
            holder.contentLayout.setPadding(0, this.itemPaddingVertical + this.verticalPadding, 0, this.itemPaddingVertical + this.verticalPadding);
        } else if (position == 0) {
            holder.contentLayout.setMinimumHeight(this.itemMinHeight + this.verticalPadding);
            holder.contentLayout.setPadding(0, this.itemPaddingVertical + this.verticalPadding, 0, this.itemPaddingVertical);
        } else if (position == this.getCount() - 1) {
            holder.contentLayout.setMinimumHeight(this.itemMinHeight + this.verticalPadding);
            holder.contentLayout.setPadding(0, this.itemPaddingVertical, 0, this.itemPaddingVertical + this.verticalPadding);
        } else {
            holder.contentLayout.setMinimumHeight(this.itemMinHeight);
            holder.contentLayout.setPadding(0, this.itemPaddingVertical, 0, this.itemPaddingVertical);
        }

        // The divider draws under each row except the last, so nothing appears below the final
        // item.
        if (position == this.getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        boolean enabled = this.items.get(position).isEnabled();
        itemView.setEnabled(enabled);
        // bindTitle must run before bindCheckBox, because a checked row's selected color
        // overwrites the color bindTitle chose.
        this.bindRedDot(this.items.get(position), holder.redDot);
        this.bindIcon(holder.icon, holder.title, this.items.get(position), enabled);
        this.bindTitle(holder.title, this.items.get(position), enabled);
        this.bindCheckBox((LinearLayout)itemView, holder.checkBox, holder.arrow, holder.title, this.items.get(position), enabled);
        return itemView;
    }

    /**
     * A row with no icon (iconRes 0 and no drawable) uses titleMarginNoIcon at the start,
     * otherwise titleMarginStart. The end margin is dropped to 0 when a red dot count (pointNumber
     * other than -1) or a check box follows the title.
     */
    public final void bindIcon(ImageView icon, TextView title, PopupListItem item, boolean enabled) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)title.getLayoutParams();
        if (item.getIconRes() == 0 && item.getIcon() == null) {
            icon.setVisibility(View.GONE);
            params.setMarginStart(this.titleMarginNoIcon);
            if (item.getPointNumber() == -1 && !item.isCheckMode()) {
                params.setMarginEnd(this.titleMarginNoIcon);
            } else {
                params.setMarginEnd(0);
            }
        } else {
            icon.setVisibility(View.VISIBLE);
            params.setMarginStart(this.titleMarginStart);
            if (item.getPointNumber() == -1 && !item.isCheckMode()) {
                params.setMarginEnd(this.titleMarginEnd);
            } else {
                params.setMarginEnd(0);
            }

            // A drawable set on the item takes precedence, and iconRes is loaded only when no
            // drawable is present.
            icon.setImageDrawable(item.getIcon() == null ? this.context.getResources().getDrawable(item.getIconRes()) : item.getIcon());
        }

        // The layout params are assigned back so the changed margins take effect on a recycled
        // view too.
        title.setLayoutParams(params);
    }

    /**
     * The text appearance is reapplied on every bind, so sizes and colors set on an earlier bind
     * of a recycled row never carry over. The color and size are then set explicitly.
     */
    public final void bindTitle(TextView title, PopupListItem item, boolean enabled) {
        title.setEnabled(enabled);
        if (Build.VERSION.SDK_INT >= 23) {
            title.setTextAppearance(R.style.couiTextAppearanceHeadline6);
        } else {
            title.setTextAppearance(title.getContext(), R.style.couiTextAppearanceHeadline6);
        }

        title.setText(item.getTitle());
        // The default color is applied first and then replaced by the first match in this order:
        // adapter override, item color list, item color resource. A textColorRes of -1 (the item's
        // default) means no resource color.
        title.setTextColor(this.defaultTextColor);
        if (this.textColorOverride != null) {
            title.setTextColor(this.textColorOverride);
        } else if (item.getTextColorList() != null) {
            title.setTextColor(item.getTextColorList());
        } else if (item.getTextColorRes() >= 0) {
            title.setTextColor(this.context.getResources().getColor(item.getTextColorRes()));
        }

        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled value is taken as pixels, matching
        // titleTextSize read as a pixel dimension.
        title.setTextSize(0, textsize.TextSizeUtil.getScaledTextSize(this.titleTextSize, this.fontScale, 5));
    }

    /**
     * The row root, passed in as content, receives the checkbox minimum width only while the item
     * is in check mode. In check mode, items with sub items show the arrow instead of a check box.
     * Outside check mode, the check box is always hidden and the arrow follows hasSubItems.
     */
    public final void bindCheckBox(LinearLayout content, CheckBox checkBox, ImageView arrow, TextView title, PopupListItem item, boolean enabled) {
        boolean hasSubItems = item.hasSubItems();
        if (item.isCheckMode()) {
            // Comparing first avoids a redundant setMinimumWidth call when a recycled row already
            // has this width.
            if (content.getMinimumWidth() != this.checkboxMinWidth) {
                content.setMinimumWidth(this.checkboxMinWidth);
            }

            if (hasSubItems) {
                arrow.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
            } else {
                arrow.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(item.isChecked());
                checkBox.setEnabled(enabled);
                if (item.isChecked()) {
                    // This overrides whatever color bindTitle set, including textColorOverride,
                    // and tints the check mark with the same color.
                    title.setTextColor(this.selectedTextColor);
                    drawabletint.DrawableTintUtil.setTintList(CompoundButtonCompat.getButtonDrawable(checkBox), ColorStateList.valueOf(this.selectedTextColor));
                }
            }
        } else {
            // The width is cleared only when it equals the checkbox width, so a minimum width from
            // any other source is left alone.
            if (content.getMinimumWidth() == this.checkboxMinWidth) {
                content.setMinimumWidth(0);
            }

            checkBox.setVisibility(View.GONE);
            arrow.setVisibility(hasSubItems ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * The point number is passed on as is. The values -1, 0 and anything else select point modes
     * 0, 1 and 2. Only the last two set the dot visible; for -1 the visibility is not touched
     * here.
     */
    public final void bindRedDot(PopupListItem item, COUIHintRedDot redDot) {
        redDot.setPointNumber(item.getPointNumber());
        switch (item.getPointNumber()) {
            case -1:
                redDot.setPointMode(0);
                break;
            case 0:
                redDot.setPointMode(1);
                redDot.setVisibility(View.VISIBLE);
                break;
            default:
                redDot.setPointMode(2);
                redDot.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Holds the views found once per inflated row, stored as the row's tag, so later binds skip
     * the findViewById calls.
     */
    public static class ViewHolder {
        public ImageView icon;
        public TextView title;
        public ImageView arrow;
        public View divider;
        public View contentLayout;
        public CheckBox checkBox;
        public COUIHintRedDot redDot;
    }
}
