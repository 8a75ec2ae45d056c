/*
 * Room's generated backing for AppDatabase. It creates, drops and checks six tables: two billing
 * tables, traffic, subscriptions, servers and apps. It also hands out one lazily built DAO for
 * each. createOpenHelper wires a RoomOpenHelper delegate into the SQLite helper factory. When the
 * file opens, Room calls createAllTables for a new file, dropAllTables on a destructive path, and
 * onValidateSchema to compare every table with what the entities expect. createInvalidationTracker
 * names the tables watched for change notifications, clearAllTables empties them all, and the DAO
 * getters build each implementation on first use under the database lock.
 */
package com.mirorex.maxvpn.data.room;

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

import com.mirorex.maxvpn.data.room.dao.AppDao;
import com.mirorex.maxvpn.data.room.dao.AppDao_Impl;
import com.mirorex.maxvpn.data.room.dao.BillingDao;
import com.mirorex.maxvpn.data.room.dao.BillingDao_Impl;
import com.mirorex.maxvpn.data.room.dao.ServerDao;
import com.mirorex.maxvpn.data.room.dao.ServerDao_Impl;
import com.mirorex.maxvpn.data.room.dao.SubscriptionStatusDao;
import com.mirorex.maxvpn.data.room.dao.SubscriptionStatusDao_Impl;
import com.mirorex.maxvpn.data.room.dao.TrafficDao;
import com.mirorex.maxvpn.data.room.dao.TrafficDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room-backed AppDatabase, version 10. Room.databaseBuilder finds it by name. An older or
 * mismatching schema is dropped and rebuilt (fallbackToDestructiveMigration).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile, so a thread that reads it outside the lock sees a fully built
  // instance; the getters below fill each field at most once.
  private volatile TrafficDao _trafficDao;

  private volatile SubscriptionStatusDao _subscriptionStatusDao;

  private volatile BillingDao _billingDao;

  private volatile AppDao _appDao;

  private volatile ServerDao _serverDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries the schema version. RoomOpenHelper compares it with the file's stored
    // version to choose between creating, migrating and plainly opening, and it uses the identity
    // hash passed at the end to detect a file whose schema no longer matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only on a new, empty file. Each statement must match the entity annotations column
        // for column, because onValidateSchema checks the same names, types, nullability and key
        // positions; changing an entity means changing both places, the version and the identity
        // hash together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BillingSkuDetails` (`sku_id` TEXT NOT NULL, `sku_type` TEXT, `sku_price` TEXT, `original_json` TEXT, PRIMARY KEY(`sku_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BillingPurchaseDetails` (`id` INTEGER NOT NULL, `purchase_token` TEXT NOT NULL, `order_id` TEXT NOT NULL, `sku_id` TEXT NOT NULL, `purchase_time` INTEGER NOT NULL, `original_json` TEXT NOT NULL, `sync_to_server` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_vpn_traffic` (`id` INTEGER NOT NULL, `byteUse` INTEGER NOT NULL, `last_time` INTEGER NOT NULL, `total_free_bytes` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // subscriptions is the only table with AUTOINCREMENT, so SQLite never hands out a key
        // again after its row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscriptionStatusJson` TEXT, `subAlreadyOwned` INTEGER NOT NULL, `isLocalPurchase` INTEGER NOT NULL, `product` TEXT, `purchaseToken` TEXT, `isEntitlementActive` INTEGER NOT NULL, `willRenew` INTEGER NOT NULL, `activeUntilMillisec` INTEGER NOT NULL, `isGracePeriod` INTEGER NOT NULL, `isAccountHold` INTEGER NOT NULL, `isPaused` INTEGER NOT NULL, `isAcknowledged` INTEGER NOT NULL, `autoResumeTimeMillis` INTEGER NOT NULL)");
        // vpnConfig is the one nullable text column of vpnServer; is_selected, source and
        // isConfigFree are stored as NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vpnServer` (`id` INTEGER NOT NULL, `hostName` TEXT NOT NULL, `country_code` TEXT NOT NULL, `city` TEXT NOT NULL, `ip` TEXT NOT NULL, `quality` INTEGER NOT NULL, `vip_level` INTEGER NOT NULL, `vpnConfig` TEXT, `is_selected` INTEGER NOT NULL, `source` INTEGER NOT NULL, `isConfigFree` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `apps` (`packageName` TEXT NOT NULL, `_name` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, `is_smart_app` INTEGER NOT NULL, `is_system_app` INTEGER NOT NULL, `is_auto_start` INTEGER NOT NULL, `is_disallow` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        // room_master_table records the identity hash, and on later opens RoomOpenHelper reads it
        // back and compares it with the hash this delegate was built with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, so running creation again cannot add a second
        // hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '78ddb7a769cdb71501f023f6614dd37a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every entity table but leaves room_master_table, whose row the createAllTables
        // that follows on the destructive path rewrites.
        _db.execSQL("DROP TABLE IF EXISTS `BillingSkuDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `BillingPurchaseDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_vpn_traffic`");
        _db.execSQL("DROP TABLE IF EXISTS `subscriptions`");
        _db.execSQL("DROP TABLE IF EXISTS `vpnServer`");
        _db.execSQL("DROP TABLE IF EXISTS `apps`");
        // mCallbacks holds the callbacks added on the database builder and is null when none were
        // added; each one is told after the tables are gone, so it can react to the lost data.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Called once, after createAllTables, for a newly created file, so builder callbacks see
        // empty tables here.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set and the invalidation tracker initialised before the callbacks run,
        // so that a callback that queries or writes through Room already has a working connection
        // and change tracking.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migrations run; this schema has no FTS
        // tables, so there are none to remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked the same way: build the expected TableInfo from columns, foreign
        // keys and indices, read the actual one from the file, and stop at the first table that
        // differs. A Column holds its name, SQL type, NOT NULL flag, position in the primary key
        // (1 for the first key column, 0 for none) and default value; no table here has foreign
        // keys or indices.
        final HashMap<String, TableInfo.Column> _columnsBillingskudetails = new HashMap<String, TableInfo.Column>(4);
        // sku_id is NOT NULL and sits at position 1 of the primary key, the table's only key
        // column; the other three columns allow null.
        _columnsBillingskudetails.put("sku_id", new TableInfo.Column("sku_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingskudetails.put("sku_type", new TableInfo.Column("sku_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingskudetails.put("sku_price", new TableInfo.Column("sku_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingskudetails.put("original_json", new TableInfo.Column("original_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillingskudetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillingskudetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBillingskudetails = new TableInfo("BillingSkuDetails", _columnsBillingskudetails, _foreignKeysBillingskudetails, _indicesBillingskudetails);
        // TableInfo.read reports a table that is missing from the file as having no columns, which
        // then fails the equals check.
        final TableInfo _existingBillingskudetails = TableInfo.read(_db, "BillingSkuDetails");
        // A false result makes Room raise an error with this text when the file is opened, so a
        // stale schema fails at open rather than at the first query.
        if (! _infoBillingskudetails.equals(_existingBillingskudetails)) {
          // The message names the table and its entity class, then the expected and the found
          // layouts.
          return new RoomOpenHelper.ValidationResult(false, "BillingSkuDetails(com.mirorex.maxvpn.data.entity.BillingSkuDetails).\n"
                  + " Expected:\n" + _infoBillingskudetails + "\n"
                  + " Found:\n" + _existingBillingskudetails);
        }
        // Unlike BillingSkuDetails, every column of BillingPurchaseDetails is NOT NULL, matching
        // its create statement.
        final HashMap<String, TableInfo.Column> _columnsBillingpurchasedetails = new HashMap<String, TableInfo.Column>(7);
        _columnsBillingpurchasedetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingpurchasedetails.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingpurchasedetails.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingpurchasedetails.put("sku_id", new TableInfo.Column("sku_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingpurchasedetails.put("purchase_time", new TableInfo.Column("purchase_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingpurchasedetails.put("original_json", new TableInfo.Column("original_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingpurchasedetails.put("sync_to_server", new TableInfo.Column("sync_to_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillingpurchasedetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillingpurchasedetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBillingpurchasedetails = new TableInfo("BillingPurchaseDetails", _columnsBillingpurchasedetails, _foreignKeysBillingpurchasedetails, _indicesBillingpurchasedetails);
        final TableInfo _existingBillingpurchasedetails = TableInfo.read(_db, "BillingPurchaseDetails");
        if (! _infoBillingpurchasedetails.equals(_existingBillingpurchasedetails)) {
          return new RoomOpenHelper.ValidationResult(false, "BillingPurchaseDetails(com.mirorex.maxvpn.data.entity.BillingPurchaseDetails).\n"
                  + " Expected:\n" + _infoBillingpurchasedetails + "\n"
                  + " Found:\n" + _existingBillingpurchasedetails);
        }
        // tb_vpn_traffic is checked against the VPNTraffic entity, and all four of its columns are
        // NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsTbVpnTraffic = new HashMap<String, TableInfo.Column>(4);
        _columnsTbVpnTraffic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVpnTraffic.put("byteUse", new TableInfo.Column("byteUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVpnTraffic.put("last_time", new TableInfo.Column("last_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVpnTraffic.put("total_free_bytes", new TableInfo.Column("total_free_bytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbVpnTraffic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbVpnTraffic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbVpnTraffic = new TableInfo("tb_vpn_traffic", _columnsTbVpnTraffic, _foreignKeysTbVpnTraffic, _indicesTbVpnTraffic);
        final TableInfo _existingTbVpnTraffic = TableInfo.read(_db, "tb_vpn_traffic");
        if (! _infoTbVpnTraffic.equals(_existingTbVpnTraffic)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_vpn_traffic(com.mirorex.maxvpn.data.entity.VPNTraffic).\n"
                  + " Expected:\n" + _infoTbVpnTraffic + "\n"
                  + " Found:\n" + _existingTbVpnTraffic);
        }
        // The 14 subscriptions columns mirror SubscriptionStatus: its three string fields are
        // nullable, and every boolean and long is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSubscriptions = new HashMap<String, TableInfo.Column>(14);
        _columnsSubscriptions.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("subscriptionStatusJson", new TableInfo.Column("subscriptionStatusJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("subAlreadyOwned", new TableInfo.Column("subAlreadyOwned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("isLocalPurchase", new TableInfo.Column("isLocalPurchase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("product", new TableInfo.Column("product", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("isEntitlementActive", new TableInfo.Column("isEntitlementActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("willRenew", new TableInfo.Column("willRenew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("activeUntilMillisec", new TableInfo.Column("activeUntilMillisec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("isGracePeriod", new TableInfo.Column("isGracePeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("isAccountHold", new TableInfo.Column("isAccountHold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("isPaused", new TableInfo.Column("isPaused", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("isAcknowledged", new TableInfo.Column("isAcknowledged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("autoResumeTimeMillis", new TableInfo.Column("autoResumeTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscriptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscriptions = new TableInfo("subscriptions", _columnsSubscriptions, _foreignKeysSubscriptions, _indicesSubscriptions);
        final TableInfo _existingSubscriptions = TableInfo.read(_db, "subscriptions");
        if (! _infoSubscriptions.equals(_existingSubscriptions)) {
          return new RoomOpenHelper.ValidationResult(false, "subscriptions(com.mirorex.maxvpn.data.entity.SubscriptionStatus).\n"
                  + " Expected:\n" + _infoSubscriptions + "\n"
                  + " Found:\n" + _existingSubscriptions);
        }
        // vpnServer maps to the Server entity, and only vpnConfig may be null.
        final HashMap<String, TableInfo.Column> _columnsVpnserver = new HashMap<String, TableInfo.Column>(11);
        _columnsVpnserver.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnserver.put("hostName", new TableInfo.Column("hostName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnserver.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnserver.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnserver.put("ip", new TableInfo.Column("ip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnserver.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnserver.put("vip_level", new TableInfo.Column("vip_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnserver.put("vpnConfig", new TableInfo.Column("vpnConfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnserver.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnserver.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpnserver.put("isConfigFree", new TableInfo.Column("isConfigFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVpnserver = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVpnserver = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVpnserver = new TableInfo("vpnServer", _columnsVpnserver, _foreignKeysVpnserver, _indicesVpnserver);
        final TableInfo _existingVpnserver = TableInfo.read(_db, "vpnServer");
        if (! _infoVpnserver.equals(_existingVpnserver)) {
          return new RoomOpenHelper.ValidationResult(false, "vpnServer(com.mirorex.maxvpn.data.entity.Server).\n"
                  + " Expected:\n" + _infoVpnserver + "\n"
                  + " Found:\n" + _existingVpnserver);
        }
        // apps is keyed by the packageName text rather than by a number, so each package can be
        // stored only once.
        final HashMap<String, TableInfo.Column> _columnsApps = new HashMap<String, TableInfo.Column>(7);
        _columnsApps.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("_name", new TableInfo.Column("_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("is_smart_app", new TableInfo.Column("is_smart_app", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("is_system_app", new TableInfo.Column("is_system_app", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("is_auto_start", new TableInfo.Column("is_auto_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("is_disallow", new TableInfo.Column("is_disallow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApps = new TableInfo("apps", _columnsApps, _foreignKeysApps, _indicesApps);
        final TableInfo _existingApps = TableInfo.read(_db, "apps");
        if (! _infoApps.equals(_existingApps)) {
          return new RoomOpenHelper.ValidationResult(false, "apps(com.mirorex.maxvpn.data.entity.AppInfor).\n"
                  + " Expected:\n" + _infoApps + "\n"
                  + " Found:\n" + _existingApps);
        }
        // Reached only when all six tables match, and the open then goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "78ddb7a769cdb71501f023f6614dd37a", "fccb909cc07644367a8a8625795b8856");
    // The file name comes from the builder configuration, and a null name gives an in-memory
    // database. The file is not opened here; that happens on first access, when the callback above
    // runs.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // sqliteOpenHelperFactory is whatever the builder chose, framework SQLite by default, and it
    // builds the helper from the name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty; writes to the six
    // tables listed notify the observers of queries that read them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BillingSkuDetails","BillingPurchaseDetails","tb_vpn_traffic","subscriptions","vpnServer","apps");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Fetching the writable database opens the file, which runs the create or validation path
    // above if it has not run yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so either every table is emptied or, if one delete
      // fails, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BillingSkuDetails`");
      _db.execSQL("DELETE FROM `BillingPurchaseDetails`");
      _db.execSQL("DELETE FROM `tb_vpn_traffic`");
      _db.execSQL("DELETE FROM `subscriptions`");
      _db.execSQL("DELETE FROM `vpnServer`");
      _db.execSQL("DELETE FROM `apps`");
      // Without this mark, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even after a failure: a full WAL checkpoint moves the deletions into the main
      // file, and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so the
      // inTransaction check skips it when the caller holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists, for each DAO, the type converter classes its implementation needs; Room checks that
    // the builder supplied each one.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TrafficDao.class, TrafficDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionStatusDao.class, SubscriptionStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BillingDao.class, BillingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppDao.class, AppDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServerDao.class, ServerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so any move between versions depends on what the builder
    // was given.
    return new ArrayList<Migration>();
  }

  @Override
  public TrafficDao trafficDao() {
    // Double-checked locking: once the DAO is built, the unlocked read serves every call, and the
    // second check under the lock stops two threads from both building a TrafficDao_Impl. The
    // other DAO getters follow the same pattern.
    if (_trafficDao != null) {
      return _trafficDao;
    } else {
      synchronized(this) {
        if(_trafficDao == null) {
          // The DAO is given this database, so its queries go through the same open helper and
          // invalidation tracker.
          _trafficDao = new TrafficDao_Impl(this);
        }
        return _trafficDao;
      }
    }
  }

  @Override
  public SubscriptionStatusDao subscriptionStatusDao() {
    if (_subscriptionStatusDao != null) {
      return _subscriptionStatusDao;
    } else {
      synchronized(this) {
        if(_subscriptionStatusDao == null) {
          _subscriptionStatusDao = new SubscriptionStatusDao_Impl(this);
        }
        return _subscriptionStatusDao;
      }
    }
  }

  @Override
  public BillingDao billingDao() {
    if (_billingDao != null) {
      return _billingDao;
    } else {
      synchronized(this) {
        if(_billingDao == null) {
          _billingDao = new BillingDao_Impl(this);
        }
        return _billingDao;
      }
    }
  }

  @Override
  public AppDao appDao() {
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        if(_appDao == null) {
          _appDao = new AppDao_Impl(this);
        }
        return _appDao;
      }
    }
  }

  @Override
  public ServerDao serverDao() {
    if (_serverDao != null) {
      return _serverDao;
    } else {
      synchronized(this) {
        if(_serverDao == null) {
          _serverDao = new ServerDao_Impl(this);
        }
        return _serverDao;
      }
    }
  }
}
