/*
 * Checks what the app shows around the connect screen when the remote config asks for an update,
 * an installer check and two reminders. These are the dialogs at start, the alarms armed when the
 * activity pauses, the notifications those alarms post, and the exit dialog on back. The overrides
 * are set once for the class and cleared after it, while singletons reset after each test.
 * startConnectScreen waits for the config, agrees to the terms and gives posted work half a second
 * of looper time. Dialog content is read as text by walking each dialog's view tree.
 */
package com.mirorex.maxvpn

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mirorex.maxvpn.data.helper.PreferenceHelper
import com.mirorex.maxvpn.presentation.App
import com.mirorex.maxvpn.presentation.demoui.DemoUIActivity
import com.mirorex.maxvpn.presentation.demoui.connection.ConnectFragment
import com.mirorex.maxvpn.presentation.demoui.servers.ServersTabFragment
import com.mirorex.maxvpn.utils.alarm.ScheduledNotification
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer

/** Update dialog and installer check, reminder notifications, exit dialog. */
@RunWith(RobolectricTestRunner::class)
class RemindersAndDialogsTest {
    companion object {
        /** What the remote config says for every test here: it is fetched as each test's App starts. */
        @BeforeClass @JvmStatic fun servers() {
            startStubServers()
            // Version 66 is above the app's 65. The two reminders fall one day on at 9:30 and two
            // days on at 18:45.
            StubServer.REMOTE_CONFIG_OVERRIDES += mapOf(
                "remote_new_version" to "66",
                "remote_check_install_from_google_play" to "true",
                "local_notification_remind" to """[
                  {"title":"noti_churn_user_title_2","message":"noti_churn_user_msg_2","trigger_offset_days":1,"trigger_hour":9,"trigger_minute":30,"target_screen":"dashboard"},
                  {"title":"noti_churn_user_title_3","message":"noti_churn_user_msg_3","trigger_offset_days":2,"trigger_hour":18,"trigger_minute":45,"target_screen":"FAQ"}]""",
            )
        }

        @AfterClass @JvmStatic fun clearRemoteConfig() = StubServer.REMOTE_CONFIG_OVERRIDES.clear()
    }

    @After fun reset() = resetSingletons()

    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun startConnectScreen(): ActivityController<DemoUIActivity> {
        waitUntil { app.keyEncrypt.isNotEmpty() } // the remote config is fetched and active
        PreferenceHelper.setAgreeTermAndPrivacy(true)
        val controller = Robolectric.buildActivity(DemoUIActivity::class.java).setup()
        controller.get().shown<ConnectFragment>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return controller
    }

    /**
     * Depth-first walk: a TextView, and so also a Button, gives its text; a group gives its
     * children's texts in order; any other view gives none.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * getShownDialogs also keeps dismissed dialogs, so only those still showing are read.
     */
    private fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }

    @Test
    fun updateDialogShowsAndOnlyAGooglePlayInstallPassesTheInstallerCheck() {
        val update = app.getString(R.string.lbl_new_version)
        val notFromPlay = app.getString(R.string.error_app_not_intall_from_google)
        // installed from elsewhere: the blocking dialog, and the update dialog (remote version 66 > 65)
        startConnectScreen()
        assertTrue(dialogTexts().containsAll(listOf(update, notFromPlay)))
        // an update that is not forced (remote_focus_update false) can be dismissed
        assertTrue(shadowOf(ShadowDialog.getShownDialogs().first { update in texts(it.window!!.decorView) }).isCancelable)
        // Dismissing everything here keeps the first round's dialogs out of the second round's
        // texts.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        // installed by Google Play: the check passes
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        // With the installer set to the Play Store package, this second connect screen passes the
        // check. The update dialog still shows, since the remote version is unchanged.
        startConnectScreen()
        assertTrue(update in dialogTexts())
        assertFalse(notFromPlay in dialogTexts())
    }

    @Test
    fun leavingTheAppArmsTheConfiguredReminderWhichPostsItsTextAndArmsTheNext() {
        // without the exact-alarm permission (the default on newer versions) an inexact alarm is set
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        // Exact alarms are refused while the screen pauses, so the reminder is armed inexactly.
        // They are allowed again before the alarms are read.
        startConnectScreen().pause()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val minute = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // Each call recomputes the expected time from now, so both offsets count from the current
        // day. Times are compared to the minute, because expected keeps the current seconds.
        fun fireNext(days: Int, hour: Int, min: Int): Notification {
            val alarm = alarms.peekNextScheduledAlarm()!!
            val expected = Calendar.getInstance().apply { add(Calendar.DATE, days); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, min) }
            assertEquals(minute.format(expected.time), minute.format(alarm.triggerAtTime))
            alarms.fireAlarm(alarm)
            // Idling the main looper lets the fired alarm's work run and post its notification.
            shadowOf(Looper.getMainLooper()).idle()
            // Both reminders use the same notification id, so each posted one replaces the
            // previous.
            return notifications.getNotification(ScheduledNotification.scheduledNotificationId)
        }
        // Worked: the first reminder is due tomorrow at 09:30, and firing it arms the second, due
        // two days from today at 18:45.
        fireNext(1, 9, 30).extras.let {
            assertEquals(app.getString(R.string.noti_churn_user_title_2), it.getString(Notification.EXTRA_TITLE))
            assertEquals(app.getString(R.string.noti_churn_user_msg_2), it.getCharSequence(Notification.EXTRA_TEXT).toString())
        }
        fireNext(2, 18, 45).extras.let {
            assertEquals(app.getString(R.string.noti_churn_user_title_3), it.getString(Notification.EXTRA_TITLE))
        }
        // the last reminder of the config arms none
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun backOnTheConnectScreenShowsTheExitDialogWhoseNeverShowAgainIsStored() {
        // An exit dialog is any shown dialog that holds the never-show-again checkbox.
        fun exitDialogs() = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.cb_never_show_again) != null }
        fun back(activity: DemoUIActivity) {
            activity.onBackPressed()
            // 200 ms of looper time lets the navigation or dialog from the back press appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        val first = startConnectScreen().get()
        // back on the server list returns to the connect screen, without the exit dialog
        first.shown<ConnectFragment>().mDataBinding.cvCountrySelection.performClick()
        first.shown<ServersTabFragment>()
        back(first)
        first.shown<ConnectFragment>()
        assertTrue(exitDialogs().isEmpty())

        back(first)
        val dialog = exitDialogs().single() as AlertDialog
        assertTrue(dialog.isShowing)
        // Ticking the box stores the flag at once, before the positive button is pressed.
        dialog.findViewById<CheckBox>(R.id.cb_never_show_again)!!.performClick()
        assertFalse(PreferenceHelper.canShowExitDialog())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { first.isFinishing }

        val second = startConnectScreen().get()
        back(second)
        // The stored flag makes the second back press finish at once. The dialog count stays 1
        // because only the first activity showed one.
        assertTrue(second.isFinishing)
        assertEquals(1, exitDialogs().size)
    }
}
