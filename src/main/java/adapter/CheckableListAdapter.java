package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A dialog list adapter whose first and last rows can take extra padding: the top one where the
 * dialog has no title or message above the list, the bottom one where nothing follows it.
 */
public abstract class CheckableListAdapter extends BaseAdapter {
    private final int edgePadding;
    private boolean topPaddingEnabled;
    private boolean bottomPaddingEnabled;

    protected CheckableListAdapter(int edgePadding, boolean topPaddingEnabled, boolean bottomPaddingEnabled) {
        this.edgePadding = edgePadding;
        this.topPaddingEnabled = topPaddingEnabled;
        this.bottomPaddingEnabled = bottomPaddingEnabled;
    }

    public void setTopPaddingEnabled(boolean enabled) {
        topPaddingEnabled = enabled;
        notifyDataSetChanged();
    }

    public void setBottomPaddingEnabled(boolean enabled) {
        bottomPaddingEnabled = enabled;
        notifyDataSetChanged();
    }

    /** The row without the edge padding. */
    protected abstract View getRowView(int position, View convertView, ViewGroup parent);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = getRowView(position, convertView, parent);
        int top = position == 0 && topPaddingEnabled ? edgePadding : 0;
        int bottom = position == getCount() - 1 && bottomPaddingEnabled ? edgePadding : 0;
        row.setPadding(row.getPaddingLeft(), top, row.getPaddingRight(), bottom);
        return row;
    }
}
