package com.lanlatix.cakevpn.vpn

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lanlatix.cakevpn.BaseApplication
import com.lanlatix.cakevpn.interfaces.RetrofitManager
import com.lanlatix.cakevpn.model.ServerVpn
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Process-wide holder of the parsed server list, created lazily through getInstance().
 */
class ListVpnManager private constructor() {
    private val compositeDisposable = CompositeDisposable()
    internal val vpnList: MutableList<ServerVpn>
    internal var startLoadServer: Boolean = false
    private val handlerMainForPushLog: Handler
    private val context: Context

    init {
        vpnList = ArrayList()
        startLoadServer = false
        handlerMainForPushLog = Handler(Looper.getMainLooper())
        context = BaseApplication.getInstance()
    }

    fun getListVpn(stringConsumer: Consumer<String>, nextServer: Consumer<List<ServerVpn>>) {
        // While a load is in flight, a second call returns at once and neither consumer is ever
        // called for it.
        if (startLoadServer) {
            return
        }
        startLoadServer = true
        // The message is delivered on the main thread, and anything the consumer throws is only
        // printed.
        handlerMainForPushLog.post {
            try {
                stringConsumer.accept( "Start load config")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        vpnList.clear()
        val observable = RetrofitManager.getInstance()?.getApiInterface()!!.server

            .subscribeOn(Schedulers.io())
        // Parsing runs on the io scheduler. Results are handed over on the main thread.
        val observable1 = observable.map { s ->
            val list = ArrayList<ServerVpn>()
            val ss = s.split("\n")
            for (i in ss.indices) {
                val ss1 = ss[i].split(",")
                // Only lines after the first two that have exactly 15 comma-separated fields are parsed
                if (ss1.size == 15 && i >= 2) {
                    val vpn1 = ServerVpn()
                    vpn1.hostName = ss1[0]
                    vpn1.ip = ss1[1]
                    vpn1.score = ss1[2]
                    vpn1.ping = ss1[3]
                    vpn1.speed = ss1[4]
                    vpn1.countryLong = ss1[5]
                    vpn1.countryShort = ss1[6]
                    vpn1.numVpnSessions = ss1[7]
                    vpn1.uptime = ss1[8]
                    vpn1.totalUsers = ss1[9]
                    vpn1.totalTraffic = ss1[10]
                    vpn1.logType = ss1[11]
                    vpn1.operator = ss1[12]
                    vpn1.message = ss1[13]
                    vpn1.configData = ss1[14]
                    vpn1.type = 0
                    // Quality is derived from the speed, session-count and ping fields.
                    vpn1.quality = VPNUtils.getConnectionQuality(ss1[4], ss1[7], ss1[3])
                    list.add(vpn1)
                }
            }
            list
        }
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(observable1.subscribe(
            { list ->
                vpnList.clear()
                vpnList.addAll(list)
                // This passes the live list, not a copy, so the next load clears it.
                nextServer.accept(vpnList)
                startLoadServer = false
            },
            { throwable ->
                nextServer.accept(vpnList)
                startLoadServer = false
                throwable.printStackTrace()
            }
        ))
    }

    fun getVpn(index: Int): ServerVpn? {
        // Only an index past the end yields null, so the index must not be negative.
        if (index >= vpnList.size) {
            return null
        }
        return vpnList[index]
    }

    companion object {
        private var trackingModule: ListVpnManager? = null

        fun getInstance(): ListVpnManager? {
            if (trackingModule == null) {
                init()
            }
            return trackingModule
        }

        private fun init() {
            trackingModule = ListVpnManager()
        }
    }
}
