/*
 * Stand-in for Google Mobile Ads' RewardItem: the reward a rewarded ad grants; its one caller
 * reads nothing of it.
 */
package com.google.android.gms.ads.rewarded;

/**
 * Declares no methods, unlike Google Mobile Ads, whose RewardItem has getAmount and getType.
 */
public interface RewardItem {
}
