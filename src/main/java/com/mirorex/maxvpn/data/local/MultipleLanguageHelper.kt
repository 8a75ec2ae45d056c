/*
 * Reads the stored language list through Pref and resolves string resources in a chosen language
 * without changing the app's own locale.
 */
package com.mirorex.maxvpn.data.local

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import com.mirorex.maxvpn.data.entity.Language
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads the language chosen on the language screen (stored through Pref) and looks up strings in
 * it.
 */
@Singleton
class MultipleLanguageHelper @Inject constructor(
    private val context: Context,
    private val pref: Pref
) {
    /**
     * The selected language, or the first of the list when none is marked.
     */
    fun getSelectedLanguage(): Language {
        val languages = pref.getLanguges().languages
        // first() throws when the stored list is empty, so Pref must return at least one language.
        return languages.firstOrNull { it.selected } ?: languages.first()
    }

    fun getString(@StringRes resId: Int, language: Language): String {
        // Copying the configuration leaves the shared resources untouched; only the derived
        // context uses the new locale.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(language.code))
        return context.createConfigurationContext(configuration).getString(resId)
    }
}
