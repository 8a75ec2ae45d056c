package de.blinkt.openvpn.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.VpnService;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import de.blinkt.openvpn.VpnProfile;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the OpenVPN engine (ics-openvpn is not served): the VPN service base that the app's
 * AppService extends. Started with a profile (OpenVpnApi.startVpn), it runs OpenVPNThread, hands
 * the engine's states to updateState (which tells the app by the "connectionState" broadcast) and
 * its real byte counts to updateByteCount, on the main thread, and keeps a foreground notification.
 * The tunnel is the engine's TCP connection; no TUN interface is established.
 */
public class OpenVPNService extends VpnService {
    public static final String EXTRA_PROFILE = "de.blinkt.openvpn.PROFILE";
    private static final int NOTIFICATION_ID = 1;

    protected VpnProfile mProfile;
    protected Binder mBinder;
    protected boolean mDisplayBytecount = true;
    protected long mConnecttime;
    protected String byteIn = "";
    protected String byteOut = "";
    protected String duration = "00:00:00";
    protected String seconds = "0";
    protected String minutes = "00";
    protected String hours = "00";
    protected long time;
    protected int lastPacketReceive;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /** The engine's last state, e.g. "CONNECTED" or "NOPROCESS". */
    public static String getStatus() {
        return VpnStatus.getLastState();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        VpnStatus.setContext(this);
        mBinder = createBinder();
    }

    protected Binder createBinder() {
        return new Binder();
    }

    public IBinder asBinder() {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnProfile profile = intent == null ? null : (VpnProfile) intent.getSerializableExtra(EXTRA_PROFILE);
        if (profile != null) {
            mProfile = profile;
            showNotification(profile.mName, null, "openvpn_newstat", 0, ConnectionStatus.LEVEL_START, null);
            OpenVPNThread.start(this, profile);
        }
        return START_NOT_STICKY;
    }

    /** Stops the engine; without a replacement connection the service ends too. True if one ran. */
    public boolean stopVPN(boolean replaceConnection) {
        return OpenVPNThread.stop(replaceConnection);
    }

    @Override
    public void onDestroy() {
        OpenVPNThread.stop(true);
        super.onDestroy();
    }

    /** Runs the app's split-tunnel rules on the tunnel's builder, once the engine is connected. */
    void openTun() {
        TunBuilder builder = new TunBuilder();
        builder.setSession(mProfile.mName);
        try {
            setAllowedVpnPackages(builder);
        } catch (Exception e) {
            VpnStatus.logDebug("Could not set the tunnel's apps: " + e);
        }
        VpnStatus.logDebug("Apps left out of the tunnel: " + TextUtils.join(", ", builder.mDisallowed));
    }

    /** The tunnel's builder: an app is left out only if it is installed, checked through PackageManager. */
    private class TunBuilder extends Builder {
        final Set<String> mDisallowed = new TreeSet<>();

        @Override
        public Builder addDisallowedApplication(String packageName) throws PackageManager.NameNotFoundException {
            getPackageManager().getApplicationInfo(packageName, 0);
            mDisallowed.add(packageName);
            return this;
        }
    }

    /** The service's subclass (AppService) decides which apps the tunnel leaves out. */
    protected void setAllowedVpnPackages(Builder builder) throws PackageManager.NameNotFoundException {
    }

    public void updateState(String state, String logmessage, int resid, ConnectionStatus level, Intent intent) {
        if (level == ConnectionStatus.LEVEL_CONNECTED) mConnecttime = System.currentTimeMillis();
        if (level != ConnectionStatus.LEVEL_NOTCONNECTED) {
            showNotification(state, null, "openvpn_newstat", mConnecttime, level, intent);
        }
        sendMessage(state);
    }

    /**
     * Empty here; ics-openvpn's version puts the counts in the notification when mDisplayBytecount
     * is set.
     */
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {
    }

    void postState(OpenVPNThread engine, String state, String message, ConnectionStatus level) {
        mMainHandler.post(() -> {
            if (OpenVPNThread.isCurrent(engine)) updateState(state, message, 0, level, null);
        });
    }

    void postByteCount(OpenVPNThread engine, long in, long out, long diffIn, long diffOut) {
        mMainHandler.post(() -> {
            if (OpenVPNThread.isCurrent(engine)) updateByteCount(in, out, diffIn, diffOut);
        });
    }

    void engineStopped(boolean replaceConnection) {
        VpnStatus.setState("NOPROCESS", ConnectionStatus.LEVEL_NOTCONNECTED);
        mMainHandler.post(() -> {
            updateState("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED, null);
            if (!replaceConnection) {
                stopForeground(true);
                stopSelf();
            }
        });
    }

    public void sendMessage(String state) {
        sendBroadcast(new Intent(ActionVpn.ConnectionState).setPackage(getPackageName()).putExtra("state", state));
    }

    public void sendMessage(String duration, String lastPacketReceive, String byteIn, String byteOut) {
        sendBroadcast(new Intent(ActionVpn.ConnectionState).setPackage(getPackageName())
                .putExtra("duration", duration)
                .putExtra("lastPacketReceive", lastPacketReceive)
                .putExtra("byteIn", byteIn)
                .putExtra("byteOut", byteOut));
    }

    public void showNotification(String msg, String tickerText, String channel, long when,
                                 ConnectionStatus status, Intent intent) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, channel);
        } else {
            builder = new Notification.Builder(this);
        }
        int icon = getApplicationInfo().icon;
        builder.setContentTitle(mProfile != null ? mProfile.mName : "VPN")
                .setContentText(msg)
                .setTicker(tickerText)
                .setOngoing(true)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_lock_lock);
        if (when != 0) builder.setWhen(when).setUsesChronometer(true);
        startForeground(NOTIFICATION_ID, builder.build());
    }

    /** Bytes as "1.5 KB"; a speed (bytes per second) as bits, "12.0 kbit/s". */
    public static String humanReadableByteCount(long bytes, boolean speed, Resources res) {
        double value = speed ? bytes * 8.0 : bytes;
        int unit = speed ? 1000 : 1024;
        String[] names = speed
                ? new String[]{"bit/s", "kbit/s", "Mbit/s", "Gbit/s"}
                : new String[]{"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        while (value >= unit && i < names.length - 1) {
            value /= unit;
            i++;
        }
        return i == 0 ? (long) value + " " + names[0] : String.format(Locale.US, "%.1f %s", value, names[i]);
    }

    /** Clears the connection's duration and byte counts after a disconnect. */
    protected void setDefaultStatus() {
        mConnecttime = 0;
        duration = "00:00:00";
        seconds = "0";
        minutes = "00";
        hours = "00";
        lastPacketReceive = 0;
        byteIn = "";
        byteOut = "";
    }

    protected String convertTwoDigit(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /** Seconds since the last count, from two seconds-of-minute readings; a wrapped minute adds 60. */
    protected int checkPacketReceive(int value) {
        return value < 0 ? value + 60 : value;
    }
}
