/*
 * Activity that ties the app shell to ads, billing, a rate-then-exit flow and scheduled
 * notifications. onCreate inflates the binding, creates the notification channel on API 26 and
 * later, and initializes AdsModule, while loadNormal and initInterOPA are public and not called
 * from this class. App-open ad callbacks land on this activity and are fanned out to the listeners
 * kept in listCallBackAds. The rate flow polls AppSelfLib every 100 ms through mRateHandler and
 * ends in finish or an exit dialog. setScheduler turns the first entry of a JSON config into one
 * notification time.
 */
package com.mirorex.maxvpn.presentation.demoui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.billing.BillingClientLifecycle
import com.mirorex.maxvpn.data.helper.PreferenceHelper
import com.mirorex.maxvpn.databinding.ActivityDemoUiBinding
import com.mirorex.maxvpn.presentation.App
import com.mirorex.maxvpn.utils.RateUtil
import com.mirorex.maxvpn.utils.alarm.NotificationScheduler
import com.mirorex.maxvpn.utils.alarm.ScheduledNotification
import com.mirorex.maxvpn.utils.log.Logger
import com.obralix.ads.AdsModule
import com.obralix.ads.wrapper.AdViewWrapper
import com.obralix.ads.wrapper.AppOpenAdsManager
import com.obralix.lib.AppSelfLib
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DemoUIActivity : Hilt_DemoUIActivity(), AppOpenAdsManager.AppOpenAdListener, NotificationScheduler {

    @Inject lateinit var billingClientLifecycle: BillingClientLifecycle

    private lateinit var binding: ActivityDemoUiBinding

    private var mDialogExitApp: AlertDialog? = null
    private var timer: CountDownTimer? = null
    private var mInterstitialOPAHelper: AppOpenAdsManager? = null

    private var mAdViewWrapper: AdViewWrapper? = null

    /**
     * Reads the lateinit binding, so using it before onCreate assigns binding throws
     * UninitializedPropertyAccessException.
     */
    override val bottomAdsContainer: ViewGroup
        get() = binding.bannerAds.adContainer

    override var needToResetScheduler = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDemoUiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // NotificationChannel exists only from API 26, and createNotificationChannel calls it
        // without its own version check, so this guard must stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        AdsModule.getInstance().initAds(this, null)
    }

    fun loadNormal(){
        lifecycle.addObserver(billingClientLifecycle)
        // Every emission of false calls loadBanner again, and true emissions do nothing, so an
        // already shown banner is not removed here.
        billingClientLifecycle.subscriptionStatus.observe(this) { subscriptions ->
            if (!subscriptions) {
                loadBanner()
            }
        }
        App.app.sendAction("OPEN_APP", Bundle())
    }

    fun initInterOPA(callback: () -> Unit){
        // Once a manager exists, repeat calls return early and the new callback is never invoked.
        if (mInterstitialOPAHelper != null) return

        mInterstitialOPAHelper = AdsModule.getInstance().getOPAManager(this, this)?.apply {
            this.setListener(this@DemoUIActivity)
            this.setProgressBgImage(R.drawable.bg_transparent)
        }
        // The countdown runs only when the left side of the elvis is null, which includes
        // getOPAManager returning null; in that case callback fires after 5 s, otherwise results
        // arrive through the listener methods.
        mInterstitialOPAHelper?.initInterstitialOpenApp() ?: startCountDownTimer {
            callback()
        }

    }

    private fun showDialogOpenToChPlay(){
        RateUtil.forceShowRate(this)
    }

    fun startCountDownTimer(callback: () -> Unit) {
        // onTick is empty, so the only effect is a single onFinish after 5000 ms; onDestroy
        // cancels the timer, so callback is not invoked after destruction.
        timer = object :  CountDownTimer(5000, 1000){
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    callback()
                }
            }

        timer?.start()
    }

    fun loadBanner() {
        // When the no-ads preference is set, the static ads are destroyed instead of the bottom
        // banner being shown.
        if (!PreferenceHelper.isNoShowAds) {
            showBannerBottom(this.bottomAdsContainer)
        } else {
            AdsModule.getInstance().destroyStaticAds()
        }
    }

    private fun finishApplication() {
        // The 150 ms pause runs off the main thread, and finish happens on Main; lifecycleScope
        // drops the job if the activity is destroyed first.
        lifecycleScope.launch (Dispatchers.IO) {
            delay(150)
            withContext(Dispatchers.Main) {
                finish()
            }

        }
    }

    private fun initBannerExitDialog() {
        if (!PreferenceHelper.isNoShowAds) {
            mAdViewWrapper = AdsModule.getInstance().getBannerExitDialog()
            mAdViewWrapper?.initMediumBanner()
        }
    }

    private fun dismissExitDialog() {
        mDialogExitApp?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * Created lazily on the main looper by checkRateDialogStopped.
     */
    private var mRateHandler: Handler? = null

    override fun onPause() {
        super.onPause()
        mInterstitialOPAHelper?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mInterstitialOPAHelper?.onResume()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The splash countdown, the rate-dialog polling and the exit dialog end with the activity.
        timer?.cancel()
        mRateHandler?.removeCallbacks(mRateRunnable)
        dismissExitDialog()
        super.onDestroy()
    }

    fun checkRateDialogStopped() {
        if (mRateHandler == null) {
            mRateHandler = Handler(Looper.getMainLooper())
        }
        mRateHandler?.run {
            // The first check runs 100 ms later, and mRateRunnable reposts itself until AppSelfLib
            // reports stopped.
            postDelayed(mRateRunnable, 100)
        }
    }

    // Polls until the rate dialog has stopped, then closes the app or shows the exit dialog
    private val mRateRunnable: Runnable = object : Runnable {
        override fun run() {
            if (AppSelfLib.isStopped()) {
                mRateHandler?.removeCallbacks(this)
                // When stopped but canCloseApplication is false, polling ends with no further
                // action and the activity stays open.
                if (AppSelfLib.canCloseApplication()) {
                    if (AppSelfLib.isCloseWithNoThanks() && PreferenceHelper.canShowExitDialog()) {
                        checkAndShowFullScreenQuitApp()
                    } else {
                        finish()
                    }
                }
            } else {
                mRateHandler?.postDelayed(this, 100)
            }
        }
    }

    fun checkAndShowFullScreenQuitApp() {
        // Dismissing any previous dialog first keeps at most one exit dialog on screen before
        // mDialogExitApp is replaced.
        dismissExitDialog()
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.msg_exit_app)
        val view = layoutInflater.inflate(R.layout.dialog_exit_app, null)
        val checkBox: CheckBox = view.findViewById(R.id.cb_never_show_again)
        // The preference is written on every toggle, not only on Yes: ticked stores false,
        // unticked stores true.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            PreferenceHelper.setShowExitDialog(!isChecked)
        }
        builder.setView(view)
        builder.setPositiveButton(R.string.msg_yes) { dialog, which ->
            mDialogExitApp?.dismiss()
            // Closes the dialog, then finishes the activity after the 150 ms delay in
            // finishApplication.
            finishApplication()
        }
        builder.setNegativeButton(R.string.cancel) { dialog, which ->
            dialog.cancel()
        }

        mDialogExitApp = builder.create()
        // Showing a dialog for a destroyed activity can throw WindowManager.BadTokenException.
        if (!isDestroyed) {
            mDialogExitApp?.show()
        }
    }

    private fun onQuitApp() {
        if (PreferenceHelper.canShowExitDialog()) {
            checkAndShowFullScreenQuitApp()
        }
    }

    override fun hideSplash() {
        // Listeners are called in the order added, and duplicates are called twice; a listener
        // that adds or removes itself during this loop makes ArrayList throw
        // ConcurrentModificationException.
        for (listener in listCallBackAds) {
            listener.hideSplash()
        }
    }

    override fun onAdOPACompleted() {
        for (listener in listCallBackAds) {
            listener.onAdOPACompleted()
        }
    }

    val listCallBackAds = ArrayList<AppOpenAdsManager.AppOpenAdListener>()

    fun addCallBackAds(callback: AppOpenAdsManager.AppOpenAdListener) {
        listCallBackAds.add(callback)
    }

    fun removeCallBackAds(callback: AppOpenAdsManager.AppOpenAdListener) {
        // Only the first matching entry is removed.
        listCallBackAds.remove(callback)
    }

    override fun createNotificationChannel() {
        val name = "ScheduledNotification"
        val description = "ScheduledNotification"
        val importance = NotificationManager.IMPORTANCE_HIGH
        // Recreating a channel with an existing id does not add a second channel; Android only
        // updates its name and description.
        val channel = NotificationChannel("ScheduledNotification", name, importance)
        channel.description = description
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    override fun markResetScheduler(){
        // The pending notification and remind count are cleared before the flag is raised.
        cancelScheduler()
        needToResetScheduler = true
    }

    override fun needToResetScheduler(): Boolean{
        return needToResetScheduler
    }

    override fun setScheduler() {
        // The existing schedule and remind count are cleared first, so an empty config leaves
        // nothing scheduled.
        cancelScheduler()
        val setup = ScheduledNotification.getConfig(this)
        val calendar = Calendar.getInstance()
        if(setup.length() > 0){
            // Defaults apply per missing key: 1 day offset at 01:00, so calling at 20:00 on day D
            // targets D+1 01:00:00.
            val offsetDays = setup.optJSONObject(0).optDouble("trigger_offset_days", 1.0)
            val hour = setup.optJSONObject(0).optInt("trigger_hour", 1)
            val minute = setup.optJSONObject(0).optInt("trigger_minute", 0)
            val offsetSeconds = (offsetDays * 24 * 60 * 60).toInt()
            // The offset is added before the clock fields are overwritten, so fractions of a day
            // only shift the date. For example, 0.5 days from 20:00 on day D lands at 08:00 on
            // D+1, and with hour 9 and minute 30 the target becomes D+1 09:30:00.
            calendar.add(Calendar.SECOND, offsetSeconds)
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute
            calendar[Calendar.SECOND] = 0

            val time = calendar.time
            // The formatter only serves the log line, and the scheduled time is the epoch millis
            // from time.time.
            val simpleDate = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            Logger.d("setScheduler Target: " + simpleDate.format(time));
            ScheduledNotification.scheduleNotification(this, time.time);
        }
    }

    override fun cancelScheduler() {
        // The remind count goes back to 0 together with the cancel, so a new schedule starts
        // counting afresh.
        ScheduledNotification.updateRemindCount(this, 0)
        ScheduledNotification.cancelScheduleNotification(this)
    }

}
