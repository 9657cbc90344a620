/*
 * Cursor checks that accept null.
 */
package com.platform.usercenter.tools.io;

import android.database.Cursor;

/** Cursor helpers. */
public final class Cursors {
    private Cursors() {
    }

    public static boolean isNullOrEmpty(Cursor cursor) {
        return cursor == null || cursor.getCount() == 0;
    }

    public static void close(Cursor cursor) {
        // Skipping a null or already closed cursor lets callers call close more than once.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
