package cn.uc.paysdk.core.util;

import android.content.Context;

import java.io.File;

/**
 * Usable bytes of the app's files dirs, 0 when a dir is absent.
 */
public class StorageInfo {
    public static long getExternalFreeSpace(Context context) {
        return getUsableSpace(context.getExternalFilesDir(null));
    }

    public static long getInternalFreeSpace(Context context) {
        return getUsableSpace(context.getFilesDir());
    }

    private static long getUsableSpace(File dir) {
        return dir == null ? 0 : dir.getUsableSpace();
    }
}
