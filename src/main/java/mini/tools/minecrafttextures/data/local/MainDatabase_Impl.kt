/*
 * Room implementation of MainDatabase for a single `content` table at schema version 1.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, validates and opens the
 * schema, and then passes it to the configured SQLite helper factory. The invalidation tracker,
 * initialized in onOpen, watches the same table so that observers learn of writes. contentDao
 * lazily creates one ContentDao_Impl that all callers share.
 */
package mini.tools.minecrafttextures.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.content.ContentDao
import app.content.ContentDao_Impl
import java.util.Arrays
import java.util.Collections

class MainDatabase_Impl : MainDatabase() {
    @Volatile
    @JvmField
    var contentDaoInstance: ContentDao_Impl? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 1 passed to the delegate is the schema version. The identity hash passed after the
        // delegate must match the one stored in room_master_table, or Room treats the file as a
        // different schema.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(connection: SupportSQLiteDatabase) {
                // All 17 columns are nullable except id, the primary key. This DDL must match
                // onValidateSchema column by column, or validation fails.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `content` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `pack` INTEGER, `position` INTEGER, `filesize` REAL, `support_version` TEXT, `timestamp` INTEGER, `price` REAL, `is_purchased` INTEGER, `is_installed` INTEGER, `favorite_at` INTEGER, `download_id` INTEGER, `status` INTEGER, `total_bytes` INTEGER, `downloaded_bytes` INTEGER, `downloaded_at` INTEGER, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 of room_master_table records the identity hash, so a later open can
                // compare it with the hash given to RoomOpenHelper.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2ad316f7681bcca5d102387b70f785f5')")
            }

            override fun dropAllTables(connection: SupportSQLiteDatabase) {
                connection.execSQL("DROP TABLE IF EXISTS `content`")
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!!.get(_i).javaClass
                    }
                }
            }

            override fun onCreate(connection: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!!.get(_i).javaClass
                    }
                }
            }

            // mDatabase is set before the tracker is initialized on the same connection, and user
            // callbacks run last, once the database is usable.
            override fun onOpen(connection: SupportSQLiteDatabase) {
                mDatabase = connection
                internalInitInvalidationTracker(connection)
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!!.get(_i).onOpen(connection)
                    }
                }
            }

            // Removes full-text-search sync triggers before migrations run. This schema declares
            // no FTS tables.
            override fun onPreMigrate(connection: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(connection)
            }

            // Builds the expected table description and compares it with what SQLite reports. The
            // Column arguments are name, type, notNull, primary key position, default value and
            // origin, so id is the only non-null column and sits at key position 1.
            override fun onValidateSchema(connection: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsContent = HashMap<String, TableInfo.Column>(17)
                _columnsContent.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsContent.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
                _columnsContent.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
                _columnsContent.put("pack", TableInfo.Column("pack", "INTEGER", false, 0, null, 1))
                _columnsContent.put("position", TableInfo.Column("position", "INTEGER", false, 0, null, 1))
                _columnsContent.put("filesize", TableInfo.Column("filesize", "REAL", false, 0, null, 1))
                _columnsContent.put("support_version", TableInfo.Column("support_version", "TEXT", false, 0, null, 1))
                _columnsContent.put("timestamp", TableInfo.Column("timestamp", "INTEGER", false, 0, null, 1))
                _columnsContent.put("price", TableInfo.Column("price", "REAL", false, 0, null, 1))
                _columnsContent.put("is_purchased", TableInfo.Column("is_purchased", "INTEGER", false, 0, null, 1))
                _columnsContent.put("is_installed", TableInfo.Column("is_installed", "INTEGER", false, 0, null, 1))
                _columnsContent.put("favorite_at", TableInfo.Column("favorite_at", "INTEGER", false, 0, null, 1))
                _columnsContent.put("download_id", TableInfo.Column("download_id", "INTEGER", false, 0, null, 1))
                _columnsContent.put("status", TableInfo.Column("status", "INTEGER", false, 0, null, 1))
                _columnsContent.put("total_bytes", TableInfo.Column("total_bytes", "INTEGER", false, 0, null, 1))
                _columnsContent.put("downloaded_bytes", TableInfo.Column("downloaded_bytes", "INTEGER", false, 0, null, 1))
                _columnsContent.put("downloaded_at", TableInfo.Column("downloaded_at", "INTEGER", false, 0, null, 1))
                val _foreignKeysContent = HashSet<TableInfo.ForeignKey>(0)
                val _indicesContent = HashSet<TableInfo.Index>(0)
                val _infoContent = TableInfo("content", _columnsContent, _foreignKeysContent, _indicesContent)
                val _existingContent = TableInfo.read(connection, "content")
                // Any difference in columns, foreign keys or indices returns an invalid result
                // whose message prints both descriptions. For example, a missing status column
                // shows 16 columns found against 17 expected.
                if (!_infoContent.equals(_existingContent)) {
                    return RoomOpenHelper.ValidationResult(false, ("content(mini.tools.minecrafttextures.data.entity.ContentEntity).\n"
                            + " Expected:\n" + _infoContent + "\n" + " Found:\n" + _existingContent))
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "2ad316f7681bcca5d102387b70f785f5",
            "2aa030c23c11cd531ad07c8321f90fa3")
        // The database file name comes from the Room configuration, and the callback built above
        // receives the create, upgrade and open events.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * Only `content` is tracked, with no shadow tables or views, so any write to it notifies the
     * observers of that table.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "content")
    }

    /**
     * Deletes rows only. The table and room_master_table remain, so the schema and the identity
     * hash survive.
     */
    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM `content`")
    }

    /**
     * No auto-migrations are declared, so an empty list is returned.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return Arrays.asList<Migration>()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * ContentDao is listed with no required type converters.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(ContentDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Double-checked locking: the first check skips the lock once the DAO exists, and the second
     * check, inside synchronized, stops two racing threads from each creating a ContentDao_Impl.
     */
    override fun contentDao(): ContentDao {
        if (contentDaoInstance != null) {
            return contentDaoInstance!!
        } else {
            synchronized(this) {
                if (contentDaoInstance == null) {
                    contentDaoInstance = ContentDao_Impl(this)
                }
                return contentDaoInstance!!
            }
        }
    }
}
