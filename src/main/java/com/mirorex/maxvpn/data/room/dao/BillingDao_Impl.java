/*
 * Stores billing SKU details and purchase records in two SQLite tables through Room, and reads
 * them back either as one-shot results or as LiveData that runs its query again when a watched
 * table changes. Writes use insertion adapters built once in the constructor, and each write runs
 * inside a database transaction so that a batch is stored whole or not at all. The
 * SKU-with-purchases query reads SKU rows first, collects their ids into a map, then fills each
 * id's purchase list with a second IN query, split into chunks that fit the bind-parameter limit.
 * Each LiveData callable keeps its acquired statement until the callable is finalized, while the
 * blocking reads release theirs in a finally block.
 */
package com.mirorex.maxvpn.data.room.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirorex.maxvpn.data.entity.BillingPurchaseDetails;
import com.mirorex.maxvpn.data.entity.BillingSkuDetails;
import com.mirorex.maxvpn.data.entity.BillingSkuRelatedPurchases;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BillingDao_Impl implements BillingDao {
  // Supplies the transactions, the cursor queries and the invalidation tracker that each method
  // below relies on.
  private final RoomDatabase __db;

  // Writes BillingSkuDetails rows with INSERT OR REPLACE, so a row that collides with an existing
  // key or unique constraint replaces the stored row instead of failing.
  private final EntityInsertionAdapter<BillingSkuDetails> __insertionAdapterOfBillingSkuDetails;

  // Writes BillingPurchaseDetails rows the same way, so inserting a purchase that collides with a
  // stored one overwrites it rather than throwing.
  private final EntityInsertionAdapter<BillingPurchaseDetails> __insertionAdapterOfBillingPurchaseDetails;

  // A single delete statement reused across calls; each use must pair acquire with release so the
  // next caller can take the statement again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSkuPurchased;

  public BillingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillingSkuDetails = new EntityInsertionAdapter<BillingSkuDetails>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets the bind indices 1 to 4 in bind below, so adding or
        // reordering a column means changing both places together.
        return "INSERT OR REPLACE INTO `BillingSkuDetails` (`sku_id`,`sku_type`,`sku_price`,`original_json`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillingSkuDetails value) {
        // Each nullable string column is bound as SQL NULL when its getter returns null and as
        // text otherwise; the same pattern repeats for all four columns.
        if (value.getSkuID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSkuID());
        }
        if (value.getSkuType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSkuType());
        }
        if (value.getSkuPrice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSkuPrice());
        }
        if (value.getOriginalJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriginalJson());
        }
      }
    };
    this.__insertionAdapterOfBillingPurchaseDetails = new EntityInsertionAdapter<BillingPurchaseDetails>(__db) {
      @Override
      public String createQuery() {
        // Seven columns with id first; bind fills indices 1 to 7 in exactly this order, and the
        // read paths rely on the same column names.
        return "INSERT OR REPLACE INTO `BillingPurchaseDetails` (`id`,`purchase_token`,`order_id`,`sku_id`,`purchase_time`,`original_json`,`sync_to_server`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillingPurchaseDetails value) {
        // id and purchase_time are bound with no null check, unlike the text columns.
        stmt.bindLong(1, value.getStaticID());
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPurchaseToken());
        }
        if (value.getOrderID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderID());
        }
        if (value.getSkuID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSkuID());
        }
        stmt.bindLong(5, value.getPurchaseTime());
        if (value.getOriginalJson() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOriginalJson());
        }
        final int _tmp;
        // The boolean is stored as the integer 1 or 0; the read paths convert back with != 0, so
        // any nonzero value stored by other code also reads as true.
        _tmp = value.getSyncToServer() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__preparedStmtOfDeleteSkuPurchased = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so running it removes every purchase row at once.
        final String _query = "delete from BillingPurchaseDetails";
        return _query;
      }
    };
  }

  @Override
  public void insertSkuDetails(final List<BillingSkuDetails> billingSkuDetails) {
    // Guards this blocking write from being called inside a suspending Room transaction, where
    // Room expects the coroutine APIs instead.
    __db.assertNotSuspendingTransaction();
    // Wrapping the insert in begin, set-successful and end means that if any element throws,
    // endTransaction runs without the success flag and the whole batch rolls back; for example, a
    // failure on the third of three items leaves none of them stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBillingSkuDetails.insert(billingSkuDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPurchaseDetails(final List<BillingPurchaseDetails> billingPurchaseDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBillingPurchaseDetails.insert(billingPurchaseDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPurchaseDetails(final BillingPurchaseDetails billingPurchaseDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBillingPurchaseDetails.insert(billingPurchaseDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertPurchaseDetail(final BillingPurchaseDetails billingPurchaseDetails,
      final Continuation<? super Unit> continuation) {
    // Unlike the blocking writes, this path skips assertNotSuspendingTransaction and runs the
    // interface's default body between beginTransaction and endTransaction.
    __db.beginTransaction();
    final Object _result;
    try {
      // DefaultImpls holds the Kotlin interface's default method body, so the actual insert logic
      // lives in BillingDao; the object it returns is passed back unchanged to the caller's
      // continuation handling.
      _result = BillingDao.DefaultImpls.insertPurchaseDetail(this, billingPurchaseDetails, continuation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void deleteSkuPurchased() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSkuPurchased.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that this call returns is discarded; a successful call on an
      // empty table simply changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSkuPurchased.release(_stmt);
    }
  }

  @Override
  public LiveData<List<BillingSkuRelatedPurchases>> skuRelatedPurchases() {
    // Every SKU row except the one with sku_id 'app_premium_feature' is returned; each result
    // pairs a SKU with its purchases.
    final String _sql = "SELECT * from BillingSkuDetails where sku_id != 'app_premium_feature' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched because the result mixes them, so a new purchase or a changed SKU
    // each cause a recompute; true makes the callable run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BillingPurchaseDetails",
        "BillingSkuDetails"}, true, new Callable<List<BillingSkuRelatedPurchases>>() {
      @Override
      public List<BillingSkuRelatedPurchases> call() throws Exception {
        // The transaction makes the SKU read and the later purchase read see the same database
        // state, so lists cannot mix data from before and after a concurrent write.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSkuID = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
            final int _cursorIndexOfSkuType = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_type");
            final int _cursorIndexOfSkuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_price");
            final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "original_json");
            // Maps each sku_id to the list its purchases will be collected into; the first cursor
            // pass only creates the keys and their empty lists.
            final ArrayMap<String, ArrayList<BillingPurchaseDetails>> _collectionbillingPurchaseDetails = new ArrayMap<String, ArrayList<BillingPurchaseDetails>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfSkuID);
              // A duplicate sku_id creates only one list, so every SKU row that shares that id
              // later receives the same list object.
              if (_collectionbillingPurchaseDetails.get(_tmpKey) == null) {
                _collectionbillingPurchaseDetails.put(_tmpKey, new ArrayList<BillingPurchaseDetails>());
              }
            }
            // Rewinds to before the first row so the second pass below starts again at row 0;
            // without it the second loop would see no rows.
            _cursor.moveToPosition(-1);
            // Fills the map's lists in place; after this call each key holds every purchase row
            // whose sku_id matches it.
            __fetchRelationshipBillingPurchaseDetailsAscomMirorexMaxvpnDataEntityBillingPurchaseDetails(_collectionbillingPurchaseDetails);
            final List<BillingSkuRelatedPurchases> _result = new ArrayList<BillingSkuRelatedPurchases>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final BillingSkuRelatedPurchases _item;
              final BillingSkuDetails _tmpBillingSkuDetails;
              _tmpBillingSkuDetails = new BillingSkuDetails();
              final String _tmpSkuID;
              if (_cursor.isNull(_cursorIndexOfSkuID)) {
                _tmpSkuID = null;
              } else {
                _tmpSkuID = _cursor.getString(_cursorIndexOfSkuID);
              }
              _tmpBillingSkuDetails.setSkuID(_tmpSkuID);
              final String _tmpSkuType;
              if (_cursor.isNull(_cursorIndexOfSkuType)) {
                _tmpSkuType = null;
              } else {
                _tmpSkuType = _cursor.getString(_cursorIndexOfSkuType);
              }
              _tmpBillingSkuDetails.setSkuType(_tmpSkuType);
              final String _tmpSkuPrice;
              if (_cursor.isNull(_cursorIndexOfSkuPrice)) {
                _tmpSkuPrice = null;
              } else {
                _tmpSkuPrice = _cursor.getString(_cursorIndexOfSkuPrice);
              }
              _tmpBillingSkuDetails.setSkuPrice(_tmpSkuPrice);
              final String _tmpOriginalJson;
              if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
                _tmpOriginalJson = null;
              } else {
                _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
              }
              _tmpBillingSkuDetails.setOriginalJson(_tmpOriginalJson);
              ArrayList<BillingPurchaseDetails> _tmpBillingPurchaseDetails;
              // The key is read again here to find this row's list; a NULL sku_id gives a null
              // key, and because IN (NULL) matches no row in SQL, such a SKU always ends up with
              // an empty list.
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSkuID);
              _tmpBillingPurchaseDetails = _collectionbillingPurchaseDetails.get(_tmpKey_1);
              // Falls back to a fresh empty list so that every result item gets a non-null
              // purchase list.
              if (_tmpBillingPurchaseDetails == null) {
                _tmpBillingPurchaseDetails = new ArrayList<BillingPurchaseDetails>();
              }
              _item = new BillingSkuRelatedPurchases();
              _item.setBillingSkuDetails(_tmpBillingSkuDetails);
              _item.setBillingPurchaseDetails(_tmpBillingPurchaseDetails);
              _result.add(_item);
            }
            // Marked successful only after the full list is built, so an exception during mapping
            // ends the read transaction without committing it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The same statement is reused each time the LiveData recomputes, so it can only be released
      // when the callable itself is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<BillingSkuDetails> getSkuDetails(final String skuID) {
    final String _sql = "select * from BillingSkuDetails where sku_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null skuID is bound as NULL, and sku_id = NULL is never true in SQL, so that LiveData
    // always emits null.
    if (skuID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuID);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"BillingSkuDetails"}, false, new Callable<BillingSkuDetails>() {
      @Override
      public BillingSkuDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSkuID = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
          final int _cursorIndexOfSkuType = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_type");
          final int _cursorIndexOfSkuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_price");
          final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "original_json");
          final BillingSkuDetails _result;
          // Only the first matching row is mapped; any further rows with the same sku_id are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new BillingSkuDetails();
            final String _tmpSkuID;
            if (_cursor.isNull(_cursorIndexOfSkuID)) {
              _tmpSkuID = null;
            } else {
              _tmpSkuID = _cursor.getString(_cursorIndexOfSkuID);
            }
            _result.setSkuID(_tmpSkuID);
            final String _tmpSkuType;
            if (_cursor.isNull(_cursorIndexOfSkuType)) {
              _tmpSkuType = null;
            } else {
              _tmpSkuType = _cursor.getString(_cursorIndexOfSkuType);
            }
            _result.setSkuType(_tmpSkuType);
            final String _tmpSkuPrice;
            if (_cursor.isNull(_cursorIndexOfSkuPrice)) {
              _tmpSkuPrice = null;
            } else {
              _tmpSkuPrice = _cursor.getString(_cursorIndexOfSkuPrice);
            }
            _result.setSkuPrice(_tmpSkuPrice);
            final String _tmpOriginalJson;
            if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
              _tmpOriginalJson = null;
            } else {
              _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
            }
            _result.setOriginalJson(_tmpOriginalJson);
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
  public List<BillingSkuDetails> getSkuDetails() {
    final String _sql = "SELECT * from BillingSkuDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSkuID = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
      final int _cursorIndexOfSkuType = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_type");
      final int _cursorIndexOfSkuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_price");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "original_json");
      // The list capacity is taken from the row count so it does not need to grow while the loop
      // adds items.
      final List<BillingSkuDetails> _result = new ArrayList<BillingSkuDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillingSkuDetails _item;
        _item = new BillingSkuDetails();
        final String _tmpSkuID;
        if (_cursor.isNull(_cursorIndexOfSkuID)) {
          _tmpSkuID = null;
        } else {
          _tmpSkuID = _cursor.getString(_cursorIndexOfSkuID);
        }
        _item.setSkuID(_tmpSkuID);
        final String _tmpSkuType;
        if (_cursor.isNull(_cursorIndexOfSkuType)) {
          _tmpSkuType = null;
        } else {
          _tmpSkuType = _cursor.getString(_cursorIndexOfSkuType);
        }
        _item.setSkuType(_tmpSkuType);
        final String _tmpSkuPrice;
        if (_cursor.isNull(_cursorIndexOfSkuPrice)) {
          _tmpSkuPrice = null;
        } else {
          _tmpSkuPrice = _cursor.getString(_cursorIndexOfSkuPrice);
        }
        _item.setSkuPrice(_tmpSkuPrice);
        final String _tmpOriginalJson;
        if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
          _tmpOriginalJson = null;
        } else {
          _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
        }
        _item.setOriginalJson(_tmpOriginalJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released only after the cursor is closed, because this one-shot read
      // never reuses it.
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getIsThisSkuPurchased(final String skuID) {
    final String _sql = "select exists(select * from BillingPurchaseDetails where sku_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null skuID makes the inner comparison never match, so the LiveData emits 0.
    if (skuID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuID);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"BillingPurchaseDetails"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The null branches cover a missing row or a NULL value, and neither of these occurs for
          // an EXISTS result.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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
  public BillingPurchaseDetails getSkuPurchased() {
    final String _sql = "select * from BillingPurchaseDetails ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStaticID = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_token");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfSkuID = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
      final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_time");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "original_json");
      final int _cursorIndexOfSyncToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_to_server");
      final BillingPurchaseDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new BillingPurchaseDetails();
        final int _tmpStaticID;
        // The id column is read with getInt, which truncates any value outside the int range.
        _tmpStaticID = _cursor.getInt(_cursorIndexOfStaticID);
        _result.setStaticID(_tmpStaticID);
        final String _tmpPurchaseToken;
        if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
          _tmpPurchaseToken = null;
        } else {
          _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        }
        _result.setPurchaseToken(_tmpPurchaseToken);
        final String _tmpOrderID;
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _tmpOrderID = null;
        } else {
          _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
        }
        _result.setOrderID(_tmpOrderID);
        final String _tmpSkuID;
        if (_cursor.isNull(_cursorIndexOfSkuID)) {
          _tmpSkuID = null;
        } else {
          _tmpSkuID = _cursor.getString(_cursorIndexOfSkuID);
        }
        _result.setSkuID(_tmpSkuID);
        final long _tmpPurchaseTime;
        _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
        _result.setPurchaseTime(_tmpPurchaseTime);
        final String _tmpOriginalJson;
        if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
          _tmpOriginalJson = null;
        } else {
          _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
        }
        _result.setOriginalJson(_tmpOriginalJson);
        final boolean _tmpSyncToServer;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSyncToServer);
        // Reverses the 1/0 encoding applied in the insertion adapter.
        _tmpSyncToServer = _tmp != 0;
        _result.setSyncToServer(_tmpSyncToServer);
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
  public LiveData<List<BillingPurchaseDetails>> getSkuPurchasedLiveData() {
    final String _sql = "select * from BillingPurchaseDetails ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"BillingPurchaseDetails"}, false, new Callable<List<BillingPurchaseDetails>>() {
      @Override
      public List<BillingPurchaseDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStaticID = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_token");
          final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfSkuID = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
          final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_time");
          final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "original_json");
          final int _cursorIndexOfSyncToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_to_server");
          final List<BillingPurchaseDetails> _result = new ArrayList<BillingPurchaseDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BillingPurchaseDetails _item;
            _item = new BillingPurchaseDetails();
            final int _tmpStaticID;
            _tmpStaticID = _cursor.getInt(_cursorIndexOfStaticID);
            _item.setStaticID(_tmpStaticID);
            final String _tmpPurchaseToken;
            if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
              _tmpPurchaseToken = null;
            } else {
              _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
            }
            _item.setPurchaseToken(_tmpPurchaseToken);
            final String _tmpOrderID;
            if (_cursor.isNull(_cursorIndexOfOrderID)) {
              _tmpOrderID = null;
            } else {
              _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
            }
            _item.setOrderID(_tmpOrderID);
            final String _tmpSkuID;
            if (_cursor.isNull(_cursorIndexOfSkuID)) {
              _tmpSkuID = null;
            } else {
              _tmpSkuID = _cursor.getString(_cursorIndexOfSkuID);
            }
            _item.setSkuID(_tmpSkuID);
            final long _tmpPurchaseTime;
            _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
            _item.setPurchaseTime(_tmpPurchaseTime);
            final String _tmpOriginalJson;
            if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
              _tmpOriginalJson = null;
            } else {
              _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
            }
            _item.setOriginalJson(_tmpOriginalJson);
            final boolean _tmpSyncToServer;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncToServer);
            _tmpSyncToServer = _tmp != 0;
            _item.setSyncToServer(_tmpSyncToServer);
            _result.add(_item);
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
  public LiveData<List<BillingSkuDetails>> getLiveDataSkuDetails() {
    final String _sql = "SELECT * from BillingSkuDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"BillingSkuDetails"}, false, new Callable<List<BillingSkuDetails>>() {
      @Override
      public List<BillingSkuDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSkuID = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
          final int _cursorIndexOfSkuType = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_type");
          final int _cursorIndexOfSkuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_price");
          final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "original_json");
          final List<BillingSkuDetails> _result = new ArrayList<BillingSkuDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BillingSkuDetails _item;
            _item = new BillingSkuDetails();
            final String _tmpSkuID;
            if (_cursor.isNull(_cursorIndexOfSkuID)) {
              _tmpSkuID = null;
            } else {
              _tmpSkuID = _cursor.getString(_cursorIndexOfSkuID);
            }
            _item.setSkuID(_tmpSkuID);
            final String _tmpSkuType;
            if (_cursor.isNull(_cursorIndexOfSkuType)) {
              _tmpSkuType = null;
            } else {
              _tmpSkuType = _cursor.getString(_cursorIndexOfSkuType);
            }
            _item.setSkuType(_tmpSkuType);
            final String _tmpSkuPrice;
            if (_cursor.isNull(_cursorIndexOfSkuPrice)) {
              _tmpSkuPrice = null;
            } else {
              _tmpSkuPrice = _cursor.getString(_cursorIndexOfSkuPrice);
            }
            _item.setSkuPrice(_tmpSkuPrice);
            final String _tmpOriginalJson;
            if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
              _tmpOriginalJson = null;
            } else {
              _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
            }
            _item.setOriginalJson(_tmpOriginalJson);
            _result.add(_item);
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

  // Fills the lists stored in the given map with matching purchase rows; it never replaces a list,
  // so callers that hold the map or its lists see the rows added in place.
  private void __fetchRelationshipBillingPurchaseDetailsAscomMirorexMaxvpnDataEntityBillingPurchaseDetails(
      final ArrayMap<String, ArrayList<BillingPurchaseDetails>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map needs no query, and skipping it also avoids building an invalid IN () clause.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // For example, if the limit is 999 and there are 2500 keys, this loop calls itself with
      // chunks of 999, 999 and then 502 keys.
      ArrayMap<String, ArrayList<BillingPurchaseDetails>> _tmpInnerMap = new ArrayMap<String, ArrayList<BillingPurchaseDetails>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each chunk holds the outer map's own list objects, so the rows added during the
        // recursive calls land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipBillingPurchaseDetailsAscomMirorexMaxvpnDataEntityBillingPurchaseDetails(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<BillingPurchaseDetails>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; without this step any keys left over after the final full
      // chunk would receive no purchases.
      if(_tmpIndex > 0) {
        __fetchRelationshipBillingPurchaseDetailsAscomMirorexMaxvpnDataEntityBillingPurchaseDetails(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list fixes the positions 0 to 6 that the hard-coded indices below depend
    // on.
    _stringBuilder.append("SELECT `id`,`purchase_token`,`order_id`,`sku_id`,`purchase_time`,`original_json`,`sync_to_server` FROM `BillingPurchaseDetails` WHERE `sku_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, for example three keys give ?,?,? so the argument count
    // matches the bindings below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order starting at index 1; the order does not matter for IN, but
    // the count must equal _inputSize.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Opens no transaction of its own; skuRelatedPurchases calls this inside its read transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing, and in that case the method returns and
      // leaves every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sku_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indices match the order of the SELECT list above rather than being looked up by
      // name.
      final int _cursorIndexOfStaticID = 0;
      final int _cursorIndexOfPurchaseToken = 1;
      final int _cursorIndexOfOrderID = 2;
      final int _cursorIndexOfSkuID_1 = 3;
      final int _cursorIndexOfPurchaseTime = 4;
      final int _cursorIndexOfOriginalJson = 5;
      final int _cursorIndexOfSyncToServer = 6;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose sku_id is not a key in this map are skipped, which also drops rows with a
        // NULL sku_id.
        final ArrayList<BillingPurchaseDetails> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final BillingPurchaseDetails _item_1;
          _item_1 = new BillingPurchaseDetails();
          final int _tmpStaticID;
          _tmpStaticID = _cursor.getInt(_cursorIndexOfStaticID);
          _item_1.setStaticID(_tmpStaticID);
          final String _tmpPurchaseToken;
          if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
            _tmpPurchaseToken = null;
          } else {
            _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
          }
          _item_1.setPurchaseToken(_tmpPurchaseToken);
          final String _tmpOrderID;
          if (_cursor.isNull(_cursorIndexOfOrderID)) {
            _tmpOrderID = null;
          } else {
            _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
          }
          _item_1.setOrderID(_tmpOrderID);
          final String _tmpSkuID_1;
          if (_cursor.isNull(_cursorIndexOfSkuID_1)) {
            _tmpSkuID_1 = null;
          } else {
            _tmpSkuID_1 = _cursor.getString(_cursorIndexOfSkuID_1);
          }
          _item_1.setSkuID(_tmpSkuID_1);
          final long _tmpPurchaseTime;
          _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
          _item_1.setPurchaseTime(_tmpPurchaseTime);
          final String _tmpOriginalJson;
          if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
            _tmpOriginalJson = null;
          } else {
            _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
          }
          _item_1.setOriginalJson(_tmpOriginalJson);
          final boolean _tmpSyncToServer;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfSyncToServer);
          _tmpSyncToServer = _tmp != 0;
          _item_1.setSyncToServer(_tmpSyncToServer);
          // Adds the row to the list object shared with the caller, so no value is returned or put
          // back into the map.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // None of the entities here need type converters, so Room is given an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
