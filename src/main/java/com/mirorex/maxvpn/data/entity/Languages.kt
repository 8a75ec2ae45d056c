/*
 * Wraps the selectable languages and defaults to the built-in list.
 */
package com.mirorex.maxvpn.data.entity

class Languages(val languages: List<Language> = prepareLanguageList()) {
    companion object {
        /**
         * Builds new Language objects on each call, with English selected.
         */
        fun prepareLanguageList(): List<Language> = mutableListOf(
            Language("en", "English", true),
            Language("vi", "Vietnamese", false),
            Language("in", "Indonesia", false),
            Language("cn", "China", false)
        )
    }
}
