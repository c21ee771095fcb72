package com.cybelio.lionhunter.utils;

import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Calls the app's account server. Both calls block, so they run off the main thread.
 */
public class HttpUtils {
    // Set from the server_url setting when the app starts.
    public static String server = "";

    /**
     * @return the server's JSON text: code "1" with ycode, or code "3" with error_id
     */
    public static String getCaptcha(String phone) throws IOException {
        return post("captcha", "phone=" + URLEncoder.encode(phone, "UTF-8"));
    }

    /**
     * @return whether the account was cancelled
     */
    public static boolean postCancellation(String token) {
        try {
            String result = post("cancellation", "token=" + URLEncoder.encode(token, "UTF-8"));
            return "1".equals(new JSONObject(result).getString("code"));
        } catch (Exception e) {
            Log.e("HttpUtils", "postCancellation: " + e.toString());
            return false;
        }
    }

    private static String post(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
