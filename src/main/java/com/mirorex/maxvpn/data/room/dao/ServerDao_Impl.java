/*
 * Maps Server objects to and from rows of the vpnServer table through one RoomDatabase. Writes go
 * through a single insert adapter and three reusable prepared statements, and each write runs in
 * its own transaction. Reads build a Server from every column of a cursor in the same fixed way.
 * Some reads run once on the calling thread; others live inside LiveData that reruns the query
 * whenever vpnServer changes. The three multi-step methods hand this object to ServerDao's default
 * bodies inside one surrounding transaction. The is_selected flag is written as 1 or 0 by inserts
 * and cleared to NULL by removeSelectServer, and getSelectedServer only finds rows where it equals
 * 1.
 */
package com.mirorex.maxvpn.data.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirorex.maxvpn.data.entity.Server;
import com.mirorex.maxvpn.data.entity.VPNConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of ServerDao over the vpnServer table. The @Transaction methods run
 * ServerDao's own bodies inside one transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServerDao_Impl implements ServerDao {
  // Shared by every method: all transactions, queries and table invalidation tracking go through
  // this one database.
  private final RoomDatabase __db;

  // Builds and binds the upsert used by both insert methods, compiling the statement once and
  // reusing it across calls.
  private final EntityInsertionAdapter<Server> __insertionAdapterOfServer;

  // Each prepared statement is compiled once; every acquire must be paired with a release so later
  // calls can reuse the cached statement instead of compiling a new one.
  private final SharedSQLiteStatement __preparedStmtOfRemoveServer;

  private final SharedSQLiteStatement __preparedStmtOfRemoveSelectServer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ServerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServer = new EntityInsertionAdapter<Server>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting a Server whose id already exists replaces the old row, so
        // inserting id 5 twice leaves one row holding the second object's values. Placeholders 1
        // to 11 follow the column order listed here, and bind must keep that order.
        return "INSERT OR REPLACE INTO `vpnServer` (`id`,`hostName`,`country_code`,`city`,`ip`,`quality`,`vip_level`,`vpnConfig`,`is_selected`,`source`,`isConfigFree`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Server value) {
        // The id is bound exactly as the object holds it and never as NULL, so SQLite stores that
        // value rather than assigning one.
        stmt.bindLong(1, value.getId());
        // Each nullable text field binds SQL NULL when its getter returns null, because bindString
        // does not accept null.
        if (value.getHostName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHostName());
        }
        if (value.getCountry_code() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry_code());
        }
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        if (value.getIp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIp());
        }
        stmt.bindLong(6, value.getQuality());
        // The vip_level column is filled from getVpnType, and every reader below passes vip_level
        // back as the vpnType constructor argument, so the two stay paired.
        stmt.bindLong(7, value.getVpnType());
        if (value.getVpnConfig() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVpnConfig());
        }
        final int _tmp;
        // Booleans are stored as integers: checked true becomes 1 in is_selected and false becomes
        // 0.
        _tmp = value.getChecked() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getSource());
        final int _tmp_1;
        // isConfigFree is stored the same way, 1 for true and 0 for false, and is read back with a
        // non-zero test.
        _tmp_1 = value.isConfigFree() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
      }
    };
    this.__preparedStmtOfRemoveServer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deleting an id that has no row changes nothing and raises no error.
        final String _query = "DELETE  from vpnServer WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveSelectServer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows currently equal to 1 are touched, and they become NULL rather than 0. NULL
        // also fails the is_selected = 1 test in getSelectedServer, so those rows stop counting as
        // selected.
        final String _query = "UPDATE vpnServer set is_selected = NULL WHERE is_selected = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row but keeps the table, so the LiveData readers then emit null.
        final String _query = "DELETE FROM  vpnServer";
        return _query;
      }
    };
  }

  @Override
  public long insertServer(final Server server) {
    // Fails at once if a coroutine-suspending Room transaction is active on this thread, rather
    // than blocking inside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row; with OR REPLACE this is the new row's id even
      // when an old row was replaced.
      long _result = __insertionAdapterOfServer.insertAndReturnId(server);
      // If this is not reached, endTransaction in the finally block rolls back, so an exception
      // from the insert discards the write.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertServers(final ArrayList<Server> servers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: if any row fails, none of the list is kept.
      // An empty list writes nothing.
      __insertionAdapterOfServer.insert(servers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertServerAndSetSelected(final ArrayList<Server> servers) {
    // The default ServerDao body receives this object. Android SQLite nests beginTransaction
    // calls, so transactions opened by any DAO methods it calls join this one and roll back
    // together if it throws.
    __db.beginTransaction();
    try {
      ServerDao.DefaultImpls.insertServerAndSetSelected(ServerDao_Impl.this, servers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateServerConfig(final VPNConfig vpnConfig, final long serverId) {
    __db.beginTransaction();
    try {
      // The default update body for serverId runs inside this transaction, so its writes commit
      // together or not at all.
      ServerDao.DefaultImpls.updateServerConfig(ServerDao_Impl.this, vpnConfig, serverId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeSelectedServerConfig() {
    __db.beginTransaction();
    try {
      // Whatever writes the default body makes are committed as one unit, or dropped together if
      // it throws.
      ServerDao.DefaultImpls.removeSelectedServerConfig(ServerDao_Impl.this);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeServer(final long id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens. The release in finally returns the shared
    // statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveServer.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is not passed on, so callers
      // cannot tell whether the id existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveServer.release(_stmt);
    }
  }

  @Override
  public void removeSelectServer() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSelectServer.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveSelectServer.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes no arguments, so the cached statement is executed as acquired, with nothing bound.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<Server> getServer() {
    // There is no WHERE or ORDER BY, so the LiveData emits the first row SQLite returns, or null
    // when the table is empty.
    final String _sql = "Select * from vpnServer";
    // The statement outlives this call: every LiveData rerun queries it again, so it is only
    // released in the callable's finalize, not after the first read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the vpnServer table, so any write to it through Room triggers a fresh call(). The
    // false argument runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"vpnServer"}, false, new Callable<Server>() {
      @Override
      public Server call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order in which SELECT * returns them does not
          // matter; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
          final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_level");
          final int _cursorIndexOfVpnConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnConfig");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfIsConfigFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfigFree");
          final Server _result;
          // Only the first row is read; any later rows are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpHostName;
            if (_cursor.isNull(_cursorIndexOfHostName)) {
              _tmpHostName = null;
            } else {
              _tmpHostName = _cursor.getString(_cursorIndexOfHostName);
            }
            final String _tmpCountry_code;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountry_code = null;
            } else {
              _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final int _tmpQuality;
            _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
            final int _tmpVpnType;
            // vip_level feeds the constructor's vpnType argument, matching how bind writes it.
            _tmpVpnType = _cursor.getInt(_cursorIndexOfVipLevel);
            final String _tmpVpnConfig;
            if (_cursor.isNull(_cursorIndexOfVpnConfig)) {
              _tmpVpnConfig = null;
            } else {
              _tmpVpnConfig = _cursor.getString(_cursorIndexOfVpnConfig);
            }
            final boolean _tmpChecked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            // Any non-zero value counts as selected. A NULL left by removeSelectServer reads as 0
            // through getInt on the platform cursor, so it becomes false.
            _tmpChecked = _tmp != 0;
            final int _tmpSource;
            _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            // isConfigFree is not a constructor argument, so it is set on the new object
            // afterwards.
            _result = new Server(_tmpId,_tmpHostName,_tmpCountry_code,_tmpCity,_tmpIp,_tmpQuality,_tmpVpnType,_tmpVpnConfig,_tmpChecked,_tmpSource);
            final boolean _tmpConfigFree;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfigFree);
            _tmpConfigFree = _tmp_1 != 0;
            _result.setConfigFree(_tmpConfigFree);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement is kept for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is garbage-collected, because the LiveData may rerun it
        // at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public Server getServerByID(final long id) {
    // A blocking lookup on the caller's thread that returns null when no row has this id.
    final String _sql = "Select * from vpnServer where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_level");
      final int _cursorIndexOfVpnConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnConfig");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfIsConfigFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfigFree");
      final Server _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpHostName;
        if (_cursor.isNull(_cursorIndexOfHostName)) {
          _tmpHostName = null;
        } else {
          _tmpHostName = _cursor.getString(_cursorIndexOfHostName);
        }
        final String _tmpCountry_code;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountry_code = null;
        } else {
          _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        final int _tmpVpnType;
        _tmpVpnType = _cursor.getInt(_cursorIndexOfVipLevel);
        final String _tmpVpnConfig;
        if (_cursor.isNull(_cursorIndexOfVpnConfig)) {
          _tmpVpnConfig = null;
        } else {
          _tmpVpnConfig = _cursor.getString(_cursorIndexOfVpnConfig);
        }
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpChecked = _tmp != 0;
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _result = new Server(_tmpId,_tmpHostName,_tmpCountry_code,_tmpCity,_tmpIp,_tmpQuality,_tmpVpnType,_tmpVpnConfig,_tmpChecked,_tmpSource);
        final boolean _tmpConfigFree;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfigFree);
        _tmpConfigFree = _tmp_1 != 0;
        _result.setConfigFree(_tmpConfigFree);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the single read, unlike in the LiveData variants, which keep the
      // statement for reruns.
      _statement.release();
    }
  }

  @Override
  public LiveData<Server> getServer(final long id) {
    // Same query as getServerByID, but here the id is bound once and reused by every rerun.
    final String _sql = "Select * from vpnServer where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Reruns on any vpnServer change, even to other ids, emitting the same row again, or null once
    // it has been removed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"vpnServer"}, false, new Callable<Server>() {
      @Override
      public Server call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
          final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_level");
          final int _cursorIndexOfVpnConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnConfig");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfIsConfigFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfigFree");
          final Server _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpHostName;
            if (_cursor.isNull(_cursorIndexOfHostName)) {
              _tmpHostName = null;
            } else {
              _tmpHostName = _cursor.getString(_cursorIndexOfHostName);
            }
            final String _tmpCountry_code;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountry_code = null;
            } else {
              _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final int _tmpQuality;
            _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
            final int _tmpVpnType;
            _tmpVpnType = _cursor.getInt(_cursorIndexOfVipLevel);
            final String _tmpVpnConfig;
            if (_cursor.isNull(_cursorIndexOfVpnConfig)) {
              _tmpVpnConfig = null;
            } else {
              _tmpVpnConfig = _cursor.getString(_cursorIndexOfVpnConfig);
            }
            final boolean _tmpChecked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpChecked = _tmp != 0;
            final int _tmpSource;
            _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            _result = new Server(_tmpId,_tmpHostName,_tmpCountry_code,_tmpCity,_tmpIp,_tmpQuality,_tmpVpnType,_tmpVpnConfig,_tmpChecked,_tmpSource);
            final boolean _tmpConfigFree;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfigFree);
            _tmpConfigFree = _tmp_1 != 0;
            _result.setConfigFree(_tmpConfigFree);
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
  public List<Server> getAllServer() {
    // Sorted ascending by vip_level; rows with equal values come back in no guaranteed order.
    final String _sql = "Select * from vpnServer order by vip_level";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_level");
      final int _cursorIndexOfVpnConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnConfig");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfIsConfigFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfigFree");
      // Sized from the row count, so an empty table yields an empty list and never null.
      final List<Server> _result = new ArrayList<Server>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final Server _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpHostName;
        if (_cursor.isNull(_cursorIndexOfHostName)) {
          _tmpHostName = null;
        } else {
          _tmpHostName = _cursor.getString(_cursorIndexOfHostName);
        }
        final String _tmpCountry_code;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountry_code = null;
        } else {
          _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        final int _tmpVpnType;
        _tmpVpnType = _cursor.getInt(_cursorIndexOfVipLevel);
        final String _tmpVpnConfig;
        if (_cursor.isNull(_cursorIndexOfVpnConfig)) {
          _tmpVpnConfig = null;
        } else {
          _tmpVpnConfig = _cursor.getString(_cursorIndexOfVpnConfig);
        }
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpChecked = _tmp != 0;
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _item = new Server(_tmpId,_tmpHostName,_tmpCountry_code,_tmpCity,_tmpIp,_tmpQuality,_tmpVpnType,_tmpVpnConfig,_tmpChecked,_tmpSource);
        final boolean _tmpConfigFree;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfigFree);
        _tmpConfigFree = _tmp_1 != 0;
        _item.setConfigFree(_tmpConfigFree);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Server getSelectedServer() {
    // If several rows equal 1, one of them is returned, and which one is not defined. Returns null
    // when none equals 1, which includes rows cleared to NULL.
    final String _sql = "Select * from vpnServer where is_selected = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_level");
      final int _cursorIndexOfVpnConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnConfig");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfIsConfigFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfigFree");
      final Server _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpHostName;
        if (_cursor.isNull(_cursorIndexOfHostName)) {
          _tmpHostName = null;
        } else {
          _tmpHostName = _cursor.getString(_cursorIndexOfHostName);
        }
        final String _tmpCountry_code;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountry_code = null;
        } else {
          _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        final int _tmpVpnType;
        _tmpVpnType = _cursor.getInt(_cursorIndexOfVipLevel);
        final String _tmpVpnConfig;
        if (_cursor.isNull(_cursorIndexOfVpnConfig)) {
          _tmpVpnConfig = null;
        } else {
          _tmpVpnConfig = _cursor.getString(_cursorIndexOfVpnConfig);
        }
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpChecked = _tmp != 0;
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _result = new Server(_tmpId,_tmpHostName,_tmpCountry_code,_tmpCity,_tmpIp,_tmpQuality,_tmpVpnType,_tmpVpnConfig,_tmpChecked,_tmpSource);
        final boolean _tmpConfigFree;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfigFree);
        _tmpConfigFree = _tmp_1 != 0;
        _result.setConfigFree(_tmpConfigFree);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, so the pooled statement goes back even if mapping a row throws.
      _statement.release();
    }
  }

  // Returns an empty list because no column here needs a type converter: every value is bound and
  // read as a long, an int, an integer flag or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
