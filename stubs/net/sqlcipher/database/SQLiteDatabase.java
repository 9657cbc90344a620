/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase (the SQLCipher for Android
 * library, whose native code cannot load on the JVM under Robolectric). It hands on to
 * android.database.sqlite.SQLiteDatabase, so nothing is encrypted: passwords and keys are
 * accepted and ignored. Only the members the project calls are here; rawExecSQL also plays
 * SQLCipher's sqlcipher_export('db'), which copies every table of main into the attached db.
 */
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQLiteDatabase {

  private static final Pattern EXPORT =
      Pattern.compile("(?i)\\s*select\\s+sqlcipher_export\\s*\\(\\s*'([^']+)'\\s*\\)\\s*;?\\s*");

  private final android.database.sqlite.SQLiteDatabase db;

  private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
    this.db = db;
  }

  /** SQLCipher loads its native libraries here; the framework's SQLite needs nothing. */
  public static void loadLibs(Context context, File workingDir) {
  }

  /** The passphrase bytes SQLCipher derives its key from: the UTF-8 bytes of the characters. */
  public static byte[] getBytes(char[] data) {
    if (data == null || data.length == 0) {
      return new byte[0];
    }
    return new String(data).getBytes(java.nio.charset.StandardCharsets.UTF_8);
  }

  public static SQLiteDatabase openOrCreateDatabase(String path, String password,
      android.database.sqlite.SQLiteDatabase.CursorFactory factory) {
    return new SQLiteDatabase(
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(path, factory));
  }

  public void rawExecSQL(String sql) {
    Matcher export = EXPORT.matcher(sql);
    if (export.matches()) {
      exportTo(export.group(1));
    } else {
      db.execSQL(sql);
    }
  }

  private void exportTo(String schema) {
    List<String[]> objects = new ArrayList<>();
    try (Cursor cursor = db.rawQuery("SELECT type, name, sql FROM main.sqlite_master"
        + " WHERE type IN ('table', 'index') AND sql IS NOT NULL"
        + " AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'"
        + " ORDER BY type = 'table' DESC", null)) {
      while (cursor.moveToNext()) {
        objects.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
      }
    }
    for (String[] object : objects) {
      String type = object[0];
      String name = object[1];
      String create = object[2];
      // "CREATE TABLE name ..." / "CREATE INDEX name ON table ...": the same in schema.
      String qualified = create.replaceFirst(
          "(?i)^(CREATE\\s+(UNIQUE\\s+)?(TABLE|INDEX)\\s+(IF\\s+NOT\\s+EXISTS\\s+)?)",
          "$1\"" + schema + "\".");
      db.execSQL(qualified);
      if ("table".equals(type)) {
        db.execSQL("INSERT INTO \"" + schema + "\".\"" + name + "\" SELECT * FROM main.\"" + name
            + "\"");
      }
    }
  }

  public boolean isOpen() {
    return db.isOpen();
  }

  public void close() {
    db.close();
  }
}
