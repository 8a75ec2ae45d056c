/*
 * A language choice: a code, a display title and a mutable selected flag.
 */
package com.mirorex.maxvpn.data.entity

data class Language(
    val code: String,
    val title: String,
    var selected: Boolean
)
