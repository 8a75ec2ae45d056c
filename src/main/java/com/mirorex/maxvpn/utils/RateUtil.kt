/*
 * Sends the user to the app's store listing, either at once or after a dark-themed rating dialog.
 * showRate checks the activity state and a stored preference before building the dialog. Its
 * positive button hands off to forceShowRate, which tries the market scheme first and falls back
 * to the web listing.
 */
package com.mirorex.maxvpn.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.mirorex.maxvpn.BuildConfig
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.data.helper.PreferenceHelper

object RateUtil {
    /**
     * Opens the app's store page: the Play Store app, or the web listing when no store app is
     * installed.
     */
    fun forceShowRate(activity: Activity) {
        try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${BuildConfig.APPLICATION_ID}"))
            )
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}")
                )
            )
        }
    }

    /**
     * Asks for a rating when PreferenceHelper.isShowRateDialog allows it; agreeing opens the store
     * page.
     */
    fun showRate(activity: AppCompatActivity) {
        // A finishing activity cannot host a dialog window, so it returns before building one. The
        // negative button has no handler here, so it only dismisses the dialog.
        if (activity.isFinishing || !PreferenceHelper.isShowRateDialog()) return
        MaterialDialog.Builder(activity)
            .theme(Theme.DARK)
            .title(R.string.title_rate_app)
            .content(R.string.msg_rate_app)
            .positiveText(R.string.action_rate)
            .negativeText(R.string.action_late)
            .onPositive { dialog, _ ->
                dialog.dismiss()
                forceShowRate(activity)
            }
            .show()
    }
}
