/*
 * Unlike ics-openvpn's OpenVPNThread, which runs the openvpn executable as a child process and
 * reads its output, this stub starts no process and reads no tunnel traffic, so what it reports as
 * traffic is only its own keepalive bytes.
 */
package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Stand-in for the OpenVPN engine (ics-openvpn is not served): the engine thread. It connects a
 * TCP socket to the profile's remote (the stub VPN endpoint on loopback), waits for the endpoint to
 * echo a first packet, then sends a small keepalive packet every second, reads its echo, and
 * reports states and the real byte counts to the service. A refused or lost connection is retried
 * every 2 seconds, as OpenVPN does, until stop().
 */
public class OpenVPNThread implements Runnable {
    private static final int KEEPALIVE_BYTES = 1024;
    private static OpenVPNThread sCurrent;

    private final OpenVPNService mService;
    private final VpnProfile mProfile;
    private final byte[] mPacket = new byte[KEEPALIVE_BYTES];
    private volatile boolean mRunning = true;
    private volatile Socket mSocket;
    private Thread mThread;
    private long mIn;
    private long mOut;
    private long mReportedIn;
    private long mReportedOut;

    private OpenVPNThread(OpenVPNService service, VpnProfile profile) {
        mService = service;
        mProfile = profile;
    }

    static void start(OpenVPNService service, VpnProfile profile) {
        stop(true);
        OpenVPNThread engine = new OpenVPNThread(service, profile);
        synchronized (OpenVPNThread.class) {
            sCurrent = engine;
        }
        engine.mThread = new Thread(engine, "OpenVPNThread");
        engine.mThread.start();
    }

    /** Stops the running engine and ends the VPN service. */
    public static void stop() {
        stop(false);
    }

    static boolean stop(boolean replaceConnection) {
        OpenVPNThread engine;
        synchronized (OpenVPNThread.class) {
            engine = sCurrent;
            sCurrent = null;
        }
        if (engine == null) return false;
        engine.halt();
        engine.mService.engineStopped(replaceConnection);
        return true;
    }

    static synchronized boolean isCurrent(OpenVPNThread engine) {
        return sCurrent == engine;
    }

    @Override
    public void run() {
        report("VPN_GENERATE_CONFIG", "", ConnectionStatus.LEVEL_START);
        int attempt = 0;
        while (mRunning) {
            try {
                if (mProfile.mConnections.length == 0) throw new IOException("no remote in the config");
                Connection remote = mProfile.mConnections[attempt++ % mProfile.mConnections.length];
                report("WAIT", remote.mServerName + " " + remote.mServerPort,
                        ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
                connect(remote);
            } catch (IOException | RuntimeException e) {
                report("RECONNECTING", String.valueOf(e.getMessage()),
                        ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
                pause(2000);
            }
        }
    }

    private void connect(Connection remote) throws IOException {
        try (Socket socket = new Socket()) {
            mSocket = socket;
            if (!mRunning) return;
            mService.protect(socket);
            socket.connect(new InetSocketAddress(remote.mServerName, Integer.parseInt(remote.mServerPort)), 5000);
            socket.setSoTimeout(5000);
            report("AUTH", "", ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED);
            exchange(socket);
            report("ASSIGN_IP", "", ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED);
            mService.openTun();
            report("CONNECTED", "", ConnectionStatus.LEVEL_CONNECTED);
            while (mRunning) {
                long in = mIn;
                long out = mOut;
                if (mRunning) mService.postByteCount(this, in, out, in - mReportedIn, out - mReportedOut);
                mReportedIn = in;
                mReportedOut = out;
                pause(1000);
                exchange(socket);
            }
        }
    }

    /** One keepalive packet out and its echo back. */
    private void exchange(Socket socket) throws IOException {
        OutputStream out = socket.getOutputStream();
        out.write(mPacket);
        out.flush();
        // With the 1024-byte packet, each loop adds 1024 to mOut and, once the echo is read in
        // full, 1024 to mIn, so an idle connection reports about 1 KiB each way per second.
        mOut += mPacket.length;
        InputStream in = socket.getInputStream();
        byte[] buffer = new byte[KEEPALIVE_BYTES];
        for (int got = 0; got < KEEPALIVE_BYTES; ) {
            int n = in.read(buffer, 0, KEEPALIVE_BYTES - got);
            if (n < 0) throw new IOException("connection closed by the server");
            got += n;
            mIn += n;
        }
    }

    private void report(String state, String message, ConnectionStatus level) {
        if (!mRunning) return;
        VpnStatus.setState(state, level);
        mService.postState(this, state, message, level);
    }

    private void halt() {
        mRunning = false;
        Socket socket = mSocket;
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
        if (mThread != null && mThread != Thread.currentThread()) {
            mThread.interrupt();
            try {
                mThread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // stop() interrupts; mRunning is false by then
        }
    }
}
