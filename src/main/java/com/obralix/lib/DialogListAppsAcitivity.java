/*
 * Shows a screen with no title bar that lists the app entries returned by CoreService, binding
 * them to the layout's ListView through AdapterListApps.
 */
package com.obralix.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import java.util.List;

public class DialogListAppsAcitivity extends Activity {

    public DialogListAppsAcitivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layput_list_apps_ads);

        List<AppAdsObject> listAppsObject = CoreService.getListObjectApps(DialogListAppsAcitivity.this);

        AdapterListApps adapterApps = new AdapterListApps(DialogListAppsAcitivity.this, listAppsObject);
        ListView listviewApp = findViewById(R.id.listview);
        listviewApp.setAdapter(adapterApps);

    }
}
