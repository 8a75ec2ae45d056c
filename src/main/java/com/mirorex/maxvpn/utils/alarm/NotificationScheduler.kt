package com.mirorex.maxvpn.utils.alarm

/**
 * Declares channel setup, scheduling and cancellation, plus a reset flag that is written and read
 * through separate methods.
 */
interface NotificationScheduler {
    fun createNotificationChannel()
    fun setScheduler()
    fun cancelScheduler()
    fun setNeedToResetScheduler(value: Boolean)
    fun needToResetScheduler(): Boolean
    fun markResetScheduler()
    fun getNeedToResetScheduler(): Boolean
}
