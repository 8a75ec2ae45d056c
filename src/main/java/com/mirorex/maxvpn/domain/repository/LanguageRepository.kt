/*
 * Reads the stored Languages set and writes it back; setLanguages reports success as a Boolean.
 */
package com.mirorex.maxvpn.domain.repository

import com.mirorex.maxvpn.data.entity.Languages

interface LanguageRepository {
    fun getLanguages() : Languages
    fun setLanguages(languages: Languages) : Boolean
}
