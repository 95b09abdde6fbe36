package cn.uc.paysdk.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;

public class NetworkInfo {
    public static String getAndroidId(Context context) {
        try {
            return DeviceInfo.orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The active network's type name, like "WIFI" or "MOBILE", or "".
     */
    public static String getNetworkType(Context context) {
        android.net.NetworkInfo info = getActiveNetwork(context);
        return info == null ? "" : DeviceInfo.orEmpty(info.getTypeName());
    }

    /**
     * The active network's extra info (the APN on a mobile network), or "".
     */
    public static String getApn(Context context) {
        android.net.NetworkInfo info = getActiveNetwork(context);
        return info == null ? "" : DeviceInfo.orEmpty(info.getExtraInfo());
    }

    /**
     * Null when there is none or the app may not read it.
     */
    static android.net.NetworkInfo getActiveNetwork(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }
}
