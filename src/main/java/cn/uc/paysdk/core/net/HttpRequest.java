/*
 * Sends a map of parameters to a URL as a form-encoded POST and reports whether the server
 * answered HTTP 200. post first builds the body, then opens the connection, writes the body and
 * reads the status code, and it disconnects in every case.
 */
package cn.uc.paysdk.core.net;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    /**
     * Applies to connecting and to each read, so a stalled server makes post throw instead of
     * blocking.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    /**
     * Posts the parameters form-encoded. Returns true when the server answers HTTP 200.
     */
    public boolean post(String url, HashMap<String, Object> params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // The separator goes before every pair but the first, e.g. {a=1, b="x y"} gives
            // "a=1&b=x+y" in one of its orders.
            if (body.length() > 0) {
                body.append('&');
            }
            // String.valueOf turns a null value into the text "null".
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200, such as 201 or 500, gives false, while a connection or
            // I/O failure throws instead.
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } finally {
            // Runs after the status is read, and also when writing or reading throws.
            connection.disconnect();
        }
    }
}
