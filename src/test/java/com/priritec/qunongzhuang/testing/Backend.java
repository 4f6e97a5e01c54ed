package com.priritec.qunongzhuang.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stub backend for the tests and points the app at it; waits for the app's answers. */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    /** Starts the server once for this class loader, sets qnz.base.url and qnz.kuaidi100.url, and resets its state. */
    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("qnz.base.url", server.baseUrl());
        System.setProperty("qnz.kuaidi100.url", server.baseUrl());
        server.reset();
        return server;
    }

    /** True when no request since start() carried a password in its address. */
    public static boolean passwordsStayOutOfAddresses() {
        return server.queries().stream().noneMatch(q -> q.matches("(?i).*(pwd|password)=.*"));
    }

    /** Runs the main looper until the condition holds; the HTTP work runs on real threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
