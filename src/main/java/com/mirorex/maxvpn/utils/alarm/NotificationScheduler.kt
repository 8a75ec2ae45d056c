package com.mirorex.maxvpn.utils.alarm

/**
 * Declares channel setup, scheduling and cancellation, plus a reset flag.
 */
interface NotificationScheduler {
    fun createNotificationChannel()
    fun setScheduler()
    fun cancelScheduler()
    var needToResetScheduler: Boolean
    fun needToResetScheduler(): Boolean
    fun markResetScheduler()
}
