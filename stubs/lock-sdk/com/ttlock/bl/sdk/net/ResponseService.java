// Stands in for the lock vendor's SDK: calls to the vendor's cloud, form POSTs to the base URL in the system property lock.cloud.api.
package com.ttlock.bl.sdk.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class ResponseService {
    public static String getUpgradePackage(String clientId, String accessToken, String lockData) {
        return post("upgradePackage", "clientId", clientId, "accessToken", accessToken, "lockData", lockData);
    }

    public static String getRecoverData(String clientId, String accessToken, String lockData) {
        return post("recoverData", "clientId", clientId, "accessToken", accessToken, "lockData", lockData);
    }

    public static String uploadOperateLog(String clientId, String accessToken, String lockData, String records) {
        return post("uploadOperateLog", "clientId", clientId, "accessToken", accessToken, "lockData", lockData, "records", records);
    }

    /** The answer's text, or "" when the call fails. */
    private static String post(String path, String... fields) {
        String base = System.getProperty("lock.cloud.api");
        if (base == null) {
            return "";
        }
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1] == null ? "" : fields[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    text.write(buffer, 0, n);
                }
                return text.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return "";
        }
    }
}
