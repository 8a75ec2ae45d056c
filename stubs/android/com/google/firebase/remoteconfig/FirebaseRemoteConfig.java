/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served).
 * Defaults come from an XML resource (<defaultsMap><entry><key/><value/></entry>...). fetchAndActivate
 * fetches a JSON object of key -> value from the local stub server, at the address of the system
 * property "maxvpn.stub.url" + "remote-config", on a background thread, and activates it. With the
 * property unset or the server unreachable the task fails and the defaults stay in force.
 * Tasks are those of the served play-services-tasks.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {

    private static final String STUB_URL_PROPERTY = "maxvpn.stub.url";
    private static final int TIMEOUT_MS = 10_000;

    private static final Executor FETCH_EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config-fetch");
        thread.setDaemon(true);
        return thread;
    });

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private volatile Map<String, String> defaults = Collections.emptyMap();
    private volatile Map<String, String> activeValues = Collections.emptyMap();
    private volatile FirebaseRemoteConfigSettings settings =
            new FirebaseRemoteConfigSettings.Builder().build();
    /** Time of the last successful fetch, -1 before any. */
    private volatile long lastFetchMillis = -1;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /**
     * One instance per running application (as the real one is per FirebaseApp). getInstance()
     * takes no Context, so the application is looked up the way Firebase's own start-up finds it.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context application = currentApplication();
        if (instance == null || instance.context != application) {
            instance = new FirebaseRemoteConfig(application);
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application for remote config", e);
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads the defaults from an XML resource of the app, e.g. R.xml.remote_config_defaults. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        if (context == null) {
            return Tasks.forException(new IllegalStateException("No application to read defaults from"));
        }
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            Map<String, String> map = new HashMap<>();
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText().trim();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null) {
                            map.put(key, value == null ? "" : value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
                event = parser.next();
            }
            defaults = map;
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        } finally {
            parser.close();
        }
    }

    /**
     * The task's result is true when fetched values were activated, false when the last fetch is
     * younger than the minimum fetch interval and its values stay active without a new fetch.
     */
    public Task<Boolean> fetchAndActivate() {
        long intervalMillis = settings.getMinimumFetchIntervalInSeconds() * 1000;
        if (lastFetchMillis >= 0 && System.currentTimeMillis() - lastFetchMillis < intervalMillis) {
            return Tasks.forResult(false);
        }
        final String base = System.getProperty(STUB_URL_PROPERTY);
        TaskCompletionSource<Boolean> completion = new TaskCompletionSource<>();
        FETCH_EXECUTOR.execute(() -> {
            try {
                if (base == null || base.isEmpty()) {
                    throw new IOException("No remote config server: " + STUB_URL_PROPERTY + " is not set");
                }
                String url = (base.endsWith("/") ? base : base + "/") + "remote-config";
                activeValues = fetch(new URL(url));
                lastFetchMillis = System.currentTimeMillis();
                completion.setResult(true);
            } catch (Exception e) {
                completion.setException(e);
            }
        });
        return completion.getTask();
    }

    private static Map<String, String> fetch(URL url) throws IOException, org.json.JSONException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("Remote config fetch failed: HTTP " + code);
            }
            JSONObject json;
            try (InputStream in = connection.getInputStream()) {
                json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            Map<String, String> values = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!json.isNull(key)) {
                    values.put(key, json.getString(key));
                }
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }

    /** The active value, else the default, else null. */
    private String getValue(String key) {
        String value = activeValues.get(key);
        return value != null ? value : defaults.get(key);
    }

    public String getString(String key) {
        String value = getValue(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getValue(key);
        // Only "true" in any case and "1" count as true here; Firebase Remote Config also takes t,
        // yes, y and on.
        return value != null && ("true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim()));
    }

    public long getLong(String key) {
        String value = getValue(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
