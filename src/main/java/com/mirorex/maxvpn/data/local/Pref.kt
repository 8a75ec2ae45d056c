/*
 * Stores the chosen Languages object as a Gson JSON string in a private SharedPreferences file and
 * rebuilds it on read.
 */
package com.mirorex.maxvpn.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.mirorex.maxvpn.data.entity.Languages
import javax.inject.Inject

class Pref @Inject constructor(private val context: Context, private val gson: Gson) {

    private fun getSharePreference(): SharedPreferences {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    fun setLanguges(languages: Languages): Boolean {
        // commit() writes synchronously and returns whether the write succeeded, and that result
        // is passed back to the caller.
        return getSharePreference().edit().putString(KEY_LANGUAGE, gson.toJson(languages)).commit()
    }

    fun getLanguges(): Languages {
        val json = getSharePreference().getString(KEY_LANGUAGE, "")
        // A missing key returns the "" default, so a fresh install gets a default Languages() and
        // Gson is never asked to parse nothing.
        return if (json.isNullOrEmpty()) {
            Languages()
        } else {
            gson.fromJson(json, Languages::class.java)
        }
    }

    companion object {
        const val PREF_NAME = "Apero_Compass_Pref"
        const val KEY_LANGUAGE = "language"
    }
}
