/*
 * One config text keyed by id, with a mutable selection flag.
 */
package com.mirorex.maxvpn.data.entity

data class VPNConfig(val id: Long = 0L,
    val config_data: String = "",
    var selected: Boolean = false)
