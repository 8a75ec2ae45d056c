/*
 * Lets the user flip a per-app is_disallow flag and signals a config reset when any flag differs
 * from what was first loaded. Once the fragment is resumed, the view model fetches app data. Its
 * apps LiveData feeds the adapter, and the first non-empty emission is recorded in backUpList as a
 * baseline. Each tap flips the flag on the adapter's item, saves it through the DAO on IO and then
 * redraws that row on Main. When the view is torn down, the current list is compared with the
 * baseline.
 */
package com.mirorex.maxvpn.presentation.demoui.filter

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.data.entity.AppInfor
import com.mirorex.maxvpn.data.room.AppDatabase
import com.mirorex.maxvpn.databinding.FragmentAppFilterBinding
import com.mirorex.maxvpn.presentation.App
import com.mirorex.maxvpn.presentation.AppService
import com.mirorex.maxvpn.presentation.base.BaseFragment
import com.mirorex.maxvpn.presentation.base.NavigatorAction
import com.obralix.ads.utils.DebugLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AppFilterFragment :
    Hilt_AppFilterFragment() {

    @Inject
    lateinit var appDatabase: AppDatabase

    override val mViewModel : AppFilterViewModel by viewModels()

    private lateinit var pagingAdapter : AppFilterAdapter

    /**
     * Maps package_name to is_disallow as first observed; it is filled once and later only read by
     * compare.
     */
    private var backUpList : HashMap<String, Boolean> = HashMap()

    override fun navigate(action: NavigatorAction) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // load app lên lần đầu tiên
        lifecycleScope.launchWhenResumed {
            mViewModel.fetchAppData()
        }
    }

    override fun initView() {
        pagingAdapter = AppFilterAdapter(mutableListOf()){ appInfor ->
            // cập nhật trạng thái select
            lifecycleScope.launch(Dispatchers.IO) {
                // The flag is changed in place on the adapter's own object, so the row redrawn
                // below shows the new value. The whole entity is then written back through
                // insertApp.
                appInfor.is_disallow  = !appInfor.is_disallow
                appDatabase.appDao().insertApp(appInfor)
                withContext(Dispatchers.Main){
                    pagingAdapter.notifyItemChanged(pagingAdapter.apps.indexOf(appInfor))
                }

            }
        }

        mViewModel.apps.observe(viewLifecycleOwner, Observer {
            // sau khi load được apps vào database thì chúng ta subcribe và hiển thị
            if (backUpList.isEmpty()) it.forEach { app -> backUpList[app.package_name] = app.is_disallow }
            pagingAdapter.submitList(it)
        })
        mDataBinding.apply {
            rvApps.adapter = pagingAdapter
            btBack.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    override fun subscribeData() {

    }

    override fun layoutId(): Int {
        return R.layout.fragment_app_filter
    }

    override fun onDestroy() {
        super.onDestroy()
        DebugLog.loge("onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DebugLog.loge("onDestroyView")
        // Runs in GlobalScope on IO, so this work is not tied to the fragment's lifecycleScope.
        GlobalScope.launch(Dispatchers.IO) {
            // Example: the baseline holds a=false and the user has toggled a to true, so compare
            // returns false and the reset message and toast follow.
            if (!compare(backUpList, pagingAdapter.apps)){
                AppService.sendMsg("RESET_NEW_CONFIG_CLIENT", App.app)
                ToastUtils.showLong(R.string.lbl_reload_config_list_app)
            }
        }
    }

    /**
     * True only when every app's is_disallow equals its backed-up value; an empty list gives true,
     * and a package missing from the backup reads as null, so it counts as changed.
     */
    private fun compare(backUpList : HashMap<String, Boolean>, apps: List<AppInfor>): Boolean {
        apps.forEach {appInfor ->
            if (backUpList.get(appInfor.package_name) != appInfor.is_disallow){
                return false
            }
        }
        return true
    }


}
