/*
 * Drives the main VPN connect screen. It binds the chosen server, runs a start/stop state machine
 * kept in vpnStatus, and wraps it with ads, notification-permission prompts and update or install
 * dialogs. A connect tap can pass through an interstitial to startVpnWithCheckPer, and startVpn
 * then asks the view model for the server config. The statusLoadConfig observer stores that config
 * and calls prepareVpn, which gets VPN consent and hands off to runVpn. Progress comes back
 * through the broadcast receiver registered in onResume and through the view model's statusVpn
 * LiveData, and both paths end in setStatus.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ads.control.ads.Admod
import com.ads.control.funtion.AdCallback
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.javiersantos.piracychecker.enums.InstallerID
import com.github.javiersantos.piracychecker.piracyChecker
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.snackbar.Snackbar
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.billing.BillingClientLifecycle
import com.mirorex.maxvpn.data.entity.Server
import com.mirorex.maxvpn.data.helper.PreferenceHelper
import com.mirorex.maxvpn.data.network.DataCalculatorVpn
import com.mirorex.maxvpn.data.room.AppDatabase
import com.mirorex.maxvpn.databinding.FragmentConnectBinding
import com.mirorex.maxvpn.presentation.App
import com.mirorex.maxvpn.presentation.AppService
import com.mirorex.maxvpn.presentation.FirebaseRemoteConfigHelper
import com.mirorex.maxvpn.presentation.base.NavigatorAction
import com.mirorex.maxvpn.presentation.demoui.DemoUIActivity
import com.mirorex.maxvpn.utils.RateUtil
import com.mirorex.maxvpn.utils.Versions
import com.mirorex.maxvpn.utils.currentVersion
import com.mirorex.maxvpn.utils.extension.beGone
import com.mirorex.maxvpn.utils.extension.beVisible
import com.mirorex.maxvpn.utils.extension.safeNavigate
import com.mirorex.maxvpn.utils.extension.setSafeOnClickListener
import com.mirorex.maxvpn.utils.extension.toast
import com.lanlatix.cakevpn.BaseApplication
import com.lanlatix.cakevpn.CheckInternetConnection
import com.lanlatix.cakevpn.vpn.CountryUtils
import com.obralix.ads.AdsModule
import com.obralix.ads.utils.DebugLog
import dagger.hilt.android.AndroidEntryPoint
import de.blinkt.openvpn.core.OpenVPNThread
import de.blinkt.openvpn.core.VpnStatus
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ConnectFragment :
    Hilt_ConnectFragment<FragmentConnectBinding, ConnectViewModel>() {

    /**
     * The view model is scoped to the nav_demo_ui navigation graph, so destinations inside that
     * graph share this one instance.
     */
    override val mViewModel: ConnectViewModel by hiltNavGraphViewModels(R.id.nav_demo_ui)

    @Inject
    lateinit var appData: AppDatabase
    /**
     * Created in allowUseApp. Until then internetStatus yields null, and prepareVpn does nothing
     * for a null status.
     */
    private var connection: CheckInternetConnection? = null

    /**
     * The server the connect flow acts on, set by currentServerChange. Its vpnConfig and
     * isConfigFree are filled in when a config loads with code 0.
     */
    var currentServer: Server? = null
    /**
     * Kept so that onDestroyView can dismiss the install dialog.
     */
    private var mAlertDialogLockUi: MaterialDialog? = null
    /**
     * Kept so that confirmDisconnect can dismiss a confirm dialog that is still showing before it
     * opens a new one.
     */
    private var dialogAlert: AlertDialog? = null
    /**
     * Interstitial for menu and country actions. It stays null until its load callback runs, and
     * openInterActionCountry skips the ad while it is null.
     */
    private var mInterstitialAdServer: InterstitialAd? = null
    /**
     * Guards the ripple so startRippleAnimation and stopRippleAnimation each run once per change
     * of state.
     */
    var animatingLoading = false
    /**
     * UI state machine: startVpn branches on it, and the statusLoadConfig observer acts only while
     * it is loadConfig.
     */
    var vpnStatus = StatusVpnInUi.Stop

    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    @Inject
    lateinit var mDataCalculatorVpn: DataCalculatorVpn

    /**
     * Interstitial shown before the connect button's action. It is null until loaded, and the
     * button then connects directly.
     */
    private var mInterstitialAdsStartStop: InterstitialAd? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first: it creates connection, the error observer, the menu listeners and the ad
        // loads that later steps rely on.
        allowUseApp()
        loadLargeBanner()
        showBanner()
        (requireActivity() as? DemoUIActivity)?.markResetScheduler()
        checkIntent()
        // The terms screen is pushed on top when the user has not agreed yet. The rest of the
        // setup above has already run.
        if (!PreferenceHelper.getAgreeTermAndPrivacy()) {
            findNavController().safeNavigate(R.id.action_connectFragment_to_termAndConditionFragment)
        }

        // Listens on the activity's fragment manager under the key "ACTION_REQUEST_PER", bound to
        // this fragment's lifecycle, so another screen can set that result to make this one ask
        // for notification permission.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "ACTION_REQUEST_PER",
            this
        ) { key, bundle ->
            when (key) {
                "ACTION_REQUEST_PER" -> {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On
                    // older releases nothing is requested.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestPermissionPostNotificationLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }
    }

    private fun checkIntent() {
        activity?.intent?.let { intent ->
            val targetScreen = intent.getStringExtra("target_screen")
            // A "Go_Premium" target_screen extra opens the more-data screen.
            if (TextUtils.equals(targetScreen, "Go_Premium")) {
                // The extra is cleared so the same activity intent does not navigate again when
                // this view is recreated.
                intent.putExtra("target_screen", "")
                safeNavigate(
                    this,
                    ConnectFragmentDirections.actionConnectFragmentToMoreDataFragment()
                )
            }
        }

    }

    private fun loadLargeBanner() {
        // Ad-free users get no banner.
        if (PreferenceHelper.isNoShowAds) return
        AdsModule.getInstance().showBannerBottom(mDataBinding.viewBanner)
    }

    private fun showBanner() {
        // The cast throws if the host is not a DemoUIActivity. Catching Throwable logs that case
        // instead of crashing.
        try {
            (requireActivity() as DemoUIActivity).loadNormal()
        } catch (t: Throwable) {
            DebugLog.loge(t)
        }
    }

    /**
     * The dialog is not cancelable. The positive button calls RateUtil.forceShowRate, and the
     * negative button finishes the activity. checkInstallFromGooglePlay shows it when
     * currentVersion is UNDEFINED.
     */
    internal fun showDialogOpenToChPlay() {
        mAlertDialogLockUi = MaterialDialog.Builder(requireActivity())
            .theme(Theme.DARK)
            .cancelable(false)
            .content(R.string.error_app_not_intall_from_google)
            .positiveText(R.string.action_open_app_in_ch_play)
            .negativeText(R.string.action_exit)
            .negativeColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.gray
                )
            )
            .onPositive { _: MaterialDialog?, _: DialogAction? ->
                RateUtil.forceShowRate(
                    requireActivity()
                )
            }
            .onNegative { _: MaterialDialog?, _: DialogAction? ->
                requireActivity().finish()
            }.show()

    }


    private fun allowUseApp() {
        mViewModel.isServiceRunning()
        mDataBinding.rippleView.beGone()
        connection = CheckInternetConnection()
        // The data calculation starts on the IO dispatcher, so it stays off the main thread during
        // view setup.
        lifecycleScope.launch(Dispatchers.IO) { mDataCalculatorVpn.calculatorData(0L) }
        loadInterstitialAdsServer()
        loadInterstitialAdsStartStopVpn()
        // Only two error messages react, matched by comparing their text with resource strings.
        // Any other message, or a null one, is ignored.
        mViewModel.error.observe(
            viewLifecycleOwner
        ) {
            it.message?.let {
                if (it == getString(R.string.err_no_internet)) {
                    showAlertDialog(getString(R.string.err_no_internet))
                } else if (it == getString(R.string.error_cant_connect_service)) {
                    showAlertDialog(getString(R.string.error_cant_connect_service))
                }
            }
        }

        // Each menu item goes through openInterActionCountry, so an interstitial may show before
        // the action. Each callback factory receives this fragment.
        mDataBinding.slidingMenu.mnDisallowApps.setSafeOnClickListener {
            openInterActionCountry(disallowAppsCallback(this))
        }
        mDataBinding.slidingMenu.mnSpeedTest.setSafeOnClickListener {
            openInterActionCountry(speedTestCallback(this))
        }
        mDataBinding.slidingMenu.mnPolicy.setSafeOnClickListener {
            openInterActionCountry(policyCallback(this))
        }
        mDataBinding.slidingMenu.mnIp.setSafeOnClickListener {
            openInterActionCountry(ipCallback(this))
        }
        mDataBinding.slidingMenu.mnFeedback.setSafeOnClickListener {
            openInterActionCountry(feedbackCallback(this))
        }
        mDataBinding.ivMenu.setOnClickListener { mDataBinding.drawerLayout.openDrawer(GravityCompat.START) }
        mDataBinding.slidingMenu.tvVersion.text = "3.2.5"
        addListenDataChange()
    }

    /**
     * Safe to call from any thread, because it hops to the main dispatcher. It uses the fragment's
     * lifecycleScope, so calls made after the fragment is destroyed do nothing.
     */
    fun setStatus(connectionState: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            handleConnectionState(connectionState, this@ConnectFragment)
        }
    }

    fun status(status: StatusVpn) {
        lifecycleScope.launch(Dispatchers.Main) {
            updateVpnStatus(status, this@ConnectFragment)
        }
    }

    /**
     * Handles the three actions in the IntentFilter built in onResume. "connectionState" updates
     * status and traffic, "showWarningData" may show the out-of-data dialog, and "statusVpn" posts
     * its extra into statusVpn, whose observer forwards it to setStatus.
     */
    var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "connectionState" -> updateStatus(intent)
                "showWarningData" -> showOutDataFree()
                "statusVpn" -> mViewModel.statusVpn.postValue(intent.getStringExtra("statusVpn"))
            }
        }
    }

    private fun updateStatus(intent: Intent) {
        try {
            // onReceive runs on the main thread, so the value is set directly and the statusVpn
            // observer fires right away.
            mViewModel.statusVpn.value = intent.getStringExtra("state")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val duration = intent.getStringExtra("duration")
            val lastPacketReceive = intent.getStringExtra("lastPacketReceive")
            val byteIn = intent.getStringExtra("byteIn")
            val byteOut = intent.getStringExtra("byteOut")
            // Without a duration extra the traffic views stay as they are. A missing
            // lastPacketReceive becomes "0", and missing byte counts become " ".
            if (duration == null) return
            updateConnectionStatus(
                duration,
                lastPacketReceive ?: "0",
                byteIn ?: " ",
                byteOut ?: " "
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    internal fun getCountryNameFromServer(currentServer: Server?): String {
        // Builds a Locale with an empty language and the server's country code, so displayCountry
        // gives the country name in the default locale. For example, "FR" gives "France" on an
        // English device. A null server gives the lbl_unknow string.
        return if (currentServer == null) StringUtils.getString(R.string.lbl_unknow) else Locale(
            "",
            currentServer.country_code
        ).displayCountry
    }

    /**
     * Receives the return from the app notification settings screen. The permission is checked
     * again, and startVpn runs only if it is now granted.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.POST_NOTIFICATIONS
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                startVpn()
            }
        }


    override fun initView() {
        // Null subscription values are skipped. True or false switches the premium parts of the
        // UI.
        billingClientLifecycle.subscriptionStatus.observe(viewLifecycleOwner) { isVip ->
            isVip?.let {
                DebugLog.loge("Subscription : $it")
                updateUiGoVip(it)
            }
        }
        // The default server is initialised before its LiveData is observed. Null emissions are
        // skipped; each non-null server becomes currentServer and is bound to the views.
        mViewModel.initDefaultServer()
        mViewModel.loadDefaultServer().observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                currentServerChange(it)
                bindDataSv(it)
            }
        }
        mViewModel.updateCurrent.observe(
            viewLifecycleOwner
        ) { s: String? -> mDataBinding.tvLocationContent.text = s }
        // Every statusVpn string goes to setStatus, including "DISCONNECTED", "RECONNECTING" and
        // "NONETWORK", which this class sets itself.
        mViewModel.statusVpn.observe(viewLifecycleOwner) {
            it?.let {
                setStatus(it)
            }
        }
        mViewModel.loadCurrent()
        // Results are ignored unless vpnStatus is loadConfig, so results that arrive after a
        // cancel or an error change nothing.
        mViewModel.statusLoadConfig.observe(viewLifecycleOwner) { result ->
            if (vpnStatus == StatusVpnInUi.loadConfig) {
                when (result.first) {
                    // Code 0 stores the config on currentServer and persists it through appData,
                    // then prepareVpn continues the connect.
                    0 -> {
                        currentServer?.let {
                            it.vpnConfig = result.second
                            it.isConfigFree = result.third
                            appData.updateCurrentServer(it)
                        }
                        prepareVpn()
                    }

                    // Codes 408 and 409 show their alert and request the config again. vpnStatus
                    // stays loadConfig, so the next result is handled here as well.
                    408 -> {
                        showAlertDialog(getString(R.string.error_your_sub_end))
                        mViewModel.loadConfigServer(currentServer)
                    }

                    409 -> {
                        showAlertDialog(getString(R.string.error_your_sub_invalidate))
                        mViewModel.loadConfigServer(currentServer)
                    }

                    // Code 909 does nothing. vpnStatus stays loadConfig and the ripple keeps
                    // running.
                    909 -> {}

                    else -> {
                        // Any other code shows the load-failure alert, and errorGetConfig returns
                        // the state to Stop.
                        showAlertDialog(getString(R.string.error_load_config_fail))
                        errorGetConfig()
                    }

                }
            }
        }
        mDataBinding.cvCountrySelection.setSafeOnClickListener {
            openInterActionCountry(countrySelectionCallback(this))
        }
        mDataBinding.llGetMoreData.setSafeOnClickListener {
            goToMoreData()
        }
        mDataBinding.btConnect.setSafeOnClickListener {
            // Users without ads connect directly. Otherwise the start/stop interstitial is shown
            // first when enabled and loaded, and its callback continues.
            if (PreferenceHelper.isNoShowAds) startVpnWithCheckPer()
            else if (PreferenceHelper.getShowInterstitialAdServer()) {
                // If the start/stop interstitial has not loaded yet, the elvis operator falls back
                // to connecting directly.
                mInterstitialAdsStartStop?.let {
                    Admod.getInstance()
                        .forceShowInterstitial(
                            requireActivity(),
                            it,
                            interstitialStartCallback(this)
                        )
                } ?: startVpnWithCheckPer()
            } else startVpnWithCheckPer()
        }
        // The callback is enabled and bound to viewLifecycleOwner, so it intercepts back presses
        // on the activity while this view exists and is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (mDataBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        mDataBinding.drawerLayout.closeDrawer(GravityCompat.START)
                    } else {
                        // Back goes through the exit flow (exit dialog or finish) only when this
                        // is the current destination. The drawer is closed first if open.
                        if (findNavController().currentDestination?.id == R.id.connectFragment) {
                            (requireActivity() as DemoUIActivity).checkRateDialogStopped()
                        }
                    }
                }
            })


    }


    private fun showOutDataFree() {
        // The dialog appears only while BaseApplication's isShowOutData is true. Its positive
        // button opens the more-data screen, and its other button only dismisses it.
        if (BaseApplication.getInstance().isShowOutData) {
            showConfirmDialog(
                getString(R.string.title_out_data_free),
                stringOutData,
                getString(R.string.action_more_data),
                MaterialDialog.SingleButtonCallback { dialog: MaterialDialog, which: DialogAction ->
                    dialog.dismiss()
                    goToMoreData()
                },
                getString(R.string.action_late),
                MaterialDialog.SingleButtonCallback { dialog: MaterialDialog?, which: DialogAction? ->
                    dialog!!.dismiss()
                }
            )
        }
    }

    private fun goToMoreData() {
        safeNavigate(
            this,
            ConnectFragmentDirections.actionConnectFragmentToMoreDataFragment()
        )
    }

    /**
     * Formatted again on every read. If the remote config helper or its limitData is null, "10
     * mbps" fills the placeholder.
     */
    private val stringOutData: String
        get() = String.format(
            getString(R.string.content_out_data_free),
            FirebaseRemoteConfigHelper.instance?.limitData ?: "10 mbps"
        )

    /**
     * Called from onResume with the stored VIP flag and from the subscription observer. VIP users
     * get the VIP title and the hidden data rows, while others see the rows and the go-premium
     * title. The click listener is set again on each call.
     */
    private fun updateUiGoVip(isVip: Boolean) {
        mDataBinding.titleBecomePremium.text =
            if (isVip) {
                mDataBinding.llRemaining.beGone()
                mDataBinding.llGetMoreData.beGone()
                getString(R.string.title_you_are_vip)
            } else {
                mDataBinding.llRemaining.beVisible()
                mDataBinding.llGetMoreData.beVisible()
                getString(R.string.go_premium)
            }
        mDataBinding.btGoPremium.setSafeOnClickListener {
            safeNavigate(
                this,
                ConnectFragmentDirections.actionConnectFragmentToGoPremiumFragment()
            )
        }
    }

    private fun addListenDataChange() {
        mDataCalculatorVpn.dataFree.observe(
            viewLifecycleOwner,
        ) {
            // Each dataFree emission is formatted by humanReadableByteRemaining into the
            // remaining-data text.
            mDataBinding.tvRemaining.text = mDataCalculatorVpn.humanReadableByteRemaining(it)
        }
    }

    /**
     * Receives the answer to the notification request from checkPermissionNotiRuntime and from the
     * fragment result listener. The delayed action is scheduled after 200 ms whatever the answer.
     * A grant starts the VPN unless it is already connected. A denial shows a dialog whose button
     * also starts the VPN, so refusing never blocks connecting.
     */
    private val requestPermissionPostNotificationLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            lifecycleScope.launchDelay(
                200, postNotificationLauncherAction(this)
            )
            if (isGranted) {
                if (!VpnStatus.isConnected()) {
                    startVpn()
                }
            } else {
                showUIPostNotiDialog()
            }
        }
    /**
     * Schedules its own delayed action after 200 ms and reacts only to a denial, by showing the
     * explanation dialog.
     */
    private val requestPermissionPostNotificationNoLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            lifecycleScope.launchDelay(
                200,
                postNotificationNoLauncherAction(this)
            )
            if (!isGranted) {
                showUIPostNotiDialog()
            }
        }

    /**
     * Ad-free users, a disabled interstitial flag, or no loaded ad all run the callback directly.
     * Otherwise the ad is shown, and interActionCountryCallback is given the callback to continue
     * with.
     */
    private fun openInterActionCountry(myCallback: () -> Unit) {
        if (PreferenceHelper.isNoShowAds) {
            myCallback.invoke()
        } else if (PreferenceHelper.getShowInterstitialAdServer()) {
            if (mInterstitialAdServer == null) {
                myCallback.invoke()
            } else {
                mInterstitialAdServer?.let {
                    Admod.getInstance().forceShowInterstitial(
                        requireActivity(),
                        it,
                        interActionCountryCallback(myCallback, this)
                    )
                }
            }
        } else {
            myCallback.invoke()
        }
    }

    /**
     * Requests an interstitial for the AdsModule internalAds unit and keeps it once loaded.
     * Nothing is requested for ad-free users.
     */
    internal fun loadInterstitialAdsServer() {
        if (PreferenceHelper.isNoShowAds) return
        Admod.getInstance()
            .getInterstitalAds(
                requireActivity(),
                AdsModule.getInstance().internalAds,
                object : AdCallback() {
                    override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                        super.onInterstitialLoad(interstitialAd)
                        mInterstitialAdServer = interstitialAd
                    }
                })
    }

    /**
     * Same ad unit as loadInterstitialAdsServer, kept in a separate field for the connect button.
     */
    internal fun loadInterstitialAdsStartStopVpn() {
        if (PreferenceHelper.isNoShowAds) return
        Admod.getInstance()
            .getInterstitalAds(
                requireActivity(),
                AdsModule.getInstance().internalAds,
                object : AdCallback() {
                    override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                        super.onInterstitialLoad(interstitialAd)
                        mInterstitialAdsStartStop = interstitialAd
                    }
                })
    }

    fun updateConnectionStatus(
        duration: String, lastPacketReceive: String, byteIn: String, byteOut: String
    ) {
        // tvStatus shows the duration text. byteOut fills the upload value and byteIn fills the
        // download value.
        mDataBinding.tvStatus.text = duration
        mDataBinding.tvUploadValue.text = byteOut
        mDataBinding.tvDownloadValue.text = byteIn
    }

    private fun errorGetConfig() {
        // Back to Stop, so the statusLoadConfig observer ignores later results and the next tap
        // starts a fresh load.
        vpnStatus = StatusVpnInUi.Stop
        mViewModel.statusVpn.value = "DISCONNECTED"
    }


    /**
     * A null server clears currentServer and leaves the views unchanged.
     */
    private fun currentServerChange(server: Server?) {
        currentServer = server
        server?.let {
            mDataBinding.cvCountrySelection.beVisible()
            // The remaining-data rows follow the stored VIP flag: hidden for VIP users, shown for
            // others.
            if (!PreferenceHelper.isVipUser) {
                mDataBinding.llRemaining.beVisible()
                mDataBinding.llGetMoreData.beVisible()
            } else {
                mDataBinding.llRemaining.beGone()
                mDataBinding.llGetMoreData.beGone()

            }
        }
    }

    private fun bindDataSv(server: Server) {
        mDataBinding.run {
            // The flag and the name both come from the server's country_code through CountryUtils.
            tvCountryName.text = CountryUtils.getCountryNameFromCountryCode(server.country_code)
            ivFlag.setImageResource(CountryUtils.getFlagMasterResID(server.country_code))
        }
    }

    /**
     * The notification check runs only for a fresh start. While loading or connected, startVpn is
     * called directly and asks for confirmation to disconnect. On the request path the callback is
     * not used; the launcher result starts the VPN instead.
     */
    internal fun startVpnWithCheckPer() {
        if (vpnStatus == StatusVpnInUi.Stop) {
            checkPermissionNotiRuntime {
                startVpn()
            }
        } else startVpn()
    }

    private fun startVpn() {
        // Start and loadConfig both ask for confirmation to disconnect. Stop begins loading the
        // config, and any other state does nothing.
        when (vpnStatus) {
            StatusVpnInUi.Start -> confirmDisconnect()
            StatusVpnInUi.loadConfig -> confirmDisconnect()
            StatusVpnInUi.Stop -> {
                mDataBinding.rippleView.beVisible()
                vpnStatus = StatusVpnInUi.loadConfig
                // The loaded config arrives later through the statusLoadConfig observer in
                // initView, which calls prepareVpn.
                mViewModel.loadConfigServer(
                    currentServer
                )
                status(StatusVpn.connecting)
                startAnimation()
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Unregistering first ensures the receiver is never registered twice across resumes.
            // On the first resume it is not registered yet, so unregisterReceiver throws
            // IllegalArgumentException, which is caught here.
            requireActivity().unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        updateUiGoVip(PreferenceHelper.isVipUser)
        // From API 33 registerReceiver accepts the export flag directly, and
        // ContextCompat.registerReceiver covers older releases. RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                broadcastReceiver, IntentFilter("connectionState").apply {
                    addAction("showWarningData")
                    addAction("statusVpn")
                }, Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            ContextCompat.registerReceiver(
                requireActivity(),
                broadcastReceiver, IntentFilter("connectionState").apply {
                    addAction("showWarningData")
                    addAction("statusVpn")
                }, ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        checkInstallFromGooglePlay()
        showSnackBarOutData()

        checkUpdateNewVersion()
        // While connected, the permission check runs without a callback, so it can only prompt.
        // isInCheckPer is set before the call, so later resumes skip the check while the flag
        // stays true.
        if (VpnStatus.isConnected() && !isInCheckPer) {
            isInCheckPer = true
            checkPermissionNotiRuntime()
        }
    }

    internal var isInCheckPer = false
    /**
     * Granted means the callback runs. Otherwise the rationale case opens the settings dialog and
     * the other case asks the system. With no activity, or below API 33, the callback runs
     * directly.
     */
    private fun checkPermissionNotiRuntime(callback: (() -> Unit)? = null) {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionState = ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.POST_NOTIFICATIONS
            )
            if (permissionState == PackageManager.PERMISSION_GRANTED) {
                callback?.invoke()
            } else {
                val shouldShowRationale =
                    shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                if (shouldShowRationale) {
                    showUIPostNotiDialogGotoSetting()
                } else requestPermissionPostNotificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            callback?.invoke()
        }
    }

    private fun showUIPostNotiDialog() {
        // The dialog is not cancelable, because its last argument is false. The positive button
        // starts the VPN unless it is already connected.
        showConfirmDialog(
            getString(R.string.title_need_per_post_noti),
            getString(R.string.content_need_per_post_noti),
            getString(R.string.action_understand),
            MaterialDialog.SingleButtonCallback { dialog: MaterialDialog, which: DialogAction ->
                dialog.dismiss()
                if (!VpnStatus.isConnected()) {
                    startVpn()
                }
            },
            "",
            MaterialDialog.SingleButtonCallback { dialog: MaterialDialog?, which: DialogAction? ->
                dialog!!.dismiss()
            }, false
        )
    }

    private fun showUIPostNotiDialogGotoSetting() {
        // Same dialog with a second button that opens the app notification settings. The positive
        // button still starts the VPN unless it is connected.
        showConfirmDialog(
            getString(R.string.title_need_per_post_noti),
            getString(R.string.content_need_per_post_noti),
            getString(R.string.action_understand),
            MaterialDialog.SingleButtonCallback { dialog: MaterialDialog, which: DialogAction ->
                dialog.dismiss()
                if (!VpnStatus.isConnected()) {
                    startVpn()
                }
            },
            getString(R.string.action_goto_setting),
            MaterialDialog.SingleButtonCallback { dialog: MaterialDialog?, which: DialogAction? ->
                dialog!!.dismiss()
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                // Launched for a result, in this task, so startForResult can re-check the
                // permission when the user returns.
                startForResult.launch(intent)

            }, false
        )
    }


    private fun checkUpdateNewVersion() {
        // With no remote config helper, forceUpdate is true and newVersion is 65, so the check
        // below returns. For example, newVersion 66 with forceUpdate true shows a non-cancelable
        // dialog whose negative button reads exit and calls AppUtils.exitApp. With forceUpdate
        // false that button reads cancel and only dismisses.
        val forceUpdate: Boolean = FirebaseRemoteConfigHelper.instance?.forceUpdate ?: true
        val newVer: Number = FirebaseRemoteConfigHelper.instance?.newVersion ?: 65
        if (newVer.toLong() <= 65) return
        showConfirmDialog(
            getString(R.string.title_new_version),
            getString(R.string.lbl_new_version),
            positiveCallback = MaterialDialog.SingleButtonCallback { dialog: MaterialDialog, which: DialogAction ->
                RateUtil.forceShowRate(
                    requireActivity()
                )
            },
            negativeText = getString(if (forceUpdate) R.string.exit else R.string.cancel),
            negativeCallback = MaterialDialog.SingleButtonCallback { dialog: MaterialDialog, which: DialogAction ->
                if (forceUpdate) {
                    AppUtils.exitApp()
                } else dialog.dismiss()

            },
            cancelable = !forceUpdate
        )
    }

    internal fun showSnackBarOutData() {
        try {
            // Shown only when connected on a server with a loaded, free config and while the
            // app-wide flag is unset. The flag is set before the snackbar appears, so it shows
            // once while the flag stays true. Any exception, such as from the non-null assertions,
            // is logged.
            if (currentServer != null && VpnStatus.isConnected() && !TextUtils.isEmpty(
                    currentServer!!.vpnConfig
                ) && currentServer!!.isConfigFree && !App.app.isActivityShowToastOutData
            ) {
                App.app.isActivityShowToastOutData = true
                activity?.let { activity ->

                    Snackbar.make(
                        activity.findViewById<View>(android.R.id.content)!!,
                        stringOutData,
                        Snackbar.LENGTH_SHORT
                    )
                        .setAction(
                            getString(R.string.action_more_data)
                        ) { goToMoreData() }.show()

                }
            }
        } catch (e: Exception) {
            DebugLog.loge(e)
        }
    }

    private fun checkInstallFromGooglePlay() {
        // An UNDEFINED version shows the blocking install dialog. Otherwise, if the remote flag is
        // true, an event is sent and the piracy checker runs with the GOOGLE_PLAY installer ID,
        // reporting to piracyCheckerCallback. A null helper or a false flag does nothing.
        when (requireContext().currentVersion()) {
            Versions.UNDEFINED ->
                showDialogOpenToChPlay()
            else -> if (FirebaseRemoteConfigHelper.instance?.getNeedCheckInstallFromGoogle() == true) {
                BaseApplication.getInstance()
                    .sendAction("CHECK_INSTALL_GOOGLE_PLAY", Bundle())
                piracyChecker {
                    enableInstallerId(InstallerID.GOOGLE_PLAY)
                    callback(piracyCheckerCallback(this@ConnectFragment))
                }.start()
            }
        }
    }

    private fun prepareVpn() {
        // Continues the connect only while loadConfig. In any other state it stops the VPN and
        // sets "DISCONNECTED" if the stop succeeded.
        if (vpnStatus == StatusVpnInUi.loadConfig) {
            // A null internetStatus, which happens when connection is unset, matches the empty
            // else branch and leaves the state in loadConfig.
            when (internetStatus) {
                true -> {
                    // Checking permission for network monitor
                    val intent = VpnService.prepare(context)
                    if (intent != null) {
                        resultLauncher.launch(intent)
                    } else runVpn() //have already permission
                    // Update connection status
                    mViewModel.statusVpn.value =
                        "RECONNECTING"
                }

                false -> {
                    //we can't start if there is no network
                    mViewModel.statusVpn.value = "NONETWORK"
                }

                else -> {}
            }
        } else {
            // Stop the vpn connection
            if (stopVpn()) {
                // VPN is stopped
                mViewModel.statusVpn.value =
                    "DISCONNECTED"
            }
        }
    }

    /**
     * Null while connection is unset. Otherwise it gives the result of netCheck.
     */
    private val internetStatus: Boolean?
        get() = connection?.netCheck(requireContext())

    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                runVpn()
            } else {
                stopVpn()
                ToastUtils.showShort(getString(R.string.error_permission_deny))
            }
        }

    fun runVpn() {

        // If the config isn't stored yet, the try-different-server state is shown on the main
        // thread after 1000 ms instead of connecting.
        if (currentServer == null || TextUtils.isEmpty(currentServer!!.vpnConfig)) {
            lifecycleScope.launch(Dispatchers.IO) {
                delay(1000)
                withContext(Dispatchers.Main) {
                    showTryDifferentServer(this@ConnectFragment)
                }
            }
            return
        }

        try {
            lifecycleScope.launch(Dispatchers.IO) {
                // Starts the VPN on the IO dispatcher with the current server, the database and a
                // status callback bound to this fragment.
                AppService.runVpn(
                    currentServer, appData, requireContext(), runVpnStatusCallback(
                        this@ConnectFragment
                    )
                )
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * The dialog is not cancelable, and its No button does nothing.
     */
    fun confirmDisconnect() {
        if (dialogAlert != null && dialogAlert!!.isShowing) {
            dialogAlert?.dismiss()
        }
        val builder = AlertDialog.Builder(
            requireActivity()
        )
        builder.setMessage(getString(R.string.connection_close_confirm))
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.yes)) { _: DialogInterface?, _: Int ->
            if (vpnStatus == StatusVpnInUi.loadConfig) {
                vpnStatus = StatusVpnInUi.Stop
            }
            stopVpn()
        }
        builder.setNegativeButton(getString(R.string.no)) { _: DialogInterface?, _: Int -> }
        dialogAlert = builder.create()
        dialogAlert?.show()
    }


    private fun stopVpn(): Boolean {
        var isStopped = false
        try {
            // Returns true only if OpenVPNThread.stop did not throw. The finally block always sets
            // "DISCONNECTED", even when the stop fails.
            OpenVPNThread.stop()
            isStopped = true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            setStatus("DISCONNECTED")
        }
        return isStopped
    }

    private fun startAnimation() {
        if (!animatingLoading) {
            mDataBinding.rippleView.startRippleAnimation()
            animatingLoading = true
        }
    }

    internal fun stopAnimation() {
        if (animatingLoading) {
            mDataBinding.rippleView.stopRippleAnimation()
            animatingLoading = false
        }
    }

    /**
     * Unregisters the receiver and dismisses the install dialog so neither outlives the view. A
     * receiver that is already unregistered throws, and the catch absorbs it.
     */
    override fun onDestroyView() {
        try {
            requireActivity().unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (mAlertDialogLockUi != null && mAlertDialogLockUi!!.isShowing) {
            mAlertDialogLockUi?.dismiss()
        }
        super.onDestroyView()
    }

    override fun subscribeData() {
        // Every emission shows a toast and sends a "PICK_COUNTRY" event with the country code. The
        // server is switched only when none is set or the id differs; a running VPN (Start) is
        // stopped first, then subscribeDataDelayed runs on the IO dispatcher.
        mViewModel.selectedServer.observe(viewLifecycleOwner) {
            toast("Selected ${it.country_code}")
            App.app.sendAction(
                "PICK_COUNTRY", Bundle().also { bundle ->
                    bundle.putString("COUNTRY_CODE", it.country_code)
                })
            if (currentServer == null || (currentServer!!.id != it.id)) {
                if (vpnStatus == StatusVpnInUi.Start) stopVpn()
                currentServerChange(it)
                bindDataSv(it)
                lifecycleScope.launch(Dispatchers.IO) { subscribeDataDelayed(this@ConnectFragment) }
            }
        }
    }


    override fun layoutId(): Int = R.layout.fragment_connect

    /**
     * Navigation actions are ignored here.
     */
    override fun navigate(action: NavigatorAction) {
    }

}
