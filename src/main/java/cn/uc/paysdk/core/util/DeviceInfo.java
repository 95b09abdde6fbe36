/*
 * Reads identifiers from the telephony and Wi-Fi system services and the build brand. Each
 * telephony getter fetches the service through telephony and passes the result through orEmpty, so
 * both a null value and a thrown exception end as "".
 */
package cn.uc.paysdk.core.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Phone and Wi-Fi values of the device. Each is "" when the device gives none or the app may not
 * read it.
 */
public class DeviceInfo {
    public static String getImei(Context context) {
        try {
            // A missing phone permission throws inside the try, so it also ends in "".
            return orEmpty(telephony(context).getDeviceId());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getImsi(Context context) {
        try {
            return orEmpty(telephony(context).getSubscriberId());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPhone(Context context) {
        try {
            return orEmpty(telephony(context).getLine1Number());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSimOperator(Context context) {
        try {
            return orEmpty(telephony(context).getSimOperator());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        try {
            // Fetched through the application context, and a null service or connection info
            // throws NullPointerException, which the catch turns into "".
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return orEmpty(wifi.getConnectionInfo().getMacAddress());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getBrand(Context context) {
        // Needs no try, because Build.BRAND is a static field.
        return orEmpty(Build.BRAND);
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Package-private so that the other util classes, such as NetworkInfo, share the same null
     * rule.
     */
    static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
