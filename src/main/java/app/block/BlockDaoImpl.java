/*
 * Stores blocks and their log entries in a Room database using hand-bound SQLite statements. Each
 * method does its work inside a Callable handed to CoroutinesRoom.execute, which runs it and
 * resumes the given Continuation with the result. Writes go through insertion adapters or shared
 * delete statements, each wrapped in an explicit begin, commit and end transaction. Reads take a
 * pooled RoomSQLiteQuery and bind its arguments before the callable runs. They then map cursor
 * rows to objects and release the cursor and the query in a finally block. Dates are bound as
 * millisecond timestamps through the shared DateConverter so they compare with the stored
 * currentDt column.
 */
package app.block;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import ib.BlockLogEntity;

import kr.co.pridera.block.model.ReportModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BlockDaoImpl implements BlockDao {
    /**
     * Database that every statement, query and transaction in this class runs against; it is set
     * once in the constructor.
     */
    private final RoomDatabase __db;
    /**
     * Binds a BlockEntity to the five-column insert built below; it is created once and reused by
     * every insertBlock call.
     */
    private final EntityInsertionAdapter<BlockEntity> __insertAdapterOfBlockEntity;
    private final EntityInsertionAdapter<BlockLogEntity> __insertAdapterOfBlockLogEntity;
    /**
     * Delete statements shared across calls: acquire hands out a compiled statement and release
     * must follow, which is why both delete methods release it in their finally blocks.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByBlockId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByTypeAndUrl;

    /**
     * Reports that this class needs no type converters; dates are turned into timestamps by the
     * DateConverter field instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Only builds the adapters and shared statements; no SQL runs until a method uses one of them.
     */
    public BlockDaoImpl(RoomDatabase database) {
        this.__db = database;

        this.__insertAdapterOfBlockEntity = new EntityInsertionAdapter<BlockEntity>(database) {
            @Override
            public String createQuery() {
                // nullif binds a blockId of 0 as NULL instead of 0, leaving the key for the
                // database to assign; with OR REPLACE, a row that conflicts with an existing one
                // replaces it.
                return "INSERT OR REPLACE INTO `BlockEntity` (`block_id`,`type`,`packagename`,`url`,`title`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BlockEntity entity) {
                // Placeholders follow the column order of the query above: block_id, type,
                // packagename, url, title; a null string is bound as NULL because bindString does
                // not accept null.
                statement.bindLong(1, entity.getBlockId());
                statement.bindLong(2, entity.getType());
                if (entity.getPackageName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPackageName());
                }

                if (entity.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUrl());
                }

                if (entity.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTitle());
                }

            }
        };

        this.__insertAdapterOfBlockLogEntity = new EntityInsertionAdapter<BlockLogEntity>(database) {
            @Override
            public String createQuery() {
                // Applies the same 0-to-NULL rule to id; currentDate is stored as text, while
                // currentDt holds the millisecond number that the count and report queries filter
                // on.
                return "INSERT OR REPLACE INTO `BlockLogEntity` (`id`,`currentDate`,`currentDt`,`block_id`,`type`,`packagename`,`url`,`title`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BlockLogEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getCurrentDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCurrentDate());
                }

                // A null currentDt becomes a null timestamp and is bound as NULL, so that log
                // never falls inside a between range.
                Long timestamp= dateConverter.toTimestamp(entity.getCurrentDt());

                if (timestamp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, timestamp.longValue());
                }

                // Columns 4-8 hold the embedded block; without one they are all bound to NULL.
                BlockEntity blockEntity = entity.getBlock();
                if (blockEntity != null) {
                    statement.bindLong(4, blockEntity.getBlockId());
                    statement.bindLong(5, blockEntity.getType());
                    if (blockEntity.getPackageName() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, blockEntity.getPackageName());
                    }

                    if (blockEntity.getUrl() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, blockEntity.getUrl());
                    }

                    if (blockEntity.getTitle() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, blockEntity.getTitle());
                    }

                    return;
                }

                statement.bindNull(4);
                statement.bindNull(5);
                statement.bindNull(6);
                statement.bindNull(7);
                statement.bindNull(8);
            }
        };

        // Removes a block by key; afterwards, logs carrying that block_id no longer match the join
        // in getReport.
        this.__preparedStmtOfDeleteByBlockId = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Delete FROM BlockEntity Where block_id = ?";
            }
        };

        // Removes every block with the given type and url, which may be more than one row.
        this.__preparedStmtOfDeleteByTypeAndUrl = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Delete FROM BlockEntity Where type = ? and url = ?";
            }
        };

    }

    /**
     * Binds type and url before the transaction opens; a null url is bound as NULL, and since url
     * = NULL is never true in SQL, such a call deletes nothing.
     */
    @Override
    public Object deleteByTypeAndUrl(final int type, final String url, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement stmt = __preparedStmtOfDeleteByTypeAndUrl.acquire();
                stmt.bindLong(1, type);
                String str = url;
                if (str == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, str);
                }
                // The delete commits only if setTransactionSuccessful is reached; if
                // executeUpdateDelete throws, endTransaction rolls it back and the statement is
                // still released for the next caller.
                __db.beginTransaction();

                Unit result;
                try {
                    stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByTypeAndUrl.release(stmt);
                }

                return result;
            }
        }, continuation);
    }

    /**
     * Returns every block with the highest key first; for example, block_ids 3, 1 and 2 come back
     * as 3, 2, 1.
     */
    @Override
    public Object getAll(Continuation<? super List<BlockEntity>> continuation) {
        // Takes zero arguments; the query object comes from a pool and is released in the finally
        // block below, not by the caller.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BlockEntity Order by block_id desc", 0);

        // The cancellation signal is handed to CoroutinesRoom.execute with the read, and false
        // tells Room not to open a transaction around it.
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<BlockEntity>>() {
            @Override
            public List<BlockEntity> call() {

                Cursor _cursor = DBUtil.query(__db, _statement, false, null);

                List<BlockEntity> rows;
                try {
                    // SELECT * fixes no column order, so each index is looked up by name; a
                    // missing column throws instead of reading the wrong field.
                    int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "block_id");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");

                    // getCount sizes the list to the row count up front; an empty table yields an
                    // empty list, never null.
                    List<BlockEntity> _result = new ArrayList<>(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        int blockId = _cursor.getInt(_cursorIndexOfBlockId);

                        int type = _cursor.getInt(_cursorIndexOfType);

                        String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }

                        // Builds one entity per row in cursor order, so the list keeps the
                        // descending block_id order.
                        BlockEntity entity = new BlockEntity(blockId, type, _tmpPackageName, _tmpUrl, _tmpTitle);

                        _result.add(entity);
                    }

                    rows = _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }

                return rows;
            }
        }, continuation);
    }

    @Override
    public Object getAllPackageNames(Continuation<? super List<String>> continuation) {
        // Returns only the package name column, sorted by title descending rather than by name.
        // Column names are case-insensitive in SQLite, so packageName matches packagename.
        // Duplicates are kept, so two blocks for one package give that name twice.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT packageName FROM BlockEntity Order by title desc", 0);

        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() {

                Cursor _cursor = DBUtil.query(__db, _statement, false, null);

                List<String> packageNames;
                try {
                    List<String> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String item;
                        // The single selected column sits at index 0; a NULL package name becomes
                        // a null list entry.
                        if (_cursor.isNull(0)) {
                            item = null;
                        } else {
                            item = _cursor.getString(0);
                        }

                        _result.add(item);
                    }

                    packageNames = _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }

                return packageNames;
            }
        }, continuation);
    }

    /**
     * Counts log rows for one url whose currentDt lies in the inclusive range. For example, with
     * start 1000 and end 2000, rows at 1000, 1500 and 2000 count and a row at 2001 does not,
     * giving 3.
     */
    @Override
    public Object countByUrlBetween(final String url, Date startOfDay, Date endOfDay, Continuation<? super Integer> continuation) {
        // Three placeholders: url first, then the start and end timestamps, all bound here before
        // the callable runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) as Cnt FROM BlockLogEntity Where url = ? and currentDt between ? and ?", 3);
        if (url == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, url);
        }

        // A null date is bound as NULL, and between with a NULL bound matches no row, so the count
        // is then 0.
        if (startOfDay == null) {
            _statement.bindNull(2);
        } else {

            Long startTime= dateConverter.toTimestamp(startOfDay);
            _statement.bindLong(2, startTime);
        }

        Long _tmp;
        if (endOfDay == null) {
            _statement.bindNull(3);
        } else {
             _tmp = dateConverter.toTimestamp(endOfDay);
            _statement.bindLong(3, _tmp);
        }

        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {

                Cursor _cursor = DBUtil.query(__db, _statement, false, null);

                Integer count;
                try {
                    Integer item;
                    // count(*) without GROUP BY yields one row, so moveToFirst succeeds and the
                    // result is a number, 0 when nothing matches; the null branches only cover a
                    // cursor with no row.
                    if (_cursor.moveToFirst()) {

                        Integer intCon;
                        if (_cursor.isNull(0)) {
                            intCon = null;
                        } else {
                            intCon = _cursor.getInt(0);
                        }

                        item = intCon;

                    } else {
                        item = null;
                    }

                    count = item;
                } finally {
                    _cursor.close();
                    _statement.release();
                }

                return count;
            }
        }, continuation);
    }

    /**
     * Applies the same inclusive-range count as countByUrlBetween but over all urls, so for the
     * same dates it is at least as large.
     */
    @Override
    public Object countBetween(Date startOfDay, Date endOfDay, Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) as Cnt FROM BlockLogEntity Where currentDt between ? and ?", 2);

        if (startOfDay == null) {
            _statement.bindNull(1);
        } else {

            Long startTime= dateConverter.toTimestamp(startOfDay);
            _statement.bindLong(1, startTime);
        }


        Long _tmp;
        if (endOfDay == null) {
            _statement.bindNull(2);
        } else {
            _tmp = dateConverter.toTimestamp(endOfDay);
            _statement.bindLong(2, _tmp);
        }

        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {

                Cursor _cursor = DBUtil.query(__db, _statement, false, null);

                Integer count;
                try {
                    Integer item;
                    if (_cursor.moveToFirst()) {

                        Integer intCon;
                        if (_cursor.isNull(0)) {
                            intCon = null;
                        } else {
                            intCon = _cursor.getInt(0);
                        }

                        item = intCon;

                    } else {
                        item = null;
                    }

                    count = item;
                } finally {
                    _cursor.close();
                    _statement.release();
                }

                return count;
            }
        }, continuation);
    }

    /**
     * Writes one log entry through the log insertion adapter in its own transaction; the entity's
     * fields are read when the callable runs, not when insertLog is called.
     */
    @Override
    public Object insertLog(final BlockLogEntity blockLog, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {

                // The insert commits only when setTransactionSuccessful runs; an exception from
                // the adapter rolls it back before propagating.
                __db.beginTransaction();

                Unit result;
                try {
                    __insertAdapterOfBlockLogEntity.insert(blockLog);
                    __db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }

                return result;
            }
        }, continuation);
    }

    /**
     * Deletes the block with this key; an id with no matching row deletes nothing and still
     * completes with Unit.
     */
    @Override
    public Object deleteByBlockId(final int blockId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBlockId.acquire();
                _stmt.bindLong(1, blockId);

                __db.beginTransaction();

                Unit result;
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByBlockId.release(_stmt);
                }

                return result;
            }
        }, continuation);
    }

    /**
     * Lists log entries in the inclusive currentDt range, joined to their block. The inner join
     * drops any log whose block_id has no matching BlockEntity, including logs stored without a
     * block, whose block_id is NULL.
     */
    @Override
    public Object getReport(Date startOfDay, Date endOfDay, Continuation<? super List<ReportModel>> continuation) {
        // Columns come back in select order, so the reads below use fixed indexes 0 to 4:
        // currentDate, type, packagename, url, title.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT currentDate, BlockEntity.type, BlockEntity.packagename, BlockEntity.url, BlockEntity.title  FROM BlockLogEntity JOIN BlockEntity ON BlockLogEntity.block_id = BlockEntity.block_id where currentDt between ? and ?", 2);


        if (startOfDay == null) {
            _statement.bindNull(1);
        } else {
            Long startTime= dateConverter.toTimestamp(startOfDay);
            _statement.bindLong(1, startTime);
        }


        Long _tmp;
        if (endOfDay == null) {
            _statement.bindNull(2);
        } else {
             _tmp = dateConverter.toTimestamp(endOfDay);
            _statement.bindLong(2, _tmp);
        }

        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<ReportModel>>() {
            @Override
            public List<ReportModel> call() {

                Cursor _cursor = DBUtil.query(__db, _statement, false, null);

                List<ReportModel> reports;
                try {
                    // Builds one ReportModel per log row, so a block logged three times in the
                    // range appears three times.
                    List<ReportModel> _result = new ArrayList<>(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        String _tmpCurrentDate;
                        if (_cursor.isNull(0)) {
                            _tmpCurrentDate = null;
                        } else {
                            _tmpCurrentDate = _cursor.getString(0);
                        }

                        int _tmpType = _cursor.getInt(1);

                        String _tmpPackageName;
                        if (_cursor.isNull(2)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(2);
                        }

                        String _tmpUrl;
                        if (_cursor.isNull(3)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(3);
                        }

                        String _tmpTitle;
                        if (_cursor.isNull(4)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(4);
                        }

                        ReportModel report = new ReportModel(_tmpCurrentDate, _tmpType, _tmpPackageName, _tmpUrl, _tmpTitle);

                        _result.add(report);
                    }

                    reports = _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }

                return reports;
            }
        }, continuation);
    }

    /**
     * Stores one block through the block insertion adapter; a blockId of 0 gets a key assigned by
     * the database, and a nonzero one overwrites a conflicting row.
     */
    @Override
    public Object insertBlock(final BlockEntity block, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {

                __db.beginTransaction();

                Unit result;
                try {
                    __insertAdapterOfBlockEntity.insert(block);
                    __db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }

                return result;
            }
        }, continuation);
    }

    /**
     * Although declared last, this initializer runs before the constructor body, and it is only
     * read later, when adapters bind logs and methods bind date arguments.
     */
    private final DateConverter dateConverter = new DateConverter();
}
