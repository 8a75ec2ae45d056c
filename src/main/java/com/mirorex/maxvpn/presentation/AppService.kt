/*
 * Runs the OpenVPN tunnel for the server that is currently selected in the Room database.
 * onChanged keeps mCurrentServer in step with the server LiveData. A separate observer reacts to
 * changes in subscription status. getConfigCurrentServer fetches a config through DataManager, and
 * runVpn decrypts it through App.app and starts it with OpenVpnApi. States reported to updateState
 * drive the retries: a connect timeout, or an error after ASSIGN_IP or AUTH_FAILED, leads to
 * runVpnWhenError, which drops the current server and tries the next one. For non-VIP users on
 * paid configs, updateByteCount charges traffic to DataCalculatorVpn and restarts the connection
 * once the free data is used up.
 */
package com.mirorex.maxvpn.presentation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ToastUtils
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.billing.BillingClientLifecycle
import com.mirorex.maxvpn.data.entity.Server
import com.mirorex.maxvpn.data.helper.PreferenceHelper
import com.mirorex.maxvpn.data.network.DataCalculatorVpn
import com.mirorex.maxvpn.data.network.DataManager
import com.mirorex.maxvpn.data.room.AppDatabase
import com.mirorex.maxvpn.presentation.demoui.DemoUIActivity
import com.mirorex.maxvpn.utils.alarm.ScheduledNotification
import com.lanlatix.cakevpn.CheckInternetConnection
import com.lanlatix.cakevpn.vpn.CountryUtils
import com.obralix.ads.utils.DebugLog
import dagger.hilt.android.AndroidEntryPoint
import de.blinkt.openvpn.OpenVpnApi
import de.blinkt.openvpn.core.Connection
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnStatus
import de.blinkt.openvpn.utils.TotalTraffic
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AppService : Hilt_AppService(), Observer<Server?> {

    companion object {
        /**
         * Number of one-second ticks the connect timeout counts before the attempt is treated as
         * failed.
         */
        private const val CONNECT_TO_SERVER_TIMEOUT = 15L
        const val GG_PLAY_SERVICE = "com.google.android.gms"
        /**
         * Intent actions that onStartCommand recognises; sendMsg delivers them.
         */
        const val RESET_NEW_CONFIG_CLIENT = "RESET_NEW_CONFIG_CLIENT"
        const val RESET_CONFIG_DATA = "RESET_CONFIG_DATA"
        /**
         * The constants from here down are compared with the state string passed to updateState
         * and updateStatus.
         */
        const val CONNECTED = "CONNECTED"
        const val RECONNECTING = "RECONNECTING"
        const val NONETWORK = "NONETWORK"
        const val NOPROCESS = "NOPROCESS"
        const val AUTH = "AUTH"
        const val DISCONNECTED = "DISCONNECTED"
        const val ASSIGN_IP = "ASSIGN_IP"
        const val AUTH_FAILED = "AUTH_FAILED"
        const val VPN_GENERATE_CONFIG = "VPN_GENERATE_CONFIG"
        const val WAIT = "WAIT"
        const val IP_VPN = "IP_VPN"
        const val COUNTRY_CODE = "COUNTRY_CODE"
        const val TYPE_VPN = "TYPE_VPN"
        private const val Action_End_List = "Action_End_List"
        /**
         * State value for which updateState shows the "user full" toast.
         */
        const val LOG_AUTH_FAIL = "auth-failure"

        /**
         * Reads the excluded-app list from Room, so it must run off the main thread. It does
         * nothing when currentServer is null. vpnConfig is force-unwrapped, so the server must
         * already carry a config; the instance runVpn only passes such servers.
         */
        suspend fun runVpn(
            currentServer: Server?,
            database: AppDatabase,
            context: Context,
            myCallback: (String) -> Unit
        ) {
            val disAllowApp = database.appDao().getDisAllowApp()
            currentServer?.let {
                OpenVpnApi.startVpn(
                    context,
                    App.app.decrypt(it.vpnConfig!!),
                    CountryUtils.getCountryNameFromCountryCode(it.country_code),
                    "",
                    "",
                    disAllowApp
                )
                // Reports RECONNECTING once the start request is made, not once the tunnel is up;
                // CONNECTED arrives later through updateState.
                myCallback(RECONNECTING)
            }
        }

        fun sendMsg(action: String, context: Context) {
            // Forwards the action only to a service that is already running; otherwise the call
            // does nothing.
            if (ServiceUtils.isServiceRunning(AppService::class.java)) {
                val intent = Intent(context, AppService::class.java)
                intent.action = action
                ContextCompat.startForegroundService(context, intent)
            }
        }
    }

    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    @Inject
    lateinit var serverManager: DataManager

    @Inject
    lateinit var mDataCalculatorVpn: DataCalculatorVpn

    @Inject
    lateinit var appData: AppDatabase

    private var connection: CheckInternetConnection? = null
    private var mTimeConnectDisposable: Disposable? = null
    private var mVPNTimeConnected: Long = 0
    private var mCurrentServer: Server? = null
    private var mlastTimeCheckVip: Long = 0
    private lateinit var liveDataServer: LiveData<Server?>
    private var timeoutConnectToVPNDisposable: Disposable? = null
    /**
     * Last state seen by updateState. It is overwritten only after the when block, so isVpnError
     * reads the previous state.
     */
    private var mCurrentStatus: String? = ""

    /**
     * Uses SupervisorJob so that one failing coroutine does not cancel the others in IOScope.
     */
    private val job = SupervisorJob()
    private val IOScope = CoroutineScope(Dispatchers.IO + job)
    private val observer: Observer<Boolean> = Observer {
        actionWhenSubChange(it)
    }

    /**
     * Runs on each subscription-status change. On false, the traffic record returned by
     * updateTraffic(0) decides, through outData, whether a VIP server is stopped. On true, a
     * non-VIP server is stopped and, after 500 ms, its config is requested again.
     */
    private fun actionWhenSubChange(it: Boolean) {
        if (!it) {
            mCurrentServer?.let {
                IOScope.launch(Dispatchers.IO) {
                    val config = appData.trafficDao().updateTraffic(0)
                    if (it.isServerVip && config.outData()) {
                        stopVPN(false)
                    }
                }
            }
        } else {
            mCurrentServer?.let {
                if (!it.isServerVip) {
                    IOScope.launch(Dispatchers.IO) {
                        stopVPN(false)
                        delay(500)
                        getConfigCurrentServer()
                    }
                }
            }
        }
    }


    private val compositeDisposable = CompositeDisposable()

    /**
     * Override on Create
     **/
    override fun onCreate() {
        super.onCreate()
        // Both LiveData sources are observed forever, so they keep updating the service until
        // onDestroy removes the observers.
        liveDataServer = appData.serverDao().getServer()
        liveDataServer.observeForever(this)
        billingClientLifecycle.subscriptionStatus.observeForever(observer)
        connection = CheckInternetConnection()

    }

    override fun updateState(
        state: String?,
        logmessage: String?,
        resid: Int,
        level: ConnectionStatus?,
        intent: Intent?
    ) {
        super.updateState(state, logmessage, resid, level, intent)
        if (state.equals(LOG_AUTH_FAIL)) {
            ToastUtils.showLong(R.string.lbl_user_full)
        }
        // Any not-connected level cancels the pending connect timeout.
        if (level == ConnectionStatus.LEVEL_NOTCONNECTED) {
            if (timeoutConnectToVPNDisposable != null)
                timeoutConnectToVPNDisposable!!.dispose()
        }
        when (state) {
            CONNECTED -> {
                mlastTimeCheckVip = 0
                if (timeoutConnectToVPNDisposable != null)
                    timeoutConnectToVPNDisposable!!.dispose()
            }

            // Config generation starts the connect timeout; if CONNECTED has not arrived when the
            // timer finishes, runVpnWhenError switches servers.
            VPN_GENERATE_CONFIG -> {
                runDelay30sForCheckVpn()
            }


            // NOPROCESS right after ASSIGN_IP or AUTH_FAILED counts as a failed connection. For
            // example, ASSIGN_IP then NOPROCESS triggers a server change, but CONNECTED then
            // NOPROCESS does not.
            NOPROCESS -> {
                DebugLog.loge(mCurrentStatus)
                if (isVpnError()) {

                    if (timeoutConnectToVPNDisposable != null)
                        timeoutConnectToVPNDisposable!!.dispose()
                    runVpnWhenError()
                }
            }
        }
        mCurrentStatus = state
        updateStatus(state)
    }

    private fun isVpnError() =
        TextUtils.equals(mCurrentStatus, ASSIGN_IP) || TextUtils.equals(mCurrentStatus, AUTH_FAILED)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // RESET_NEW_CONFIG_CLIENT restarts with the current config. RESET_CONFIG_DATA acts only
        // while connected and fetches a fresh config after a 2-second pause. Both return
        // START_NOT_STICKY without passing the intent to the parent.
        if (isRestartForNewConfig(intent)) {
            restartVpn()
            return START_NOT_STICKY
        } else if (isRestartForChangeConfig(intent)) {
            IOScope.launch(Dispatchers.IO) {
                if (!VpnStatus.isConnected()) return@launch
                stopVPN(true)
                delay(2000)
                reloadConfigVpn()
            }
            return START_NOT_STICKY
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun isRestartForChangeConfig(intent: Intent?) =
        intent != null && intent.action != null && TextUtils.equals(
            intent.action,
            RESET_CONFIG_DATA
        )

    private fun restartVpn() {
        IOScope.launch(Dispatchers.IO) {
            try {
                stopVPN(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            delay(500)
            runVpn()
        }
    }

    private fun isRestartForNewConfig(intent: Intent?) =
        intent != null && intent.action != null && TextUtils.equals(
            intent.action,
            RESET_NEW_CONFIG_CLIENT
        )

    /**
     * Any running timer is disposed first, so the check below passes whenever a timer existed, and
     * each call restarts the countdown. interval(0, 1 s).take(15) emits ticks 0 to 14 at 0 s to 14
     * s and then completes, so runVpnWhenError runs about 14 seconds after the call.
     */
    private fun runDelay30sForCheckVpn() {
        if (timeoutConnectToVPNDisposable != null)
            timeoutConnectToVPNDisposable!!.dispose()
        if (timeoutConnectToVPNDisposable == null || timeoutConnectToVPNDisposable!!.isDisposed) {
            DebugLog.loge("updateState :runDelay30sForCheckVpn 120")
            timeoutConnectToVPNDisposable =
                Observable.interval(0, 1, TimeUnit.SECONDS).take(CONNECT_TO_SERVER_TIMEOUT)
                    .doOnComplete {
                        DebugLog.loge("updateState :runDelay30sForCheckVpn 126")
                        runVpnWhenError()
                    }
                    .subscribe()
            compositeDisposable.add(timeoutConnectToVPNDisposable!!)

        }
    }

    override fun onBind(intent: Intent): IBinder? {
        val action: String? = intent.action
        // Only a bind with the OpenVPN start action gets mBinder; any other bind is handled by the
        // parent class.
        return if (action != null && action == "de.blinkt.openvpn.START_SERVICE") {
            mBinder
        } else {
            super.onBind(intent)
        }
    }

    override fun createBinder(): Binder {
        return LocalBinderAppService()
    }

    /**
     * Lets callers in the same process reach the service instance through the binder.
     */
    inner class LocalBinderAppService : Binder() {
        val service: AppService
            get() = this@AppService
    }

    override fun asBinder(): IBinder {
        return mBinder
    }

    /**
     * Acts only while not connected: it stops the tunnel, waits one second, and then moves to the
     * next server if there is a current one.
     */
    private fun runVpnWhenError() {
        if (!VpnStatus.isConnected()) {
            stopVPN(true)
            IOScope.launch(Dispatchers.IO) {
                delay(1000)
                mCurrentServer?.let { changeServer() }

            }
        }
    }

    /**
     * Reached when no server is left. It broadcasts Action_End_List, shows a toast and reports
     * DISCONNECTED.
     */
    private fun outServer() {
        sendBroadcast(Intent(Action_End_List))
        ToastUtils.showLong(R.string.error_vpn_full)
        sendMessage(DISCONNECTED)
    }

    private suspend fun moveNextServer(): Server? {
        // Removes the current server's row when there is one, then returns the server the DAO now
        // reports as selected. run executes even when mCurrentServer is null, so the selected
        // server is read either way.
        return mCurrentServer?.let { appData.serverDao().removeServer(it.id) }.run {
            appData.serverDao().getSelectedServer()
        }
    }

    /**
     * Reports CONNECT_FAIL with the failing server's ip, country and type before replacing it. A
     * null next server ends in outServer.
     */
    internal fun changeServer() {
        IOScope.launch(Dispatchers.IO) {
            mCurrentServer?.let {
                val bundle = Bundle().apply {
                    putString("IP_VPN", it.ip)
                    putString("COUNTRY_CODE", it.country_code)
                    putInt("TYPE_VPN", it.vpnType)
                }
                App.app.sendAction("CONNECT_FAIL", bundle)
            }
            mCurrentServer = moveNextServer()
            if (mCurrentServer == null) {
                outServer()
            } else {
                //Get the config and run vpn
                getConfigCurrentServer()
            }
        }
    }

    /**
     * Broadcasts reconnecting, then asks DataManager for the current server's config and handles
     * the callback on the main thread. Code 0 stores the config and starts the tunnel; -1 and 410
     * change server; 408 and 409 clear the VIP flag and ask again. Any other code is not handled.
     */
    suspend fun getConfigCurrentServer() {
        sendReConnecting()
        this.mCurrentServer?.let {
            sendMessage(getString(R.string.load_config))
            serverManager.getServerConfig(it) { errorCode, config, isFree ->
                IOScope.launch(Dispatchers.Main) {
                    when (errorCode) {
                        0 -> {
                            it.vpnConfig = config
                            it.isConfigFree = isFree
                            // Stores the server together with its new config in the database.
                            appData.insertServer(it)
                            // The server LiveData may have replaced mCurrentServer with a copy
                            // read before this config was stored; runVpn must see the config.
                            mCurrentServer = it
                            clearTimeoutCheckVpn()
                            prepareVpn()
                        }

                        -1 -> {
                            changeServer()
                        }

                        408, 409 -> {
                            // Posting false to the subscription LiveData also runs
                            // actionWhenSubChange through the observer registered in onCreate.
                            if (PreferenceHelper.isVipUser) {
                                PreferenceHelper.isVipUser = false
                                billingClientLifecycle.subscriptionStatus.postValue(false)
                            }
                            // Asked again off the main thread, where Room refuses its queries.
                            withContext(Dispatchers.IO) { getConfigCurrentServer() }
                        }
                        410 -> {
                            changeServer()
                        }
                    }
                }
            }
        }
    }

    private fun sendReConnecting() {
        // Broadcast whose action and extra key are both named statusVpn.
        val intent = Intent("statusVpn")
        intent.putExtra("statusVpn", RECONNECTING)
        sendBroadcast(intent)
    }


    private fun getInternetStatus(): Boolean? {
        return connection?.netCheck(this)
    }


    /**
     * When not connected, it stops the tunnel and checks internet access. It starts the tunnel
     * only if VpnService.prepare returns null, meaning VPN permission is already granted, but it
     * sends RECONNECTING in either case. A null internet status sends nothing. When connected, the
     * call disconnects instead.
     */
    internal fun prepareVpn() {
        if (!VpnStatus.isConnected()) {
            stopVPN(true)
            val hasInternet: Boolean? = getInternetStatus()
            hasInternet?.let {
                if (it) {
                    val intent = VpnService.prepare(this)
                    if (intent == null) {
                        runVpn()
                    }
                    sendMessage(RECONNECTING)
                } else {
                    sendMessage(NONETWORK)
                }
            }


        } else {
            if (stopVPN(true)) {
                sendMessage(DISCONNECTED)
            }
        }
    }

    private fun runVpn() {
        try {
            IOScope.launch(Dispatchers.IO) {
                // Only a server with a non-empty config is started; a server without one is
                // removed from the database through moveNextServer instead.
                mCurrentServer?.takeIf { !it.vpnConfig.isNullOrEmpty() }.apply {
                    this?.let {
                        Companion.runVpn(it, appData, this@AppService) {
                            sendMessage(RECONNECTING)
                        }
                    } ?: kotlin.run {
                        moveNextServer()
                    }

                }
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    internal fun clearTimeoutCheckVpn() {
        if (timeoutConnectToVPNDisposable != null) {
            timeoutConnectToVPNDisposable!!.dispose()
        }
    }

    /**
     * For a non-VIP user on a paid config, each delta (in plus out) is charged to
     * DataCalculatorVpn. When the free data is at or below zero while connected, the user is
     * warned (by broadcast if an activity is shown, otherwise by notification), the tunnel is
     * stopped, and after one second the config is reloaded.
     */
    override fun updateByteCount(

        `in`: Long,

        out: Long,

        diffIn: Long,

        diffOut: Long,

    ) {
        mCurrentServer?.let {
            if (!PreferenceHelper.isVipUser
                && !it.isConfigFree
            ) {
                IOScope.launch(Dispatchers.IO) {
                    mDataCalculatorVpn.calculatorData(diffIn + diffOut)
                    // Read after charging; a null value counts as 0, so it also stops the
                    // connection.
                    if (
                        (mDataCalculatorVpn.dataFree.value ?: 0L) <= 0L
                        && !it.isConfigFree
                        && VpnStatus.isConnected()
                    ) {
                        if (App.app.isActivityShow) {
                            //Send intent to activity
                            val intent = Intent("showWarningData")
                            sendBroadcast(intent)
                        } else {
                            try {
                                showNotificationOutData()
                            } catch (e: Throwable) {
                                DebugLog.loge(e)
                                e.printStackTrace()
                            }

                        }
                        stopVPN(true)
                        delay(1000)
                        reloadConfigVpn()
                    }
                }
            }
        }
        // Keeps the running totals that onDestroy later reads through getTotalTraffic.
        TotalTraffic.calcTraffic(this, `in`, out, diffIn, diffOut);
        if (mDisplayBytecount) {
            val netstat: String = String.format(
                getString(R.string.statusline_bytecount),
                OpenVPNService.humanReadableByteCount(`in`, false, resources),
                OpenVPNService.humanReadableByteCount(diffIn / 2, true, resources),
                OpenVPNService.humanReadableByteCount(out, false, resources),
                OpenVPNService.humanReadableByteCount(diffOut / 2, true, resources)
            )

            showNotification(
                netstat, null, "openvpn_bg", mConnecttime,
                ConnectionStatus.LEVEL_CONNECTED, null
            )
            // The format string uses only its second argument, so the result is the arrow followed
            // by the readable received total. The statusline string passed first is not used.
            byteIn = String.format(
                "↓%2\$s",
                getString(R.string.statusline_bytecount),
                OpenVPNService.humanReadableByteCount(`in`, false, resources)
            )
            byteOut = String.format(
                "↑%2\$s",
                getString(R.string.statusline_bytecount),
                OpenVPNService.humanReadableByteCount(out, false, resources)
            )
            // time is milliseconds since mConnecttime. For example, 3,725,000 ms gives hours 1, minutes 2,
            // seconds 5.
            time = Calendar.getInstance().timeInMillis - mConnecttime
            // seconds still holds the previous tick's value here, so lastPacketReceive first gets
            // the change in seconds; for example, old "05" and new 8 give 3, which
            // checkPacketReceive then processes. The isNumber guard keeps parseInt from seeing
            // non-digit text.
            if (isNumber(seconds)) {
                lastPacketReceive =
                    (((time / 1000).toInt()) % 60) - (Integer.parseInt(seconds))
                seconds = convertTwoDigit((((time / 1000).toInt()) % 60))
                minutes = convertTwoDigit(((time / (1000 * 60)).toInt()) % 60)
                // Hours wrap at 24; for example, 90,000,000 ms is 25 hours, which gives 1.
                hours = convertTwoDigit(((time / (1000 * 60 * 60)).toInt()) % 24)
                duration = "$hours:$minutes:$seconds"
                lastPacketReceive = checkPacketReceive(lastPacketReceive)
            }
        }
    }

    /**
     * Opens DemoUIActivity with target moreData in a fresh task. Request code 0 with
     * FLAG_UPDATE_CURRENT means each call updates the same PendingIntent.
     */
    private fun getOpenMoreDataPendingIntent(): PendingIntent {
        val intent = Intent(this, DemoUIActivity::class.java).apply {
            putExtra("target", "moreData")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        return PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun showNotificationOutData() {
        val appName = getString(R.string.app_name)
        val contentOfPushNotification = getString(R.string.content_out_data_free)
        // Falls back to "10 mbps" when the remote-config helper is null; the value fills the
        // placeholder in the notification text.
        val limitData: String = FirebaseRemoteConfigHelper.instance?.limitData ?: "10 mbps"
        val content = String.format(contentOfPushNotification, limitData)
        ScheduledNotification.sendNotification(
            this, "ScheduledNotification", appName,
            content, "Go_Premium"
        )

    }


    private suspend fun reloadConfigVpn() {
        getConfigCurrentServer()
    }

    fun updateStatus(connectionState: String?) {
        // Only CONNECTED and DISCONNECTED act; the other listed states do nothing here.
        if (connectionState != null) when (connectionState) {
            CONNECTED -> {
                // On connect, it checks VIP status, starts the per-second timer, reports success
                // to DataManager and sends CONNECT_SUCCESS with the server's details.
                checkVip()
                startCountDown()
                pushConnectSuccessToServer()
                mCurrentServer?.let {
                    val bundle = Bundle().apply {
                        putString("IP_VPN", it.ip)
                        putString("COUNTRY_CODE", it.country_code)
                        putInt("TYPE_VPN", it.vpnType)
                    }
                    App.app.sendAction("CONNECT_SUCCESS", bundle)
                }
            }
            DISCONNECTED -> {
                // Stops the session timer; mVPNTimeConnected is not reset in this branch.
                mTimeConnectDisposable?.dispose()
                mTimeConnectDisposable = null
                setDefaultStatus()
            }
            RECONNECTING -> {
            }
            NONETWORK -> {
            }
            AUTH_FAILED -> {
            }
            AUTH -> {
            }
            WAIT -> {
            }

        }
    }

    private fun pushConnectSuccessToServer() {
        serverManager.connectSuccess(mCurrentServer) {}
    }

    private fun startCountDown() {
        mTimeConnectDisposable?.takeIf { !it.isDisposed }?.dispose()
        // Ticks once a second on the main thread, and onBackpressureLatest drops ticks that pile
        // up. Each tick adds one to mVPNTimeConnected, so that field counts connected seconds, and
        // sends the duration, last-packet value and byte totals.
        val flowable: Flowable<Long> = Flowable.interval(0, 1, TimeUnit.SECONDS)
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())

        mTimeConnectDisposable = flowable.subscribe {
            checkVip()
            mVPNTimeConnected++
            duration = CountryUtils.getVPNTimeConnected(this, mVPNTimeConnected)
            sendMessage(
                duration, lastPacketReceive.toString(), byteIn, byteOut
            )
        }
    }

    /**
     * 600, in the same one-second ticks as mVPNTimeConnected.
     */
    private val timeBetweenCheckVip: Int
        get() = 10 * 60

    private fun checkVip() {
        if (PreferenceHelper.isVipUser) {
            // For a VIP user, purchases are queried once more than 600 ticks have passed since the
            // last check; for example, with the last check at 0, tick 601 queries and records 601.
            if ((mVPNTimeConnected - mlastTimeCheckVip) > timeBetweenCheckVip) {
                mlastTimeCheckVip = mVPNTimeConnected
                billingClientLifecycle.queryPurchases()
            }
        }
    }

    /**
     * Excludes apps from the tunnel: the profile's package list, this app, Google Play services,
     * two torrent clients and the comma-separated list from remote config. Every package in
     * mAllowedAppsVpn is passed to addDisallowedApplication.
     */
    override fun setAllowedVpnPackages(builder: Builder?) {
        var usesOrbot = false
        for (conn in mProfile!!.mConnections) {
            if (conn.mProxyType === Connection.ProxyType.ORBOT) usesOrbot = true
        }
        if (usesOrbot) {
            VpnStatus.logDebug("VPN Profile uses at least one server entry with Orbot. Setting up VPN so that OrBot is not redirected over VPN.")
        }
        if (mProfile!!.mAllowedAppsVpnAreDisallowed && usesOrbot && builder != null) {
            try {
                builder.addDisallowedApplication("org.torproject.android")
            } catch (e: PackageManager.NameNotFoundException) {
                VpnStatus.logDebug("Orbot not installed?")
            }
        }
        for (pkg in mProfile!!.mAllowedAppsVpn) {
            builder?.addDisallowedApplication(pkg)
        }
        builder?.addDisallowedApplication(packageName)
        builder?.addDisallowedApplication(GG_PLAY_SERVICE)
        try {
            builder?.addDisallowedApplication("com.bittorrent.client")
        } catch (e: Throwable) {
            VpnStatus.logDebug("BIt not installed?")
        }
        try {
            builder?.addDisallowedApplication("com.utorrent.client")
        } catch (e: Throwable) {
            VpnStatus.logDebug("Utor not installed?")
        }
        FirebaseRemoteConfigHelper.instance?.let { firebaseHelper ->
            for (app in firebaseHelper.listAppDisableVpn.split(",")) {
                try {
                    builder?.addDisallowedApplication(app)
                } catch (e: Exception) {
                    VpnStatus.logDebug("$app not installed?")
                }
            }
        }
        val apps: HashSet<String> = mProfile!!.mAllowedAppsVpn
        if (mProfile!!.mAllowedAppsVpnAreDisallowed) {
            VpnStatus.logDebug(
                R.string.disallowed_vpn_apps_info,
                TextUtils.join(", ", apps)
            )
        } else {
            VpnStatus.logDebug(R.string.allowed_vpn_apps_info, TextUtils.join(", ", apps))
        }
        if (mProfile!!.mAllowAppVpnBypass) {
            builder?.allowBypass()
            VpnStatus.logDebug("Apps may bypass VPN")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // STOP_VPN with host, seconds and traffic totals is sent only after more than 8 counted
        // seconds. It runs in GlobalScope, so the report does not depend on the service's own
        // scope.
        if (this.mVPNTimeConnected > 8) {
            @OptIn(DelicateCoroutinesApi::class)
            GlobalScope.launch {
                //launch a new coroutine and continue
                try {
                    mCurrentServer?.also {
                        val totals = TotalTraffic.getTotalTraffic(this@AppService, 0, 0)
                        App.app.sendAction("STOP_VPN", Bundle().apply {
                            putString("HOST_NAME", it.hostName)
                            putLong("TIME", mVPNTimeConnected)
                            putString("IN_DATA", totals[0])
                            putString("OUT_DATA", totals[1])
                        })
                    }


                } catch (_: Exception) {
                }
            }
        }

        if (mTimeConnectDisposable != null) {
            mTimeConnectDisposable!!.dispose()
        }
        mTimeConnectDisposable = null
        // Matches the two observeForever calls in onCreate.
        liveDataServer.removeObserver(this)
        billingClientLifecycle.subscriptionStatus.removeObserver(observer)
    }

    override fun onChanged(t: Server?) {
        // Keeps whatever the server LiveData emits, including null.
        mCurrentServer = t
    }


}

/**
 * Used in updateByteCount to guard Integer.parseInt on the stored seconds text.
 */
private fun isNumber(value: String): Boolean = TextUtils.isDigitsOnly(value)
