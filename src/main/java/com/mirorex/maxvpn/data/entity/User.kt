package com.mirorex.maxvpn.data.entity

/**
 * One entry of the sample users list served by GET users.
 */
data class User(
    val id: Int,
    val name: String,
    val email: String
)
