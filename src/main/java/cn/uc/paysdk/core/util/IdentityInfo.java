package cn.uc.paysdk.core.util;

import android.content.Context;

public class IdentityInfo {
    /**
     * The device's ids joined: IMEI, Android id and MAC address.
     */
    public static String getIdentity(Context context) {
        return DeviceInfo.getImei(context) + NetworkInfo.getAndroidId(context) + DeviceInfo.getMacAddress(context);
    }
}
