/*
 * Backs the connection screen by choosing and storing a default server, grouping servers by
 * country, fetching the current country and a server's config, and publishing each result through
 * LiveData fields that the screen observes. Most work runs on the IO dispatcher and reaches the
 * fields through postValue. The null-server error and the VPN status are set with value instead,
 * so those calls must come from the main thread. initDefaultServer fills the database only when it
 * holds no servers, and then inserts one country group.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.data.entity.Server
import com.mirorex.maxvpn.data.entity.ServerSelection
import com.mirorex.maxvpn.data.network.DataManager
import com.mirorex.maxvpn.data.network.RetrofitManager
import com.mirorex.maxvpn.data.room.AppDatabase
import com.mirorex.maxvpn.presentation.FirebaseRemoteConfigHelper
import com.mirorex.maxvpn.presentation.base.BaseViewModel
import com.mirorex.maxvpn.billing.SingleLiveEvent
import com.lanlatix.cakevpn.vpn.CountryUtils
import de.blinkt.openvpn.core.OpenVPNService
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class ConnectViewModel @Inject constructor(
    private val appDatabase: AppDatabase,
    private val serverManager: DataManager,
    private val retrofitManager: RetrofitManager
) :

    BaseViewModel() {

    /**
     * Holds the country name that loadCurrent posts; it stays empty until that call finishes.
     */
    val updateCurrent = MutableLiveData<String>("")
    /**
     * Carries the code, the config text and the VIP flag; a non-zero code always comes with an
     * empty config and false.
     */
    val statusLoadConfig = MutableLiveData<Triple<Int, String, Boolean>>()
    /**
     * Starts as DISCONNECTED and changes only when isServiceRunning is called.
     */
    val statusVpn = MutableLiveData<String>("DISCONNECTED")
    val selectedServer = SingleLiveEvent<Server>()
    /**
     * Both initDefaultServer and loadListServer post the full, ungrouped list here.
     */
    val listServer = MutableLiveData<ArrayList<Server>>()

    /**
     * Sets the status with value, so call this on the main thread.
     */
    fun isServiceRunning() {
        statusVpn.value = OpenVPNService.getStatus()
    }

    // Uses the remotely suggested server unless it is missing or its quality is above 70
    fun loadDefaultServer(): LiveData<Server?> {
        // An absent helper or id makes this empty, which picks the plain getServer() branch.
        val suggestedId = FirebaseRemoteConfigHelper.instance?.idVpnSuggest ?: ""

        val result: LiveData<Server?>
        if (TextUtils.isEmpty(suggestedId)) {
            result = appDatabase.serverDao().getServer()
        } else {
            // toLong throws NumberFormatException if the remote id is not numeric.
            result = appDatabase.serverDao().getServer(suggestedId.toLong()).switchMap { suggested ->
                // Decided on each value the query loads: a missing suggested server, or one above
                // quality 70, gives the plain getServer().
                if (suggested == null) {
                    appDatabase.serverDao().getServer()
                } else {
                    if (suggested.quality > 70) {
                        appDatabase.serverDao().getServer()
                    } else MutableLiveData(suggested)
                }
            }
        }

        return result
    }

    /**
     * Runs on GlobalScope, so it is not cancelled with this ViewModel; it seeds the database only
     * while no servers are stored.
     */
    fun initDefaultServer() {
        GlobalScope.launch(Dispatchers.IO) {
            if (appDatabase.serverDao().getAllServer().isNotEmpty()) {
                return@launch
            }
            // A failing fallback list throws; it counts as an empty list, so the alert below shows.
            val data = try { serverManager.loadListServer() } catch (e: Exception) { arrayListOf() }
            if (data.isEmpty()) {
                // The connection check decides which of the two messages is posted.
                NetworkUtils.isConnected().also {
                    if (it) {
                        error.postValue(
                            NullPointerException(
                                StringUtils.getString(
                                    R.string.error_cant_connect_service
                                )
                            )
                        )
                    } else {
                        error.postValue(
                            NullPointerException(
                                StringUtils.getString(
                                    R.string.err_no_internet
                                )
                            )
                        )
                    }
                }
                return@launch
            }
            // Index stays 0, the first group in name order, when the suggested id is set but no
            // group contains it.
            val selections = getServerSelectionFromResponse(data)
            listServer.postValue(data)
            val suggestedId = FirebaseRemoteConfigHelper.instance?.idVpnSuggest ?: ""
            var index = 0
            if (!TextUtils.isEmpty(suggestedId)) {
                for (i in selections.indices) {
                    // If, for example, id 42 is in the third group, index becomes 2.
                    if (selections[i].containVpn(suggestedId.toLong())) {
                        index = i
                        break
                    }
                }

            } else {
                // With a single group, index stays 0 without a random draw.
                if (selections.size > 1) {
                    // nextInt(size) gives 0 to size - 1, e.g. 5 groups yield 0..4.
                    index = Random.nextInt(selections.size)
                }
            }

            val selection = selections[index]
            // The whole chosen country group goes to the DAO, with the highest quality first.
            appDatabase.serverDao().insertServerAndSetSelected(ArrayList(selection.servers))

        }
    }

    /**
     * Buckets servers by country_code, sorts each bucket by quality from high to low, and returns
     * the buckets ordered by country_name; a null list gives an empty result. For example, uk(50),
     * de(80) and uk(90) give a de bucket [80] and a uk bucket [90, 50].
     */
    fun getServerSelectionFromResponse(serverList: ArrayList<Server>?): ArrayList<ServerSelection> {
        val serversByCountry = mutableMapOf<String, ArrayList<Server>>()
        if (serverList != null) {
            for (item in serverList) {
                if (serversByCountry[item.country_code] == null) {
                    val group = arrayListOf<Server>()
                    group.add(item)
                    serversByCountry[item.country_code] = group
                } else {
                    val group = serversByCountry[item.country_code]!!
                    group.add(item)
                    serversByCountry[item.country_code] = group
                }
            }
        }
        val groups = arrayListOf<ServerSelection>()
        serversByCountry.entries.forEach {
            val data = it.value.sortedByDescending { item -> item.quality }
            // No bucket is ever empty, because each is created holding one server, so data[0] is
            // the best server of its country.
            groups.add(ServerSelection(data[0].country_code, data))
        }
        val result = arrayListOf<ServerSelection>()
        result.addAll(groups.sortedBy { it.country_name })
        return result
    }

    fun loadCurrent() {
        viewModelScope.launch(Dispatchers.IO) {
            var countryName: String
            // Without a local API client the name is empty rather than the unknown label.
            if (retrofitManager.getApiInterfaceLocal() == null) {
                countryName = ""
            } else {
                try {
                    val result = retrofitManager.getApiInterfaceLocal()!!.current()
                    // A reply that is not valid JSON throws and falls through to the unknown
                    // label.
                    countryName = JSONObject(result).optString("country").run {
                        CountryUtils.getCountryNameFromCountryCode(
                            this
                        )
                    }
                } catch (e: Exception) {
                    countryName = StringUtils.getString(R.string.lbl_unknow)
                }

            }
            updateCurrent.postValue(countryName)
        }
    }

    fun loadConfigServer(currentServer: Server?) {
        // The error is set with value, so call this on the main thread; a null server launches
        // nothing.
        if (currentServer == null) {
            error.value = NullPointerException(
                StringUtils.getString(R.string.error_pls_seletion_server)
            )
        }
        currentServer?.let {
            viewModelScope.launch(Dispatchers.IO) {
                // postValue lets the callback publish from whatever thread runs it.
                serverManager.getServerConfig(currentServer) { code, config, isVip ->
                    if (code == 0) {
                        statusLoadConfig.postValue(Triple(code, config, isVip))
                    } else {
                        statusLoadConfig.postValue(Triple(code, "", false))
                    }
                }
            }
        }
    }

    /**
     * Unlike initDefaultServer, this neither groups nor stores the list.
     */
    fun loadListServer() {
        // A throw is printed and ends the loading too.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { coroutineContext, throwable ->
            throwable.printStackTrace()
            loading.postValue(false)
        }) {
            loading.postValue(true)
            // If loading throws, this line and the next are skipped, and the handler clears the
            // loading flag.
            listServer.postValue(serverManager.loadListServer())
            loading.postValue(false)
        }
    }
}
