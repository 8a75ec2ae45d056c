/*
 * Gives every screen shared helpers for dialogs, loading indicators and ads. Two fields hold the
 * one open alert and the one open progress dialog; each show method first closes the matching
 * dialog, so at most one of each is kept. Ad helpers ask AdsConfig whether the app is the full
 * version and, if so, skip the ad, except showRewardAd. Dialog builders are wrapped in try/catch
 * so a failed show is only logged.
 */
package com.mirorex.maxvpn.presentation.base

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.blankj.utilcode.util.StringUtils
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.utils.Util
import com.mirorex.maxvpn.utils.extension.beGone
import com.mirorex.maxvpn.utils.extension.displayKeyboard
import com.obralix.ads.AdsConfig
import com.obralix.ads.AdsModule
import com.obralix.ads.utils.DebugLog
import com.obralix.ads.wrapper.RewardAdWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Current confirm or alert dialog; hideAlertDialog dismisses it and resets it to null.
     */
    private var mAlertDialog: MaterialDialog? = null
    /**
     * Current loading dialog; also holds the dialog from showAlertDialogWithoutCancel, so
     * hideLoading cancels that one too.
     */
    private var mProgressDialog: MaterialDialog? = null

    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard whenever the screen loses focus.
        displayKeyboard(false)
    }

    /**
     * Container each subclass supplies for its bottom banner; null when the screen has none.
     */
    abstract val bottomAdsContainer: ViewGroup?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pre-builds an alert dialog through Util.
        createAlertDialog()
    }

    private fun createAlertDialog() {
        mAlertDialog = Util.createAlertDialog(this)
    }

    fun showConfirmDialog(
        title: String = "",
        message: String,
        positiveT: String = getString(R.string.action_ok),
        confirmListener: MaterialDialog.SingleButtonCallback,
        negativeT: String = getString(R.string.action_cancel),
        cancelListener: MaterialDialog.SingleButtonCallback
    ) {
        hideAlertDialog()
        try {
            val dialogBuilder = MaterialDialog.Builder(this)
                .theme(Theme.DARK)
                .content(message)

            // An empty negative text gives no negative button and no cancel handling; for example
            // negativeT "" with positiveT "Yes" shows only "Yes".
            if (negativeT.isNotEmpty()) {
                dialogBuilder.negativeText(negativeT)
                dialogBuilder.negativeColor(ContextCompat.getColor(this, R.color.gray))
                // Back press or outside tap is reported to cancelListener as NEGATIVE, using the
                // dialog stored in mAlertDialog; if that is null the listener is skipped.
                dialogBuilder.cancelListener {
                    mAlertDialog?.let {
                        cancelListener.onClick(it, DialogAction.NEGATIVE)
                    }
                }
                dialogBuilder.onNegative(cancelListener)
            }

            // Without any button text, fall back to a default positive button
            var positiveText = positiveT
            // Example: positiveT "" and negativeT "" would leave no button, so the OK string is
            // used; positiveT "" with negativeT "Cancel" shows only Cancel.
            if (positiveText.isEmpty() && negativeT.isEmpty()) {
                positiveText = getString(R.string.action_ok)
            }
            if (positiveText.isNotEmpty()) {
                dialogBuilder.positiveText(positiveText)
                dialogBuilder.onPositive(confirmListener)
            }

            if (!TextUtils.isEmpty(title)) {
                dialogBuilder.title(title)
            }

            mAlertDialog = dialogBuilder.show()
        } catch (ex: Exception) {
            DebugLog.loge(ex)
        }
    }

    fun showConfirmDialog(
        title: String = "",
        message: String,
        positiveText: String = getString(R.string.action_ok),
        confirmListener: MaterialDialog.SingleButtonCallback,
        negativeText: String = getString(R.string.action_cancel),
        cancelListener: MaterialDialog.SingleButtonCallback,
        isAutoDismiss: Boolean = true
    ) {
        hideAlertDialog()
        try {
            val dialogBuilder = MaterialDialog.Builder(this)
                .theme(Theme.DARK)
                .content(message)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .cancelable(isAutoDismiss)
                .negativeColor(ContextCompat.getColor(this, R.color.gray))
                .onPositive(confirmListener)
                .onNegative(cancelListener)
                .cancelListener {
                    mAlertDialog?.let {
                        cancelListener.onClick(it, DialogAction.NEGATIVE)
                    }
                }
            if (!TextUtils.isEmpty(title)) {
                dialogBuilder.title(title)
            }
            mAlertDialog = dialogBuilder.show()
        } catch (ex: Exception) {
            DebugLog.loge(ex)
        }
    }

    protected fun showBannerBottom(container: ViewGroup?) {
        // Free version shows the banner; full version hides the container so no empty space
        // remains.
        if (!AdsConfig.getInstance().isFullVersion) {
            AdsModule.getInstance().showBannerBottom(container)
        } else {
            container?.beGone()
        }
    }

    protected fun showBannerEmptyScreen(container: ViewGroup?) {
        if (!AdsConfig.getInstance().isFullVersion) {
            // Unlike showBannerBottom, the container is left as it is in the full version.
            AdsModule.getInstance().showBannerEmptyScreen(container)
        }
    }

    protected fun showPromotionView(viewPromotionAds: View?) {
        if (!AdsConfig.getInstance().isFullVersion) {
            AdsModule.getInstance().showPromotionAdsView(viewPromotionAds, null)
        }
    }

    protected fun showPromotionAds() {
        if (!AdsConfig.getInstance().isFullVersion) {
            AdsModule.getInstance().showPromotionAds(this)
        }
    }

    protected fun showRewardAd(activity: Activity, rewardAdsCallback: RewardAdWrapper.RewardAdsCallback) {
        // Shown regardless of the full-version flag.
        AdsModule.getInstance().showRewardAds(activity, rewardAdsCallback)
    }

    fun showLoading() {
        // Closes any earlier loading dialog so only one spinner is kept.
        this.hideLoading()
        try {
            // Showing a dialog on a destroyed activity fails, so it is skipped then.
            if (!this.isDestroyed) {
                mProgressDialog = MaterialDialog.Builder(this)
                    .theme(Theme.DARK)
                    .content(R.string.msg_please_wait)
                    .progress(true, 0)
                    .show()
            }
        } catch (ex: Exception) {
            DebugLog.loge(ex)
        }
    }

    fun showConfirmDialogWithoutCancelable(
        message: String,
        confirmText: String?,
        confirm: MaterialDialog.SingleButtonCallback,
        cancel: MaterialDialog.SingleButtonCallback
    ) {
        hideAlertDialog()
        try {
            // Not cancelable, so the user must press one of the two buttons.
            mAlertDialog = MaterialDialog.Builder(this)
                .theme(Theme.DARK)
                .content(message)
                .cancelable(false)
                .negativeText(R.string.action_cancel)
                .negativeColor(ContextCompat.getColor(this, R.color.gray))
                .positiveText(confirmText ?: getString(R.string.action_ok))
                .onPositive(confirm)
                .onNegative(cancel)
                .show()
        } catch (ex: Exception) {
            DebugLog.loge(ex)
        }

    }

    fun showLoadingWithoutCancel(message: String?) {
        this.hideLoading()
        try {
            if (!this.isDestroyed) {
                // Same as showLoading(message) but back press and outside taps cannot close it.
                mProgressDialog = MaterialDialog.Builder(this)
                    .cancelable(false)
                    .theme(Theme.DARK)
                    .content(message ?: StringUtils.getString(R.string.msg_please_wait))
                    .progress(true, 0)
                    .show()
            }
        } catch (ex: Exception) {
            DebugLog.loge(ex)
        }
    }

    fun showLoading(message: String?) {
        this.hideLoading()
        try {
            if (!this.isDestroyed) {
                mProgressDialog = MaterialDialog.Builder(this)
                    .theme(Theme.DARK)
                    .content(message ?: StringUtils.getString(R.string.msg_please_wait))
                    .progress(true, 0)
                    .show()
            }
        } catch (ex: Exception) {
            DebugLog.loge(ex)
        }
    }

    open fun hideLoading() {
        // Cancels without clearing the field; canceling an already closed dialog is harmless.
        mProgressDialog?.cancel()
    }

    fun showAlertDialog(message: String?) {
        // This always sets mAlertDialog to null, so the check below always rebuilds the dialog
        // through createAlertDialog.
        hideAlertDialog()
        if (message != null) {
            // Blank messages are not shown
            if (message.trim { it <= ' ' }.isNotEmpty()) {
                if (!this.isDestroyed) {
                    if (mAlertDialog == null) {
                        createAlertDialog()
                    }
                    // The rebuilt dialog only gets the new content; its buttons come from
                    // Util.createAlertDialog.
                    mAlertDialog!!.setContent(message)
                    mAlertDialog!!.show()
                }
            }
        }
    }

    fun showAlertDialogWithoutCancel(
        message: String,
        listener: MaterialDialog.SingleButtonCallback
    ) {
        // Any loading dialog is closed first, since this dialog is stored in the same field.
        hideLoading()

        try {
            if (!this.isDestroyed) {
                // The dialog is built when the coroutine runs on the main thread; lifecycleScope
                // cancels it if the activity is destroyed first.
                lifecycleScope.launch(Dispatchers.Main) {
                    mProgressDialog = MaterialDialog.Builder(this@BaseActivity)
                        .cancelable(false)
                        .theme(Theme.DARK)
                        .content(message)
                        .positiveText(R.string.action_ok)
                        .onPositive(listener)
                        .show()
                }
            }

        } catch (ex: Exception) {
            DebugLog.loge(ex)
        }
    }

    fun hideAlertDialog() {
        if (mAlertDialog != null)
            // Checked first because dismiss is called only on an existing dialog; the field is
            // then cleared so the next show starts fresh.
            mAlertDialog!!.dismiss()
        mAlertDialog = null
    }
}
