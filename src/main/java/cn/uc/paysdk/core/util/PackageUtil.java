/*
 * Answers two questions about the host app: the MD5 hex of its signing certificate, computed
 * through HashUtil, and whether a network is connected, checked through
 * NetworkInfo.getActiveNetwork.
 */
package cn.uc.paysdk.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class PackageUtil {
    /**
     * The MD5 hex of the host app's first signature, or "" when it has none.
     */
    public static String getSignature(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only the first signature counts, and a package-manager failure also gives "".
            return signatures == null || signatures.length == 0 ? "" : HashUtil.hash(signatures[0].toByteArray());
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        android.net.NetworkInfo info = NetworkInfo.getActiveNetwork(context);
        // An active network that is not yet connected counts as unavailable, and null means there
        // is none or no access.
        return info != null && info.isConnected();
    }
}
