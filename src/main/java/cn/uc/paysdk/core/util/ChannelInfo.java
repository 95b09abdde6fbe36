package cn.uc.paysdk.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ChannelInfo {
    /**
     * The host app's manifest meta-data "channel_tag", or "".
     */
    public static String getChannelTag(Context context) {
        return getMetaData(context, "channel_tag");
    }

    /**
     * A meta-data value of the host app's manifest as text, or "" when it is absent.
     */
    static String getMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
