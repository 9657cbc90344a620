package androidx.recyclerview.widget

import android.content.Context

/** NearX's layout manager for lists inside a panel: a plain linear layout of the rows. */
class NearPanelPreferenceLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
