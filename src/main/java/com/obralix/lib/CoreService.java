/*
 * Builds the promoted-apps list from a fixed set of three entries and drops the entry whose
 * package matches the running context.
 */
package com.obralix.lib;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CoreService {

    /**
     * The promoted apps: the other editions of this app, leaving out the one running.
     */
    public static List<AppAdsObject> getListObjectApps(Context context) {
        List<AppAdsObject> apps = new ArrayList<>();
        apps.add(new AppAdsObject("Max VPN", "com.mirorex.maxvpn"));
        apps.add(new AppAdsObject("Super VPN", "com.mirorex.maxvpnsuper"));
        apps.add(new AppAdsObject("VPN Pro", "com.mirorex.maxvpnpro"));
        List<AppAdsObject> result = new ArrayList<>();
        for (AppAdsObject app : apps) {
            // The package names must match exactly: running as com.mirorex.maxvpnpro returns the
            // other two in list order, and any other package returns all three.
            if (!app.getPackageName().equals(context.getPackageName())) {
                result.add(app);
            }
        }
        return result;
    }
}
