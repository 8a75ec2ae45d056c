/*
 * Builds a MaterialDialog that closes on an outside touch and has only an OK button; no title or
 * content is set here.
 */
package com.mirorex.maxvpn.utils

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.mirorex.maxvpn.R

object Util {
    fun createAlertDialog(context: Context): MaterialDialog {
        return MaterialDialog.Builder(context)
            .canceledOnTouchOutside(true)
            .positiveText(context.getString(R.string.action_ok))
            .build()
    }
}
