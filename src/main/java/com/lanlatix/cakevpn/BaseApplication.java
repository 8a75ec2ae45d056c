/*
 * Application subclass that stores itself in a static field when constructed, so getInstance
 * reaches it from any class, and holds app-wide state such as the out-of-data flag plus a logcat
 * action logger.
 */
package com.lanlatix.cakevpn;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class BaseApplication extends Application {

    private static final String TAG = "ActionLog";
    private static BaseApplication instance;

    /**
     * Whether the out-of-free-data warning may be shown.
     */
    public boolean isShowOutData = true;

    public BaseApplication() {
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Records an ActionLog event with its parameters in logcat, as "NAME Bundle[...]".
     */
    public void sendAction(String action, Bundle bundle) {
        Log.i(TAG, action + " " + bundle);
    }
}
