package com.dalnelio.cabincrewaudit;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dalnelio.cabincrewaudit.stubs.StandInServer;
import com.dalnelio.cabincrewaudit.utils.ServiceURLProvider;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * The stand-in server for the tests: started once, in-process, on a free port, with the app's
 * server setting pointed at it. Replies reach the app through the main looper, so tests wait with
 * waitFor, which idles that looper until the condition holds.
 */
public final class TestServer {

    private static StandInServer server;

    private TestServer() {
    }

    public static synchronized StandInServer start() throws Exception {
        if (server == null) {
            server = StandInServer.start(0, Paths.get("stubs/data"));
        }
        ServiceURLProvider.BASE_URL = server.baseUrl();
        return server;
    }

    /**
     * Signs in as a seeded user (asha.menon, ECN 510101) the way the sign-in screen stores it,
     * with a token the stand-in issued, without going through the screen.
     */
    public static void signIn() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "IFS/GetToken").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write("{\"Username\":\"asha.menon\",\"Password\":\"Audit@123\"}".getBytes(StandardCharsets.UTF_8));
        String token = connection.getHeaderField("Token");
        connection.disconnect();
        RuntimeEnvironment.getApplication().getSharedPreferences("ssqSharedPreference", Context.MODE_PRIVATE).edit()
                .putBoolean("login_status", true).putString("user_name", "asha.menon")
                .putString("user_ecn", "510101").putString("token", token).commit();
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
