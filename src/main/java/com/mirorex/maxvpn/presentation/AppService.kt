package com.mirorex.maxvpn.presentation

import android.text.TextUtils

/**
 * Also true for an empty string; a sign or decimal point gives false.
 */
private fun String.isNumber(): Boolean = TextUtils.isDigitsOnly(this)
