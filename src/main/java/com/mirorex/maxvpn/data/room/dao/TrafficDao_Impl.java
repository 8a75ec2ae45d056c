/*
 * Reads and writes VPN traffic counters in `tb_vpn_traffic` through Room. Single-entity inserts
 * and updates go through adapters built once in the constructor, and each write runs in its own
 * transaction. `addFreeTraffic` and `updateTraffic(long)` run the logic of the `TrafficDao`
 * superclass inside a transaction opened here. The reads map only the first row of the table, and
 * they return null when the table is empty.
 */
package com.mirorex.maxvpn.data.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirorex.maxvpn.data.entity.VPNTraffic;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrafficDao_Impl extends TrafficDao {
  private final RoomDatabase __db;

  // Reused by `insertTraffic`; it binds the four columns of one entity.
  private final EntityInsertionAdapter<VPNTraffic> __insertionAdapterOfVPNTraffic;

  // Reused by `updateTraffic(VPNTraffic)`; it matches the row to update by id.
  private final EntityDeletionOrUpdateAdapter<VPNTraffic> __updateAdapterOfVPNTraffic;

  public TrafficDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVPNTraffic = new EntityInsertionAdapter<VPNTraffic>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row with the same id. The id is bound as given, so the caller's
        // id decides which row is written.
        return "INSERT OR REPLACE INTO `tb_vpn_traffic` (`id`,`last_time`,`total_free_bytes`,`byteUse`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VPNTraffic value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLast_time());
        stmt.bindLong(3, value.getTotal_free_bytes());
        stmt.bindLong(4, value.getByteUse());
      }
    };
    this.__updateAdapterOfVPNTraffic = new EntityDeletionOrUpdateAdapter<VPNTraffic>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT undoes this statement and throws if it breaks a constraint.
        return "UPDATE OR ABORT `tb_vpn_traffic` SET `id` = ?,`last_time` = ?,`total_free_bytes` = ?,`byteUse` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VPNTraffic value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLast_time());
        stmt.bindLong(3, value.getTotal_free_bytes());
        stmt.bindLong(4, value.getByteUse());
        // The fifth placeholder is the WHERE id, so an entity updates the row that has its own id;
        // if no row has that id, nothing changes.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insertTraffic(final VPNTraffic vpnTraffic) {
    __db.assertNotSuspendingTransaction();
    // One transaction per call; `endTransaction` rolls back if the write throws before it is
    // marked successful.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVPNTraffic.insert(vpnTraffic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTraffic(final VPNTraffic vpnTraffic) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVPNTraffic.handle(vpnTraffic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long addFreeTraffic(final long bytes) {
    // The superclass logic runs inside one transaction, so all of its reads and writes commit
    // together, or roll back if it throws.
    __db.beginTransaction();
    try {
      long _result = super.addFreeTraffic(bytes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public VPNTraffic updateTraffic(final long bytes) {
    __db.beginTransaction();
    try {
      // The result is returned only after the transaction is marked successful; an exception skips
      // that mark, so the changes roll back.
      VPNTraffic _result = super.updateTraffic(bytes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public VPNTraffic getTraffic() {
    // There is no WHERE clause and only the first row is mapped, so the table is read as holding a
    // single traffic record.
    final String _sql = "SELECT * FROM tb_vpn_traffic";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This read blocks, so it is refused inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time");
      final int _cursorIndexOfTotalFreeBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_free_bytes");
      final int _cursorIndexOfByteUse = CursorUtil.getColumnIndexOrThrow(_cursor, "byteUse");
      final VPNTraffic _result;
      if(_cursor.moveToFirst()) {
        _result = new VPNTraffic();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpLast_time;
        _tmpLast_time = _cursor.getLong(_cursorIndexOfLastTime);
        _result.setLast_time(_tmpLast_time);
        final long _tmpTotal_free_bytes;
        _tmpTotal_free_bytes = _cursor.getLong(_cursorIndexOfTotalFreeBytes);
        _result.setTotal_free_bytes(_tmpTotal_free_bytes);
        final long _tmpByteUse;
        _tmpByteUse = _cursor.getLong(_cursorIndexOfByteUse);
        _result.setByteUse(_tmpByteUse);
      } else {
        // An empty table yields null, so callers must handle the case where no record exists yet.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here because this query runs only once.
      _statement.release();
    }
  }

  @Override
  public LiveData<VPNTraffic> freeTrafficLiveData() {
    final String _sql = "SELECT * FROM tb_vpn_traffic";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData runs the query again after writes to `tb_vpn_traffic`, and can emit null while
    // the table is empty.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_vpn_traffic"}, false, new Callable<VPNTraffic>() {
      @Override
      public VPNTraffic call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time");
          final int _cursorIndexOfTotalFreeBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_free_bytes");
          final int _cursorIndexOfByteUse = CursorUtil.getColumnIndexOrThrow(_cursor, "byteUse");
          final VPNTraffic _result;
          if(_cursor.moveToFirst()) {
            _result = new VPNTraffic();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpLast_time;
            _tmpLast_time = _cursor.getLong(_cursorIndexOfLastTime);
            _result.setLast_time(_tmpLast_time);
            final long _tmpTotal_free_bytes;
            _tmpTotal_free_bytes = _cursor.getLong(_cursorIndexOfTotalFreeBytes);
            _result.setTotal_free_bytes(_tmpTotal_free_bytes);
            final long _tmpByteUse;
            _tmpByteUse = _cursor.getLong(_cursorIndexOfByteUse);
            _result.setByteUse(_tmpByteUse);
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
        // The query is reused on every re-run, so it is freed only when the callable is finalized.
        _statement.release();
      }
    });
  }

  // Empty because all four columns are plain ints or longs, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
