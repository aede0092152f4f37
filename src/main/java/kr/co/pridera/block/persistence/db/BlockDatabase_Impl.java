/*
 * Implements the Room database for two tables, BlockLogEntity and BlockEntity, at schema version
 * 10. createOpenHelper gives Room a delegate that creates or drops the tables and forwards
 * lifecycle events to the registered callbacks. On open, the delegate also checks each table's
 * actual columns against the expected ones. blockDao lazily builds one BlockDaoImpl that all
 * callers share, clearAllTables empties both tables inside one transaction, and the invalidation
 * tracker watches the same two tables so observers can learn of changes.
 */
package kr.co.pridera.block.persistence.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.block.BlockDao;
import app.block.BlockDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BlockDatabase_Impl extends BlockDatabase {

    /**
     * Volatile, so a thread that finds the field non-null on the unlocked check also sees a fully
     * built DAO.
     */
    private volatile BlockDao blockDaoInstance;

    @Override
    public BlockDao blockDao() {
        // Fast path: once the DAO exists, callers get it back without taking the lock.
        if (blockDaoInstance != null) {
            return blockDaoInstance;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the first check and entering the block; without this check, two instances could be
            // built.
            if (blockDaoInstance == null) {
                blockDaoInstance = new BlockDaoImpl(this);
            }
            return blockDaoInstance;
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so both maps are empty; only the two table
        // names passed below are tracked for change notifications.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTablesMap = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap,
                viewTablesMap, "BlockLogEntity", "BlockEntity");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final RoomOpenHelper openHelper =
                new RoomOpenHelper(
                        config,
                        new RoomOpenHelper.Delegate(10) {
                            public void createAllTables(SupportSQLiteDatabase db) {
                                // Table and column names and types here must match those built in
                                // onValidateSchema, or the check that runs on open reports a
                                // mismatch.
                                db.execSQL("CREATE TABLE IF NOT EXISTS `BlockLogEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currentDate` TEXT NOT NULL, `currentDt` INTEGER NOT NULL, `block_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `packagename` TEXT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL)");
                                db.execSQL("CREATE TABLE IF NOT EXISTS `BlockEntity` (`block_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `packagename` TEXT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL)");
                                // room_master_table keeps the identity hash in a single row with
                                // id 42; Room compares it on open with the first hash passed to
                                // RoomOpenHelper below, so the two strings must change together.
                                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '85f625e23d506ea2433c0b734d5bf46a')");
                            }

                            // Drops both tables and then tells each registered callback about the
                            // destructive migration; the null check covers a database built
                            // without callbacks.
                            public void dropAllTables(SupportSQLiteDatabase db) {
                                db.execSQL("DROP TABLE IF EXISTS `BlockLogEntity`");
                                db.execSQL("DROP TABLE IF EXISTS `BlockEntity`");
                                if (BlockDatabase_Impl.this.mCallbacks != null) {
                                    int _size = BlockDatabase_Impl.this.mCallbacks.size();
                                    for (int _i = 0; _i < _size; _i++) {
                                        ((RoomDatabase.Callback) BlockDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
                                    }
                                }
                            }

                            public void onCreate(SupportSQLiteDatabase db) {
                                if (BlockDatabase_Impl.this.mCallbacks != null) {
                                    int _size = BlockDatabase_Impl.this.mCallbacks.size();
                                    for (int _i = 0; _i < _size; _i++) {
                                        ((RoomDatabase.Callback) BlockDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
                                    }
                                }
                            }

                            public void onOpen(SupportSQLiteDatabase db) {
                                // The database is stored and the invalidation tracker set up
                                // before user callbacks run, so callbacks find both already in
                                // place.
                                BlockDatabase_Impl.this.mDatabase = db;
                                BlockDatabase_Impl.this.internalInitInvalidationTracker(db);
                                if (BlockDatabase_Impl.this.mCallbacks != null) {
                                    int _size = BlockDatabase_Impl.this.mCallbacks.size();
                                    for (int _i = 0; _i < _size; _i++) {
                                        ((RoomDatabase.Callback) BlockDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
                                    }
                                }
                            }

                            public void onPostMigrate(SupportSQLiteDatabase db) {
                            }

                            public void onPreMigrate(SupportSQLiteDatabase db) {
                                // Removes full-text-search sync triggers before any migration step
                                // runs.
                                DBUtil.dropFtsSyncTriggers(db);
                            }

                            // Builds the expected shape of each table and compares it with what
                            // TableInfo.read finds in the file. BlockLogEntity is checked first,
                            // and a mismatch returns a failure carrying both descriptions at once,
                            // so BlockEntity is not examined in that case.
                            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                                HashMap<String, TableInfo.Column> _columnsBlockLogEntity =
                                        new HashMap<>(8);
                                // The Column arguments are the name, the SQL type, not-null, the
                                // primary key position (1 for the first key column, 0 for a column
                                // outside the key), the default value and a flag for where the
                                // definition came from; only id sits in this table's key.
                                _columnsBlockLogEntity.put(
                                        "id",
                                        new TableInfo.Column(
                                                "id", "INTEGER", true, 1, null, 1));
                                _columnsBlockLogEntity.put(
                                        "currentDate",
                                        new TableInfo.Column(
                                                "currentDate", "TEXT", true, 0, null, 1));
                                _columnsBlockLogEntity.put(
                                        "currentDt",
                                        new TableInfo.Column(
                                                "currentDt", "INTEGER", true, 0, null, 1));
                                _columnsBlockLogEntity.put(
                                        "block_id",
                                        new TableInfo.Column(
                                                "block_id", "INTEGER", true, 0, null, 1));
                                _columnsBlockLogEntity.put(
                                        "type",
                                        new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                                _columnsBlockLogEntity.put(
                                        "packagename",
                                        new TableInfo.Column(
                                                "packagename",
                                                "TEXT",
                                                true,
                                                0,
                                                null, 1));
                                _columnsBlockLogEntity.put(
                                        "url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));

                                _columnsBlockLogEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));

                                HashSet<TableInfo.ForeignKey> _foreignKeysBlockLogEntity =
                                        new HashSet<>(0);
                                HashSet<TableInfo.Index> _indicesBlockLogEntity =
                                        new HashSet<>(0);
                                TableInfo _infoBlockLogEntity =
                                        new TableInfo(
                                                "BlockLogEntity",
                                                _columnsBlockLogEntity,
                                                _foreignKeysBlockLogEntity,
                                                _indicesBlockLogEntity);
                                TableInfo _existingBlockLogEntity =
                                        TableInfo.read(
                                                db,
                                                "BlockLogEntity");
                                if (!_infoBlockLogEntity.equals(_existingBlockLogEntity)) {
                                    return new RoomOpenHelper.ValidationResult(
                                            false,
                                            "BlockLogEntity(kr.co.pridera.tageditor.persistence.db.BlockLogEntity).\n Expected:\n"
                                            + _infoBlockLogEntity
                                            + "\n"
                                            + " Found:\n"
                                            + _existingBlockLogEntity);
                                }
                                // BlockEntity expects five columns with block_id as its only
                                // primary key column, matching the CREATE TABLE statement above.
                                HashMap<String, TableInfo.Column> _columnsBlockEntity =
                                        new HashMap<>(5);
                                _columnsBlockEntity.put(
                                        "block_id",
                                        new TableInfo.Column(
                                                "block_id", "INTEGER", true, 1, null, 1));
                                _columnsBlockEntity.put(
                                        "type",
                                        new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                                _columnsBlockEntity.put(
                                        "packagename",
                                        new TableInfo.Column(
                                                "packagename",
                                                "TEXT",
                                                true,
                                                0,
                                                null, 1));
                                _columnsBlockEntity.put(
                                        "url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                                _columnsBlockEntity.put(
                                        "title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                                HashSet<TableInfo.ForeignKey> _foreignKeysBlockEntity =
                                        new HashSet<>(0);
                                HashSet<TableInfo.Index> _indicesBlockEntity =
                                        new HashSet<>(0);
                                TableInfo _infoBlockEntity =
                                        new TableInfo(
                                                "BlockEntity",
                                                _columnsBlockEntity,
                                                _foreignKeysBlockEntity,
                                                _indicesBlockEntity);
                                TableInfo _existingBlockEntity =
                                        TableInfo.read(
                                                db,
                                                "BlockEntity");
                                if (!_infoBlockEntity.equals(_existingBlockEntity)) {
                                    return new RoomOpenHelper.ValidationResult(
                                            false,
                                            "BlockEntity(kr.co.pridera.block.persistence.db.BlockEntity).\n Expected:\n"
                                            + _infoBlockEntity
                                            + "\n"
                                            + " Found:\n"
                                            + _existingBlockEntity);
                                }
                                return new RoomOpenHelper.ValidationResult(true, null);
                            }
                        },
                        "85f625e23d506ea2433c0b734d5bf46a",
                        "1cc779512520760c0c871dd83b66d027");
        // The open helper is installed as the callback, so opening the named file runs the create,
        // migrate and validate steps defined above.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig =
                SupportSQLiteOpenHelper.Configuration.builder(config.context)
                        .name(config.name)
                        .callback(openHelper)
                        .build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database was configured to allow
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction: if either throws, setTransactionSuccessful is
            // skipped and endTransaction in the finally block rolls both back, so the tables are
            // not left half cleared.
            super.beginTransaction();
            // No foreign keys link the two tables, so the order of the deletes does not matter.
            db.execSQL("DELETE FROM `BlockLogEntity`");
            db.execSQL("DELETE FROM `BlockEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    public java.util.List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec>
                    autoMigrationSpecs) {
        return Arrays.asList();
    }

    public Set<Class<? extends AutoMigrationSpec>>
    getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    protected Map<Class<?>, List<Class<?>>>
    getRequiredTypeConverters() {
        // Maps the DAO class to the type converters it declares, so that Room can check they were
        // supplied when the database is built.
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(
                BlockDao.class, BlockDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
