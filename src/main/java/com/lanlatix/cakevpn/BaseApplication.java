package com.lanlatix.cakevpn;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {

    private static final String TAG = "ActionLog";
    private static BaseApplication instance;

    /**
     * Whether the out-of-free-data warning may be shown.
     */
    public boolean isShowOutData = true;

    // Every action sent, as "NAME Bundle[...]", oldest first
    private final List<String> sentActions = new ArrayList<>();

    public BaseApplication() {
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Records an ActionLog event with its parameters in logcat and in sentActions.
     */
    public void sendAction(String action, Bundle bundle) {
        String event = action + " " + bundle;
        synchronized (sentActions) {
            sentActions.add(event);
        }
        Log.i(TAG, event);
    }

    public List<String> getSentActions() {
        synchronized (sentActions) {
            return new ArrayList<>(sentActions);
        }
    }
}
