package cn.uc.paysdk.core.util;

import android.content.Context;

public class AppVersion {
    /**
     * The host app's version code, or 0 when the package manager cannot tell it.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
