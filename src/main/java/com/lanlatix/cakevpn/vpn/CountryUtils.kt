/*
 * Formatting helpers for server rows: country names through Locale, one shared flag drawable, and
 * the connected time as a clock string.
 */
package com.lanlatix.cakevpn.vpn

import android.content.Context
import com.mirorex.maxvpn.R
import java.util.Locale

object CountryUtils {

    /**
     * The country's name in the current language, e.g. "JP" gives "Japan"; an unknown code is
     * returned as it is.
     */
    fun getCountryNameFromCountryCode(countryCode: String?): String {
        if (countryCode.isNullOrEmpty()) return ""
        // An empty language leaves only the region, so displayCountry names the country in the
        // device's default locale.
        val name = Locale("", countryCode).displayCountry
        return if (name.isNullOrEmpty()) countryCode else name
    }

    /**
     * The flag drawable: the one placeholder, ic_flag_default, stands for every country.
     */
    fun getFlagMasterResID(countryCode: String?): Int = R.drawable.ic_flag_default

    /**
     * Seconds connected as hh:mm:ss, e.g. 3725 gives "01:02:05".
     */
    fun getVPNTimeConnected(context: Context, seconds: Long): String {
        // Locale.US keeps ASCII digits whatever the device language. Hours are not wrapped, so
        // 90000 seconds gives "25:00:00".
        return String.format(
            Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60
        )
    }
}
