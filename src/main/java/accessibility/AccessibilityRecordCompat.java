/*
 * Sets scroll limits and a virtual source on an AccessibilityRecord, calling the platform setters
 * only on API levels that have them: 15 for scroll limits, 16 for setSource. On older versions the
 * values are dropped without error. Api15Impl and Api16Impl hold the direct calls, while the outer
 * methods hold the version checks.
 */
package accessibility;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public class AccessibilityRecordCompat {
    public static void setMaxScrollX(AccessibilityRecord record, int scrollX) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            Api15Impl.setMaxScrollX(record, scrollX);
        }
    }

    public static void setMaxScrollY(AccessibilityRecord record, int scrollY) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            Api15Impl.setMaxScrollY(record, scrollY);
        }
    }

    /**
     * virtualDescendantId picks a virtual child within root; below JELLY_BEAN the call does
     * nothing.
     */
    public static void setSource(AccessibilityRecord record, View root, int virtualDescendantId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Api16Impl.setSource(record, root, virtualDescendantId);
        }
    }

    public static class Api15Impl {
        /**
         * These getters have no version guard, so callers must check the API level before calling
         * them.
         */
        public static int getMaxScrollX(AccessibilityRecord record) {
            return record.getMaxScrollX();
        }

        public static int getMaxScrollY(AccessibilityRecord record) {
            return record.getMaxScrollY();
        }

        public static void setMaxScrollX(AccessibilityRecord record, int scrollX) {
            record.setMaxScrollX(scrollX);
        }

        public static void setMaxScrollY(AccessibilityRecord record, int scrollY) {
            record.setMaxScrollY(scrollY);
        }
    }

    public static class Api16Impl {
        public static void setSource(AccessibilityRecord record, View root, int virtualDescendantId) {
            record.setSource(root, virtualDescendantId);
        }
    }
}
