/*
 * Posts a JSON array of report records to a server URL as the form field "req_data" and returns
 * whether the post succeeded. Without a usable network it sends nothing and returns false; an
 * empty array counts as sent.
 */
package cn.uc.paysdk.core.util;

import cn.uc.paysdk.core.SdkConfig;
import cn.uc.paysdk.core.net.HttpRequest;

import java.util.HashMap;

import org.json.JSONArray;

public class ReportSender {
    public static boolean send(String serverUrl, JSONArray jsonArray) {
        boolean success = false;
        try {
            if (PackageUtil.isNetworkAvailable(SdkConfig.appContext)) { //判断网络是否可用
                // An empty array returns true without a request. A null array passes this check,
                // throws at toString, is caught, and yields false.
                if (jsonArray != null && jsonArray.length() == 0) {
                    return true;
                }
                HttpRequest httpRequest = new HttpRequest();
                HashMap<String, Object> params = new HashMap<>();
                params.put("req_data", jsonArray.toString());
                success = httpRequest.post(serverUrl, params);
            }
        } catch (Exception e) {
            // Any exception leaves success false.
            e.printStackTrace();
        }
        return success;
    }
}
