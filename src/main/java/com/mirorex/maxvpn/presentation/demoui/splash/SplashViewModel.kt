/*
 * Reconciles the device's launchable apps with the stored app table during the splash screen, then
 * asks the screen to move to home. scanApps starts an IO coroutine. It reads launcher activities
 * through allAppFromDevice and compares them with database rows and with the remote
 * comma-separated disable list, checked by inBlList. It then inserts or deletes rows. Whether the
 * scan finishes or throws, scanAppInitComplete is set and startToMain posts
 * SplashAction.MoveToHome on the main thread.
 */
package com.mirorex.maxvpn.presentation.demoui.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.mirorex.maxvpn.data.entity.AppInfor
import com.mirorex.maxvpn.data.room.AppDatabase
import com.mirorex.maxvpn.presentation.App
import com.mirorex.maxvpn.presentation.FirebaseRemoteConfigHelper
import com.mirorex.maxvpn.presentation.base.BaseViewModel
import com.obralix.ads.utils.DebugLog
import javax.inject.Inject
import kotlin.system.measureTimeMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel @Inject constructor(private val appDatabase: AppDatabase) : BaseViewModel() {
    var minimum3Second = false
    var scanAppInitComplete = false
    fun scanApps(activity: Activity) {
        // A destroyed or finishing activity gets neither a scan nor a home navigation.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            val elapsedMillis = measureTimeMillis {
                try {
                    val allAppFromDevice = allAppFromDevice(App.app)
                    val allAppFromDb = appDatabase.appDao().getAllApps() ?: listOf()
                    // Entries are matched exactly as split, so "a, b" yields "a" and " b". Device
                    // package names arrive lowercased, so only trimmed lowercase entries can
                    // match.
                    val disabledApps: List<String> = (FirebaseRemoteConfigHelper.instance?.listAppDisableVpn ?: "").split(",")
                    allAppFromDevice.forEach { appInfo ->
                        appInfo.is_selected = true
                        // Only packages with no database row are written, so rows already stored
                        // keep their saved selection across launches; a stored package now on the
                        // disable list is deleted.
                        val storedApp = allAppFromDb.firstOrNull {
                            it.package_name == appInfo.package_name
                        }
                        if (storedApp == null) {
                            DebugLog.loge("App_Name :  ${appInfo.package_name}")
                            if (!inBlList(disabledApps, appInfo.package_name)){
                                appDatabase.appDao().insertApp(appInfo)
                            } else {
                                appDatabase.appDao().delete(appInfo)
                            }

                        } else if (inBlList(disabledApps, appInfo.package_name)) appDatabase.appDao().delete(appInfo)
                    }
                    // The flag is set before navigating, so the home action is sent only after the
                    // loop has handled every app.
                    scanAppInitComplete = true
                    startToMain()
                } catch (e: Exception) {
                    e.printStackTrace()
                    scanAppInitComplete = true
                    startToMain()
                    DebugLog.loge(e)
                }
            }
            scanAppInitComplete = true
            LogUtils.d("measureTimeMillis get All App = $elapsedMillis")
        }

    }

    private fun inBlList(disabledApps: List<String>, packageName: String): Boolean {
        // These two torrent clients always count as disabled, whatever the remote list says.
        if (packageName.lowercase() == "com.bittorrent.client".lowercase() || packageName.lowercase() == "com.utorrent.client".lowercase()) {
            return true
        }
        disabledApps.forEach { disabledPackage ->
            if ( disabledPackage == packageName) {
                return true
            }
        }
        return false
    }

    private suspend fun startToMain() {
        // navigate is always called on the main dispatcher, even though the scan runs on IO.
        withContext(Dispatchers.Main) {
            navigate(SplashAction.MoveToHome)
        }
    }

    private fun allAppFromDevice(context: Context): List<AppInfor> {
        // One entry is returned per launcher activity, so a package with two launcher activities
        // appears twice and is processed twice.
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // Android 13 and later use the ResolveInfoFlags overload; both branches pass no flags.
        val rawAppList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0L))
        } else {
            context.packageManager.queryIntentActivities(intent, 0)
        }
        val listAllApp: ArrayList<AppInfor> = ArrayList()
        if (rawAppList.isNotEmpty()) {
            rawAppList.forEach { resolveInfo ->
                val packageName = resolveInfo.activityInfo.packageName
                // This package is skipped, so it never reaches the list or the database.
                if (packageName.lowercase() == "com.mirorex.maxvpnsuper") return@forEach
                val name = resolveInfo.loadLabel(context.packageManager).toString()
                // Both booleans start false, but scanApps sets is_selected to true before storing.
                listAllApp.add(AppInfor(packageName.lowercase(), name, false, false))
            }
        }
        return listAllApp
    }

}
