package com.priritec.qunongzhuang.pay;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.andexert.library.RippleView;
import com.priritec.qunongzhuang.application.QNZApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** Shared steps of the cart and payment tests: the app's login state, calls to the stub server, taps. */
public final class PayTesting {
    private PayTesting() {
    }

    /** The login state the app keeps after a login. */
    public static void login(String name, String pwd) {
        QNZApplication.loginName = name;
        QNZApplication.password = pwd;
        QNZApplication.isLoggedIn = true;
    }

    /** A request to the stub server as the logged-in user; key, value pairs. */
    public static String call(StubServer server, String act, String... kv) throws Exception {
        StringBuilder body = new StringBuilder("i_type=3&r_type=1&act=" + act + "&email=" + QNZApplication.loginName
                + "&pwd=" + QNZApplication.password);
        for (int i = 0; i < kv.length; i += 2)
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/sjmapi_app/index.php").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return b.toString("UTF-8");
        }
    }

    /** A finger tap on a RippleView: its ripple runs to the end, then its listener is told. */
    public static void tap(RippleView view) {
        view.animateRipple(1, 1);
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 200; i++) view.draw(canvas);
    }
}
