/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SupportFactory, the androidx.sqlite open-helper
 * factory that Room uses to open a SQLCipher database with a passphrase. SQLCipher's native code
 * cannot load on the JVM under Robolectric, so this hands on to androidx.sqlite's framework
 * factory (android.database.sqlite): the database is not encrypted and the passphrase is unused.
 */
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {

  private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

  public SupportFactory(byte[] passphrase) {
  }

  @Override
  public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
    return delegate.create(configuration);
  }
}
