/*
 * Room entity for one subscription record: the raw status JSON, the product and purchase token,
 * and state flags and times. Room reaches each private field through its getter and setter, and
 * every field becomes a column of the same name, so renaming a field changes the table that
 * AppDatabase_Impl checks when the database opens.
 */
package com.mirorex.maxvpn.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored subscription state (table subscriptions), read by the billing checks in
 * BillingUtilities. A primaryKey of 0 lets the database pick the key.
 */
@Entity(tableName = "subscriptions")
public final class SubscriptionStatus {
  @PrimaryKey(autoGenerate = true)
  private int primaryKey = 0;

  /**
   * Nullable text column; the primitive booleans and longs below become NOT NULL INTEGER columns,
   * with booleans stored as 0 or 1.
   */
  private String subscriptionStatusJson;

  private boolean subAlreadyOwned;

  private boolean isLocalPurchase;

  private String product;

  private String purchaseToken;

  private boolean isEntitlementActive;

  private boolean willRenew;

  /**
   * Starts at 0, so a record that is never given an end time stores 0 rather than null in its NOT
   * NULL column.
   */
  private long activeUntilMillisec = 0;

  private boolean isGracePeriod;

  private boolean isAccountHold;

  private boolean isPaused;

  private boolean isAcknowledged;

  /**
   * Like activeUntilMillisec, this holds 0 until it is set.
   */
  private long autoResumeTimeMillis = 0;

  /**
   * Room uses this setter to fill in the key when it reads a row.
   */
  public int getPrimaryKey() { return primaryKey; }

  public void setPrimaryKey(int primaryKey) { this.primaryKey = primaryKey; }

  public String getSubscriptionStatusJson() { return subscriptionStatusJson; }

  public void setSubscriptionStatusJson(String subscriptionStatusJson) { this.subscriptionStatusJson = subscriptionStatusJson; }

  public boolean getSubAlreadyOwned() { return subAlreadyOwned; }

  public void setSubAlreadyOwned(boolean subAlreadyOwned) { this.subAlreadyOwned = subAlreadyOwned; }

  /**
   * The field already starts with is, so the getter keeps that name and the setter drops the
   * prefix.
   */
  public boolean isLocalPurchase() { return isLocalPurchase; }

  public void setLocalPurchase(boolean localPurchase) { isLocalPurchase = localPurchase; }

  public String getProduct() { return product; }

  public void setProduct(String product) { this.product = product; }

  public String getPurchaseToken() { return purchaseToken; }

  public void setPurchaseToken(String purchaseToken) { this.purchaseToken = purchaseToken; }

  public boolean isEntitlementActive() { return isEntitlementActive; }

  public void setEntitlementActive(boolean entitlementActive) { isEntitlementActive = entitlementActive; }

  /**
   * Booleans whose names do not start with is use get-prefixed getters, as getSubAlreadyOwned
   * does.
   */
  public boolean getWillRenew() { return willRenew; }

  public void setWillRenew(boolean willRenew) { this.willRenew = willRenew; }

  public long getActiveUntilMillisec() { return activeUntilMillisec; }

  public void setActiveUntilMillisec(long activeUntilMillisec) { this.activeUntilMillisec = activeUntilMillisec; }

  public boolean isGracePeriod() { return isGracePeriod; }

  public void setGracePeriod(boolean gracePeriod) { isGracePeriod = gracePeriod; }

  public boolean isAccountHold() { return isAccountHold; }

  public void setAccountHold(boolean accountHold) { isAccountHold = accountHold; }

  public boolean isPaused() { return isPaused; }

  public void setPaused(boolean paused) { isPaused = paused; }

  public boolean isAcknowledged() { return isAcknowledged; }

  public void setAcknowledged(boolean acknowledged) { isAcknowledged = acknowledged; }

  public long getAutoResumeTimeMillis() { return autoResumeTimeMillis; }

  public void setAutoResumeTimeMillis(long autoResumeTimeMillis) { this.autoResumeTimeMillis = autoResumeTimeMillis; }
}
