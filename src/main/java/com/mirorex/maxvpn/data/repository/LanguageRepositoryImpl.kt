/*
 * Implements LanguageRepository by passing language reads and writes straight to the injected
 * Pref, with no caching; the Boolean result comes from Pref.
 */
package com.mirorex.maxvpn.data.repository

import com.mirorex.maxvpn.data.entity.Languages
import com.mirorex.maxvpn.data.local.Pref
import com.mirorex.maxvpn.domain.repository.LanguageRepository
import javax.inject.Inject

class LanguageRepositoryImpl @Inject constructor(private val pref: Pref): LanguageRepository  {
    override fun getLanguages(): Languages {
        return pref.getLanguges()
    }

    override fun setLanguages(languages: Languages): Boolean {
        return pref.setLanguges(languages)
    }
}
