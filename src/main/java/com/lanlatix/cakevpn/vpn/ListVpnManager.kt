/*
 * Downloads a comma-separated server list, parses it into ServerVpn objects and keeps the result
 * in one shared list. A single lazily created instance holds that list and a busy flag. getListVpn
 * posts a start message to the main thread, parses the response body on the io scheduler, then
 * replaces the list and passes it to the caller on the main thread. getVpn reads by index from
 * whatever the last load stored.
 */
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

class ListVpnManager private constructor() {
    private val compositeDisposable = CompositeDisposable()
    internal val vpnList: MutableList<ServerVpn>
    /**
     * Set while a load is running, so repeated calls return at once; both the success and error
     * callbacks clear it.
     */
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
        if (startLoadServer) {
            return
        }
        startLoadServer = true
        handlerMainForPushLog.post {
            try {
                stringConsumer.accept( "Start load config")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Clearing before the request means getVpn returns null for every index until the new list
        // arrives.
        vpnList.clear()
        val observable = RetrofitManager.getInstance().getApiInterface().server

            .subscribeOn(Schedulers.io())
        val parsed = observable.map { body ->
            val list = ArrayList<ServerVpn>()
            val lines = body.split("\n")
            for (i in lines.indices) {
                val fields = lines[i].split(",")
                // Only lines after the first two that have exactly 15 comma-separated fields are parsed
                if (fields.size == 15 && i >= 2) {
                    val server = ServerVpn()
                    server.hostName = fields[0]
                    server.ip = fields[1]
                    server.score = fields[2]
                    server.ping = fields[3]
                    server.speed = fields[4]
                    server.countryLong = fields[5]
                    server.countryShort = fields[6]
                    server.numVpnSessions = fields[7]
                    server.uptime = fields[8]
                    server.totalUsers = fields[9]
                    server.totalTraffic = fields[10]
                    server.logType = fields[11]
                    server.operator = fields[12]
                    server.message = fields[13]
                    server.configData = fields[14]
                    server.type = 0
                    // Quality is derived from the speed, session count and ping columns, that is
                    // fields 4, 7 and 3.
                    server.quality = VPNUtils.getConnectionQuality(fields[4], fields[7], fields[3])
                    list.add(server)
                }
            }
            list
        }
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(parsed.subscribe(
            { list ->
                vpnList.clear()
                vpnList.addAll(list)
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
        // Returns null at or past the end, so index 3 with three servers gives null.
        if (index >= vpnList.size) {
            return null
        }
        return vpnList[index]
    }

    companion object {
        private var instance: ListVpnManager? = null

        /**
         * Creates the instance on the first call and returns that same instance afterwards.
         */
        fun getInstance(): ListVpnManager? {
            if (instance == null) {
                init()
            }
            return instance
        }

        private fun init() {
            instance = ListVpnManager()
        }
    }
}
