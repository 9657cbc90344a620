package com.platform.usercenter.ac.storage.db

/**
 * Why the account data has to be restored: posted on the LiveEventBus key "ac_data_migrating";
 * StorageProvider then restores from the backup sources.
 */
enum class DataMigratedType {
    /** The account database was rebuilt by a destructive migration. */
    DESTRUCTIVE_MIGRATION,

    /** The account database was created on a device that had an older store (an update or OTA). */
    DATABASE_CREATED
}
