/*
 * Maps AppInfor objects to and from rows of the apps table, where each row holds a package name, a
 * display name and five boolean flags stored as 1 or 0. Writes go through adapters and shared
 * statements built once in the constructor, and each write runs in its own transaction, so a
 * failure rolls back everything that call began. Blocking reads acquire a pooled query, walk the
 * cursor through one row converter and release both before returning. LiveData reads rerun their
 * query whenever the apps table changes. Paged reads hand the paging library a factory whose
 * sources slice the same bound query with LIMIT and OFFSET.
 */
package com.mirorex.maxvpn.data.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirorex.maxvpn.data.entity.AppInfor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of AppDao over the apps table, keyed by packageName. Paged queries
 * load through LimitOffsetDataSource.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDao_Impl implements AppDao {
  // Database that every adapter, statement and query in this class runs against; its
  // beginTransaction and endTransaction calls wrap all writes.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR REPLACE: a row whose packageName already exists is replaced by
  // the new values instead of raising an error. Used by insertApp.
  private final EntityInsertionAdapter<AppInfor> __insertionAdapterOfAppInfor;

  // Insert adapter using INSERT OR ABORT: a conflicting packageName makes the statement throw.
  // Used by insertAll, where that failure rolls back the whole list.
  private final EntityInsertionAdapter<AppInfor> __insertionAdapterOfAppInfor_1;

  // Deletes by packageName alone; the other fields of the passed object play no part.
  private final EntityDeletionOrUpdateAdapter<AppInfor> __deletionAdapterOfAppInfor;

  // Rewrites every column of the row matched by packageName; used by both update and updateList.
  private final EntityDeletionOrUpdateAdapter<AppInfor> __updateAdapterOfAppInfor;

  // Keyed delete used by removeApp, which binds the package name before each run.
  private final SharedSQLiteStatement __preparedStmtOfRemoveApp;

  // Unconditional delete of all rows, used by deleteAll; it has no placeholders.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every write adapter and shared statement once, so each write method only binds values
  // and runs them.
  public AppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppInfor = new EntityInsertionAdapter<AppInfor>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `apps` (`packageName`,`_name`,`is_selected`,`is_smart_app`,`is_system_app`,`is_auto_start`,`is_disallow`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfor value) {
        // The bind positions must follow the column list in createQuery: package name at 1, name
        // at 2, then the five flags at 3 to 7. A null string is bound as SQL NULL rather than
        // passed to bindString.
        if (value.getPackage_name() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackage_name());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0, which is what the where
        // clauses below compare against, such as is_selected = 1.
        _tmp = value.is_selected() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.is_smart_app() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.is_system_app() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.is_auto_start() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.is_disallow() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
      }
    };
    this.__insertionAdapterOfAppInfor_1 = new EntityInsertionAdapter<AppInfor>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `apps` (`packageName`,`_name`,`is_selected`,`is_smart_app`,`is_system_app`,`is_auto_start`,`is_disallow`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfor value) {
        // Same binding as the replace adapter; only the conflict clause in the SQL differs.
        if (value.getPackage_name() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackage_name());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        _tmp = value.is_selected() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.is_smart_app() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.is_system_app() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.is_auto_start() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.is_disallow() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
      }
    };
    this.__deletionAdapterOfAppInfor = new EntityDeletionOrUpdateAdapter<AppInfor>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `apps` WHERE `packageName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfor value) {
        // Only the key is bound, so a delete with a null package name matches no row, because
        // packageName = NULL is never true in SQL.
        if (value.getPackage_name() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackage_name());
        }
      }
    };
    this.__updateAdapterOfAppInfor = new EntityDeletionOrUpdateAdapter<AppInfor>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `apps` SET `packageName` = ?,`_name` = ?,`is_selected` = ?,`is_smart_app` = ?,`is_system_app` = ?,`is_auto_start` = ?,`is_disallow` = ? WHERE `packageName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfor value) {
        // Positions 1 to 7 set the new column values and position 8 binds the WHERE key. Both come
        // from the same package name, so this adapter never changes a row's key. An object whose
        // package name is not in the table updates zero rows without error.
        if (value.getPackage_name() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackage_name());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        _tmp = value.is_selected() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.is_smart_app() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.is_system_app() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.is_auto_start() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.is_disallow() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        if (value.getPackage_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPackage_name());
        }
      }
    };
    this.__preparedStmtOfRemoveApp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM apps where packageName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM apps";
        return _query;
      }
    };
  }

  @Override
  public void insertApp(final AppInfor appInfor) {
    // Room check that this blocking write is not being made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because the adapter uses INSERT OR REPLACE, inserting an app that is already stored
      // overwrites all of its columns, including flags such as is_selected.
      __insertionAdapterOfAppInfor.insert(appInfor);
      // Marking success before endTransaction is what makes it commit; if insert throws, this line
      // is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AppInfor> appInfors) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are inserted in list order with INSERT OR ABORT. If the third of three apps has a
      // package name already stored, its insert throws and setTransactionSuccessful is skipped.
      // The first two are then rolled back too, leaving the table as it was.
      __insertionAdapterOfAppInfor_1.insert(appInfors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AppInfor appInfor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the keyed delete for this one object; deleting an app that is not in the table
      // changes nothing.
      __deletionAdapterOfAppInfor.handle(appInfor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AppInfor appInfor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one object; when no row matches, it does not insert one.
      __updateAdapterOfAppInfor.handle(appInfor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<AppInfor> appInfors) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each object is updated in list order within the single transaction begun above, so the
      // batch commits together or not at all.
      __updateAdapterOfAppInfor.handleMultiple(appInfors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeApp(final String packageName) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts. It is released
    // only after endTransaction, inside finally, so it returns to its shared slot even when
    // execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveApp.acquire();
    int _argIndex = 1;
    // A null name binds NULL, and packageName = NULL matches no row, so nothing is removed.
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveApp.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row in one statement; the LiveData queries and paged sources that watch apps
      // are invalidated once this commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AppInfor> getAllApps() {
    final String _sql = "Select * from apps";
    // The second argument is the number of ? placeholders, zero here. The query object comes from
    // a shared pool and must be released after use, which the finally below does after closing the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the calling thread, without copying the cursor and with no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front; an empty table gives an empty list, never
      // null.
      final List<AppInfor> _result = new ArrayList<AppInfor>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMirorexMaxvpnDataEntityAppInfor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppInfor> getAllAppsSelected() {
    // Returns apps that are smart or selected, and a row with both flags appears once. Names are
    // ordered with SQLite's default binary collation, so upper-case names sort before lower-case
    // ones.
    final String _sql = "Select * from apps where is_smart_app = 1 or is_selected=1 ORDER BY _name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AppInfor> _result = new ArrayList<AppInfor>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMirorexMaxvpnDataEntityAppInfor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<AppInfor>> getAllAppsLiveData() {
    // is_system_app ASC puts user apps (0) ahead of system apps (1); within each group, names sort
    // with the default binary collation.
    final String _sql = "Select * from apps order by is_system_app ASC, _name ASC";
    // This query object is reused on every rerun of the callable, so it is not released after a
    // single run but in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker reruns the callable whenever the apps table is invalidated while the LiveData is
    // observed; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"apps"}, false, new Callable<List<AppInfor>>() {
      @Override
      public List<AppInfor> call() throws Exception {
        // There is no assertNotSuspendingTransaction here because this runs on the executor chosen
        // by the tracker, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AppInfor> _result = new ArrayList<AppInfor>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMirorexMaxvpnDataEntityAppInfor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is garbage-collected, which happens once the
      // LiveData holding it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<AppInfor> getAllAppsLiveDataInSm() {
    // Selects the same rows as getAllAppsSelected but in a different order: user apps first, then
    // system apps, each group by name. It returns a plain list read once on the calling thread.
    final String _sql = "Select * from apps where is_selected = 1 or is_smart_app =1 order by is_system_app ASC, _name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AppInfor> _result = new ArrayList<AppInfor>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMirorexMaxvpnDataEntityAppInfor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, AppInfor> getAppsUsingPaged() {
    // Same query and order as getAllAppsLiveData, served in pages.
    final String _sql = "Select * from apps order by is_system_app ASC, _name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Every data source this factory creates shares this one query; the paging library asks for a
    // new source after each invalidation.
    return new DataSource.Factory<Integer, AppInfor>() {
      @Override
      public LimitOffsetDataSource<AppInfor> create() {
        // The arguments mean no transaction around reads, true to register an observer that
        // invalidates this source when apps changes, and apps as the watched table. The source
        // loads each page by adding LIMIT and OFFSET to the query and counts the total rows
        // separately.
        return new LimitOffsetDataSource<AppInfor>(__db, _statement, false, true, "apps") {
          @Override
          protected List<AppInfor> convertRows(final Cursor cursor) {
            final List<AppInfor> _res = new ArrayList<AppInfor>(cursor.getCount());
            while(cursor.moveToNext()) {
              _res.add(__entityCursorConverter_comMirorexMaxvpnDataEntityAppInfor(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public List<AppInfor> getAllSmartApps() {
    // Smart apps only, with selected ones first (is_selected DESC puts 1 before 0), then ordered
    // by name.
    final String _sql = "Select * from apps where is_smart_app = 1 order by is_selected DESC, _name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AppInfor> _result = new ArrayList<AppInfor>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMirorexMaxvpnDataEntityAppInfor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSmartAppCount() {
    final String _sql = "Select COUNT(*) from apps where is_smart_app = 1 order by is_selected DESC, _name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so an empty table gives 0 from the count itself rather
      // than from the fallback branch.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getAppCountLiveData() {
    final String _sql = "Select COUNT(*) from apps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Recounts after every change to apps, including changes that leave the count unchanged, so
    // observers can receive the same number again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"apps"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The result is a nullable Integer that is null only when the cursor has no row or the
          // column is NULL. COUNT(*) produces neither, so observers see the row count, which is 0
          // for an empty table.
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getAppCountSelectedLiveData() {
    // Counts rows with is_selected = 1, whether or not they are smart apps.
    final String _sql = "Select COUNT(*) from apps where is_selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"apps"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getAppSmartCountSelectedLiveData() {
    // Counts smart apps regardless of their is_selected value.
    final String _sql = "Select COUNT(*) from apps where is_smart_app = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"apps"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getAppCountSelected() {
    // Blocking form of getAppCountSelectedLiveData, read once on the calling thread.
    final String _sql = "Select COUNT(*) from apps where is_selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, AppInfor> searchSmartApps(final String keyword) {
    // The keyword is placed between % signs, so it matches anywhere in the name. For example, cam
    // matches both Camera and WebCam, since SQLite's LIKE ignores case for ASCII letters. A null
    // keyword makes the whole pattern NULL, so no row matches. COLLATE LOCALIZED sorts names by
    // the device locale rather than by byte value.
    final String _sql = "select * from apps where is_smart_app = 1 AND _name LIKE '%' || ? || '%'  order by _name COLLATE LOCALIZED ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The keyword is bound once here, so every data source the factory creates searches the same
    // term; a new search needs a new factory.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    return new DataSource.Factory<Integer, AppInfor>() {
      @Override
      public LimitOffsetDataSource<AppInfor> create() {
        return new LimitOffsetDataSource<AppInfor>(__db, _statement, false, true, "apps") {
          @Override
          protected List<AppInfor> convertRows(final Cursor cursor) {
            final List<AppInfor> _res = new ArrayList<AppInfor>(cursor.getCount());
            while(cursor.moveToNext()) {
              _res.add(__entityCursorConverter_comMirorexMaxvpnDataEntityAppInfor(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, AppInfor> searchUnSmartApps(final String keyword) {
    // Mirrors searchSmartApps over apps with is_smart_app = 0, with the same keyword matching and
    // the same result for a null keyword.
    final String _sql = "select * from apps where is_smart_app = 0 AND _name LIKE '%' || ? || '%'   order by _name COLLATE LOCALIZED ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    return new DataSource.Factory<Integer, AppInfor>() {
      @Override
      public LimitOffsetDataSource<AppInfor> create() {
        return new LimitOffsetDataSource<AppInfor>(__db, _statement, false, true, "apps") {
          @Override
          protected List<AppInfor> convertRows(final Cursor cursor) {
            final List<AppInfor> _res = new ArrayList<AppInfor>(cursor.getCount());
            while(cursor.moveToNext()) {
              _res.add(__entityCursorConverter_comMirorexMaxvpnDataEntityAppInfor(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, AppInfor> searchAllApps(final String keyword) {
    // Smart apps are always included whatever the keyword; other apps are included only when their
    // name contains it. For keyword map, a non-smart Maps and a smart Camera both appear, and a
    // null keyword leaves only smart apps. The order is selected first, then user before system
    // apps, then name by locale.
    final String _sql = "select * from apps where (is_smart_app = 1 OR _name LIKE '%' || ? || '%')   order by is_selected DESC, is_system_app ASC, _name COLLATE LOCALIZED ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    return new DataSource.Factory<Integer, AppInfor>() {
      @Override
      public LimitOffsetDataSource<AppInfor> create() {
        return new LimitOffsetDataSource<AppInfor>(__db, _statement, false, true, "apps") {
          @Override
          protected List<AppInfor> convertRows(final Cursor cursor) {
            final List<AppInfor> _res = new ArrayList<AppInfor>(cursor.getCount());
            while(cursor.moveToNext()) {
              _res.add(__entityCursorConverter_comMirorexMaxvpnDataEntityAppInfor(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, AppInfor> getSmartAppUnselectedPaged() {
    // Every non-smart app, with selected ones first, then in locale-aware name order.
    final String _sql = "select * from apps where is_smart_app = 0   order by is_selected DESC, _name COLLATE LOCALIZED ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, AppInfor>() {
      @Override
      public LimitOffsetDataSource<AppInfor> create() {
        return new LimitOffsetDataSource<AppInfor>(__db, _statement, false, true, "apps") {
          @Override
          protected List<AppInfor> convertRows(final Cursor cursor) {
            final List<AppInfor> _res = new ArrayList<AppInfor>(cursor.getCount());
            while(cursor.moveToNext()) {
              _res.add(__entityCursorConverter_comMirorexMaxvpnDataEntityAppInfor(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, AppInfor> getSmartAppsSelectedPaged() {
    // Rows that are smart or selected; is_selected DESC puts selected rows ahead of rows that are
    // only smart.
    final String _sql = "select * from apps where is_smart_app = 1 OR is_selected = 1   order by is_selected DESC, _name COLLATE LOCALIZED ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, AppInfor>() {
      @Override
      public LimitOffsetDataSource<AppInfor> create() {
        return new LimitOffsetDataSource<AppInfor>(__db, _statement, false, true, "apps") {
          @Override
          protected List<AppInfor> convertRows(final Cursor cursor) {
            final List<AppInfor> _res = new ArrayList<AppInfor>(cursor.getCount());
            while(cursor.moveToNext()) {
              _res.add(__entityCursorConverter_comMirorexMaxvpnDataEntityAppInfor(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public int getSmartAppsSelectedCount() {
    // Counts the same rows that getSmartAppsSelectedPaged pages through, as a single blocking
    // read.
    final String _sql = "select COUNT(*) from apps where is_smart_app = 1 OR is_selected = 1   order by is_selected DESC, _name COLLATE LOCALIZED ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AppInfor getAppById(final String packageName) {
    // LIMIT 1 stops at the first match; a package name that is not in the table, or a null one,
    // yields null.
    final String _sql = "SELECT * FROM apps where packageName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AppInfor _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMirorexMaxvpnDataEntityAppInfor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same query as getAppById, with the same null result for an unknown or null name.
  @Override
  public AppInfor getAppFromPackageName(final String packageName) {
    final String _sql = "SELECT * FROM apps where packageName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AppInfor _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMirorexMaxvpnDataEntityAppInfor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<AppInfor>> getAutoStartApps() {
    // Rows with is_auto_start = 1, in no guaranteed order since no ORDER BY is given; the list is
    // emitted again after every change to apps.
    final String _sql = "SELECT * FROM apps where is_auto_start = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"apps"}, false, new Callable<List<AppInfor>>() {
      @Override
      public List<AppInfor> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AppInfor> _result = new ArrayList<AppInfor>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMirorexMaxvpnDataEntityAppInfor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<String> getDisAllowApp() {
    // Reads only the packageName column, so it skips the row converter and takes column index 0
    // directly.
    final String _sql = "SELECT packageName FROM apps where is_disallow = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A NULL package name is passed through as a null list element rather than skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads one apps row at the cursor's position; every query above selects all columns.
  private AppInfor __entityCursorConverter_comMirorexMaxvpnDataEntityAppInfor(Cursor cursor) {
    // Column indexes are looked up by name again for every row. A cursor missing any of these
    // seven columns makes this throw rather than produce a partly filled object.
    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "_name");
    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
    final int _cursorIndexOfIsSmartApp = CursorUtil.getColumnIndexOrThrow(cursor, "is_smart_app");
    final int _cursorIndexOfIsSystemApp = CursorUtil.getColumnIndexOrThrow(cursor, "is_system_app");
    final int _cursorIndexOfIsAutoStart = CursorUtil.getColumnIndexOrThrow(cursor, "is_auto_start");
    final int _cursorIndexOfIsDisallow = CursorUtil.getColumnIndexOrThrow(cursor, "is_disallow");
    final AppInfor _entity;
    final String _tmpPackage_name;
    if (cursor.isNull(_cursorIndexOfPackageName)) {
      _tmpPackage_name = null;
    } else {
      _tmpPackage_name = cursor.getString(_cursorIndexOfPackageName);
    }
    final String _tmpName;
    if (cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final boolean _tmpIs_selected;
    final int _tmp;
    // Any non-zero integer reads as true, so a stored 2 would still give a selected app.
    _tmp = cursor.getInt(_cursorIndexOfIsSelected);
    _tmpIs_selected = _tmp != 0;
    final boolean _tmpIs_smart_app;
    final int _tmp_1;
    _tmp_1 = cursor.getInt(_cursorIndexOfIsSmartApp);
    _tmpIs_smart_app = _tmp_1 != 0;
    // Package name, name and the first two flags go through the constructor. The other three flags
    // are applied through setters afterward, so the order here matters only in that the object
    // must exist before they are set.
    _entity = new AppInfor(_tmpPackage_name,_tmpName,_tmpIs_selected,_tmpIs_smart_app);
    final boolean _tmpIs_system_app;
    final int _tmp_2;
    _tmp_2 = cursor.getInt(_cursorIndexOfIsSystemApp);
    _tmpIs_system_app = _tmp_2 != 0;
    _entity.set_system_app(_tmpIs_system_app);
    final boolean _tmpIs_auto_start;
    final int _tmp_3;
    _tmp_3 = cursor.getInt(_cursorIndexOfIsAutoStart);
    _tmpIs_auto_start = _tmp_3 != 0;
    _entity.set_auto_start(_tmpIs_auto_start);
    final boolean _tmpIs_disallow;
    final int _tmp_4;
    _tmp_4 = cursor.getInt(_cursorIndexOfIsDisallow);
    _tmpIs_disallow = _tmp_4 != 0;
    _entity.set_disallow(_tmpIs_disallow);
    return _entity;
  }

  // Returns an empty list because every column maps to a String or to a boolean stored as an
  // integer, so no custom type converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
