/*
 * Shows a chain of reminder notifications described by a JSON list read from the
 * LocalNotificationRemindPref preferences. Each time the alarm fires, onReceive reads the stored
 * remind count and shows the entry at that index, with its title and message taken as string
 * resource names. It then increments the count and, if another entry remains, calls
 * scheduleNotification for that entry's time. The count and the next fire time (-1 meaning none
 * pending) are kept in the same preferences file. Scheduling and cancelling build matching
 * broadcast PendingIntents, so a new schedule replaces the previous alarm rather than adding one.
 */
package com.mirorex.maxvpn.utils.alarm

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.presentation.demoui.DemoUIActivity
import com.mirorex.maxvpn.utils.log.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import org.json.JSONArray

class ScheduledNotification : BroadcastReceiver() {
    companion object {
        const val PREF_NAME = "LocalNotificationRemindPref"
        const val secondsToFireLocalNotification = 10
        /**
         * Serves as both the broadcast request code and the notification id, so each new reminder
         * replaces any still on screen.
         */
        const val scheduledNotificationId = 9999
        /**
         * On O and later, a channel with this id must already exist for the notification to
         * appear.
         */
        const val scheduledNotificationChannelId = "ScheduledNotification"
        const val scheduledNotificationDebugMode = false

        /**
         * Resolves a resource name such as "noti_churn_user_title_1" at runtime. An unknown name
         * yields id 0, and getString then throws Resources.NotFoundException.
         */
        fun getString(context: Context, stringId: String): String {
            val resId = context.applicationContext.resources.getIdentifier(
                stringId,
                "string",
                context.packageName
            )
            return context.applicationContext.getString(resId)
        }

        /**
         * The built-in three-entry list is used only when the stored text is absent or empty.
         * Non-empty text that is not valid JSON makes JSONArray throw JSONException.
         */
        fun getConfig(context: Context): JSONArray {
            val preferences: SharedPreferences =
                context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            val configText = preferences.getString("local_notification_remind", "") ?: ""
            return if (configText.isEmpty()) {
                // Each entry holds resource names for the title and message, a day offset, an hour
                // and minute of day, and a target_screen value that sendNotification either opens
                // as a URL or passes to the activity.
                JSONArray(
                    "[\n" +
                            "  {\n" +
                            "    \"title\": \"noti_churn_user_title_1\",\n" + // title
                            "    \"message\": \"noti_churn_user_msg_1\",\n" + // message
                            "    \"trigger_offset_days\": 3,\n" +            // trigger_offset_days
                            "    \"trigger_hour\": 10,\n" +                  // trigger_hour
                            "    \"trigger_minute\": 0,\n" +                 // trigger_minute
                            "    \"target_screen\": \"product_list\"\n" +    // target_screen
                            "  },\n" +
                            "  {\n" +
                            "    \"title\": \"noti_churn_user_title_2\",\n" +
                            "    \"message\": \"noti_churn_user_msg_2\",\n" +
                            "    \"trigger_offset_days\": 3,\n" +
                            "    \"trigger_hour\": 10,\n" +
                            "    \"trigger_minute\": 0,\n" +
                            "    \"target_screen\": \"dashboard\"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"title\": \"noti_churn_user_title_3\",\n" +
                            "    \"message\": \"noti_churn_user_msg_3\",\n" +
                            "    \"trigger_offset_days\": 3,\n" +
                            "    \"trigger_hour\": 10,\n" +
                            "    \"trigger_minute\": 0,\n" +
                            "    \"target_screen\": \"FAQ\"\n" +
                            "  }\n" +
                            "]"
                )
            } else {
                JSONArray(configText)
            }
        }

        /**
         * The count is the index of the next config entry to show; it is 0 before any reminder has
         * fired.
         */
        fun getRemindCount(context: Context): Int {
            val preferences: SharedPreferences =
                context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            return preferences.getInt("count", 0)
        }

        fun updateRemindCount(context: Context, count: Int) {
            val preferences: SharedPreferences =
                context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            preferences.edit().putInt("count", count).apply()
        }

        /**
         * Stores the fire time in epoch milliseconds, as passed to AlarmManager.
         */
        fun updateNextTimeNotification(context: Context, time: Long) {
            val preferences: SharedPreferences =
                context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            preferences.edit().putLong("notification_time", time).apply()
        }

        /**
         * Returns -1 when no time has been stored or the last one was cleared.
         */
        fun getNextTimeNotification(context: Context): Long {
            val preferences: SharedPreferences =
                context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            return preferences.getLong("notification_time", -1)
        }

        fun markNotificationDone(context: Context) {
            updateNextTimeNotification(context, -1)
        }

        /**
         * Cancelling first writes -1 to the stored time, so storing the new time must come after
         * it or the new time would be wiped.
         */
        fun scheduleNotification(context: Context, time: Long) {
            cancelScheduleNotification(context)
            updateNextTimeNotification(context, time)
            val intent = Intent(context.applicationContext, ScheduledNotification::class.java)
            // The request code and target component must match those in cancelScheduleNotification
            // so that AlarmManager treats both as the same alarm.
            val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                context.applicationContext,
                scheduledNotificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Below M no alarm is set at all, though the time is still stored. On S and later,
            // without exact-alarm permission, an inexact alarm is set instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        // Handle exact alarm scheduling here
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            time,
                            pendingIntent
                        )
                    } else alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent)
                } else {
                    // From M up to before S, exact alarms need no permission check.
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        time,
                        pendingIntent
                    )
                }
            }
        }

        /**
         * Builds a PendingIntent equal to the scheduled one, so cancel removes that alarm. It then
         * clears the stored time even if no alarm was set.
         */
        fun cancelScheduleNotification(context: Context) {
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context.applicationContext, ScheduledNotification::class.java)
            alarmManager.cancel(
                PendingIntent.getBroadcast(
                    context.applicationContext,
                    scheduledNotificationId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            markNotificationDone(context)
        }

        fun sendNotification(
            context: Context,
            channelId: String,
            title: String,
            message: String,
            targetScreen: String
        ) {
            // A target starting with "http" opens in whatever app handles the URL. Any other
            // value, including empty, opens DemoUIActivity with the value as the target_screen
            // extra.
            val notificationIntent = if (targetScreen.startsWith("http")) {
                Intent(Intent.ACTION_VIEW, Uri.parse(targetScreen))
            } else {
                val activityIntent = Intent(context, DemoUIActivity::class.java)
                activityIntent.putExtra("target_screen", targetScreen)
                activityIntent
            }

            // Request code 0 with FLAG_UPDATE_CURRENT means a later notification replaces the
            // extras of the earlier PendingIntent instead of creating a new one.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_app_icon_white)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true) // Automatically cancel the notification when clicked
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setChannelId(channelId)
                .setContentIntent(pendingIntent)
            // Defaults and priority affect only devices below O; on O and later the channel's
            // settings apply.
            builder.setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_SOUND)
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
            val notification = builder.build()
            manager.notify(scheduledNotificationId, notification)
        }
    }

    /**
     * Each firing shows one entry and then schedules the next, so the whole chain advances one
     * alarm at a time.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.d("ScheduledNotification onReceive")
        if (context == null || intent == null) return
        // Show the current notification from the config, then schedule the next one if any
        val remindCount = getRemindCount(context)
        val config = getConfig(context)
        // When the count has reached the list length (for example 3 with the default list), the
        // count resets to 0 and nothing is shown or scheduled.
        if (config == null || remindCount >= config.length()) {
            updateRemindCount(context, 0)
            return
        }
        val title = getString(
            context, config.optJSONObject(remindCount).optString("title") ?: "title"
        )
        val message = getString(
            context, config.optJSONObject(remindCount).optString("message") ?: "message"
        )
        // optString returns an empty string for a missing key, which leads to the DemoUIActivity
        // branch in sendNotification.
        val targetScreen = config.optJSONObject(remindCount).optString("target_screen")

        sendNotification(
            context,
            scheduledNotificationChannelId,
            title,
            message,
            targetScreen ?: ""
        )


        // The count advances only after the notification is posted, so the stored value always
        // names the next entry to show.
        val newRemindCount = remindCount + 1
        updateRemindCount(context, newRemindCount)

        // Set new scheduled notification
        if (newRemindCount < config.length()) {
            // The time is now plus the day offset, then moved to the given hour and minute. For
            // example, at 14:30 on day 1 with offset 3, adding 259200 seconds gives day 4 at
            // 14:30, and setting 10:00:00 gives day 4 at 10:00.
            val calendar = Calendar.getInstance()
            val addDays = config.optJSONObject(newRemindCount)
                .optDouble("trigger_offset_days", 1.0)
            val triggerHour = config.optJSONObject(newRemindCount).optInt("trigger_hour", 1)
            val triggerMinute =
                config.optJSONObject(newRemindCount).optInt("trigger_minute", 0)

            // Fractional offsets work because they are converted to seconds (0.5 days is 43200).
            // An offset of 0 with an hour already past puts the time in the past, and AlarmManager
            // then fires it right away.
            calendar.add(Calendar.SECOND, (addDays * 24 * 60 * 60).toInt())
            calendar.set(Calendar.HOUR_OF_DAY, triggerHour)
            calendar.set(Calendar.MINUTE, triggerMinute)
            // Milliseconds are left as they were, so the fire time can be up to a second past the
            // minute.
            calendar.set(Calendar.SECOND, 0)
            val time = calendar.time
            // The date format is used only for the log line and has no effect on scheduling.
            val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            Logger.d("setScheduler Target: ${dateFormat.format(time)}")
            scheduleNotification(context, time.time)
        }
    }
}
