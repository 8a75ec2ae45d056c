package com.mirorex.maxvpn.presentation.demoui.myip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirorex.maxvpn.data.entity.IpInformationResponse
import com.mirorex.maxvpn.data.network.RetrofitManager
import com.mirorex.maxvpn.presentation.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyIpViewModel @Inject constructor(
    private val retrofitManager: RetrofitManager,
    private val gson: Gson
) : BaseViewModel() {
    private val _ipInformation = MutableLiveData<IpInformationResponse>()
    val ipInformation: LiveData<IpInformationResponse> = _ipInformation

    /**
     * Starts the lookup once per ViewModel, so a recreated fragment reuses the last result instead
     * of fetching again.
     */
    init {
        getIp()
    }

    fun getIp() {
        // Any exception from the lookup or parsing is swallowed. Nothing is posted then, so the
        // loading view stays visible.
        viewModelScope.launch(
            Dispatchers.IO + (
                    // Failures of the lookup are ignored
                    CoroutineExceptionHandler { _, _ ->

                    })
        ) {
            val response = retrofitManager.getApiInterfaceLocal()?.current()
            val ipInfomation = gson.fromJson(response, IpInformationResponse::class.java)
            _ipInformation.postValue(ipInfomation)
        }
    }

}
