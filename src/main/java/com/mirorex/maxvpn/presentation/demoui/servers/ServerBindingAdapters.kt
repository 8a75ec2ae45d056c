/*
 * Defines data binding adapters that fill server row views. Flags load through Glide from a
 * resource id chosen by country code. Country names come from CountryUtils and quality icons from
 * VPNUtils, and a tag shows VIP or free. JvmName puts these functions in a class named
 * ServerAdapterKt.
 */
@file:JvmName("ServerAdapterKt")

package com.mirorex.maxvpn.presentation.demoui.servers

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.data.entity.Server
import com.mirorex.maxvpn.data.entity.ServerSelection
import com.lanlatix.cakevpn.vpn.CountryUtils
import com.lanlatix.cakevpn.vpn.VPNUtils

@BindingAdapter("loadServerFlag")
fun ImageView.load(server: ServerSelection) {
    Glide.with(context)
        .load(CountryUtils.getFlagMasterResID(server.country_code))
        .centerCrop()
        .into(this)
}

/**
 * Shares the loadServerFlag attribute with the ServerSelection overload. Data binding picks one by
 * the bound value's type, which is Server here.
 */
@BindingAdapter("loadServerFlag")
fun ImageView.load(server: Server) {
    Glide.with(context)
        .load(CountryUtils.getFlagMasterResID(server.country_code))
        .centerCrop()
        .into(this)
}

@BindingAdapter("loadServerFlagParent")
fun ImageView.loadServerFlagParent(server: ServerSelection) {
    Glide.with(context).load(CountryUtils.getFlagMasterResID(server.country_code)).centerCrop()
        .into(this)
}


@BindingAdapter("loadQualityImg")
fun ImageView.loadQuality(quality: Int) {
    setImageResource(VPNUtils.getQualityServerDrawable(quality))
}

@BindingAdapter("loadNameCountry")
fun TextView.load(server: ServerSelection) {
    text = CountryUtils.getCountryNameFromCountryCode(server.country_code)
}

@BindingAdapter("loadNameCity")
fun TextView.loadNameCity(server: Server) {
    text = server.city
}

@BindingAdapter("showServerType")
fun TextView.showServerType(type: Int) {
    // Only type 1 shows the VIP background and label. Every other value, such as 0, shows the free
    // tag.
    text = if (type == 1) {
        setBackgroundResource(R.drawable.bg_tag_vip)
        context.getString(R.string.vip)
    } else {
        setBackgroundResource(R.drawable.bg_tag_free)
        context.getString(R.string.free)
    }
}
