/*
 * Fetches IP details once, when the view model is created, and publishes them through a read-only
 * LiveData. The raw response from the local API interface is parsed with Gson into
 * IpInformationResponse. If the lookup or parsing throws, the exception handler posts a
 * placeholder object instead.
 */
package com.mirorex.maxvpn.presentation.demoui.myip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.mirorex.maxvpn.R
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
     * Calling getIp from init starts the lookup before any observer attaches, and LiveData keeps
     * the last posted value for an observer that attaches later.
     */
    init {
        getIp()
    }

    fun getIp() {
        // Any exception from the lookup or parsing posts every field as unknown, as the location
        // line shows a failure.
        viewModelScope.launch(
            Dispatchers.IO + (
                    CoroutineExceptionHandler { _, _ ->
                        val unknown = StringUtils.getString(R.string.lbl_unknow)
                        _ipInformation.postValue(IpInformationResponse(unknown, unknown, unknown, unknown))
                    })
        ) {
            val response = retrofitManager.getApiInterfaceLocal()?.current()
            _ipInformation.postValue(gson.fromJson(response, IpInformationResponse::class.java))
        }
    }

}
