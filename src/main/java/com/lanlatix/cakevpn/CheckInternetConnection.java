/*
 * Answers whether any network is connected by asking the utility library's NetworkUtils.
 */
package com.lanlatix.cakevpn;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class CheckInternetConnection {

    /**
     * True when the device has a connected network.
     */
    public boolean netCheck(Context context) {
        return NetworkUtils.isConnected();
    }
}
