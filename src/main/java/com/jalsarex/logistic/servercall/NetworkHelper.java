package com.jalsarex.logistic.servercall;

import android.content.Context;
import android.preference.PreferenceManager;

import com.jalsarex.logistic.helper.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONException;

/**
 * Sends one request and returns the reply's body, whatever its HTTP status. An unreachable server
 * throws IOException.
 */
public class NetworkHelper {

    /**
     * JVM system property whose value, such as http://127.0.0.1:8089, replaces the scheme and host
     * of every URL sent. Unset, URLs go out as given.
     */
    public static final String SERVER_PROPERTY = "fleet.server";

    public static URL resolve(String url) throws IOException {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return new URL(url);
        }
        return new URL(server + new URL(url).getFile());
    }

    /**
     * requestType is Constants.GET, PUT or POST. The body goes out only with PUT and POST, and the
     * stored token as a bearer header when there is one.
     */
    public String post(String url, String body, Context context, String requestType) throws JSONException, IOException {
        HttpURLConnection connection = (HttpURLConnection) resolve(url).openConnection();
        connection.setRequestMethod(requestType.toUpperCase(Locale.ROOT));
        connection.setRequestProperty("Content-Type", "application/json");
        String token = PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.ACCESS_TOKEN, "");
        if (!token.isEmpty()) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (requestType.equalsIgnoreCase(Constants.PUT) || requestType.equalsIgnoreCase(Constants.POST)) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return read(connection);
    }

    public static String read(HttpURLConnection connection) throws IOException {
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                byte[] buffer = new byte[4096];
                for (int n; (n = stream.read(buffer)) != -1; ) {
                    reply.write(buffer, 0, n);
                }
            }
        }
        connection.disconnect();
        return reply.toString("UTF-8");
    }
}
