/*
 * Loads the saved app list from the Room database on the IO dispatcher and publishes it through
 * apps, which stays empty until fetchAppData is called.
 */
package com.mirorex.maxvpn.presentation.demoui.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirorex.maxvpn.data.entity.AppInfor
import com.mirorex.maxvpn.data.room.AppDatabase
import com.mirorex.maxvpn.presentation.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppFilterViewModel @Inject constructor(
    private val appDatabase: AppDatabase
) : BaseViewModel() {
    val apps = MutableLiveData<MutableList<AppInfor>>()

    fun fetchAppData() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this coroutine runs off the main thread.
            apps.postValue(
                appDatabase.appDao().getAllAppsLiveDataInSm()
            )
        }
    }
}
