package cn.uc.paysdk.core.util;

import android.content.Context;
import android.text.TextUtils;

public class KeyLoader {
    /**
     * Reads the key parts from the host app's meta-data "key_part_one" and "key_part_two" and hands
     * them to the callback. Returns false, handing on nothing, when either is missing.
     */
    public static boolean load(Context context, KeyCallback callback) {
        String partOne = ChannelInfo.getMetaData(context, "key_part_one");
        String partTwo = ChannelInfo.getMetaData(context, "key_part_two");
        if (TextUtils.isEmpty(partOne) || TextUtils.isEmpty(partTwo)) {
            return false;
        }
        callback.onKeyPartOne(partOne);
        callback.onKeyPartTwo(partTwo);
        return true;
    }

    public interface KeyCallback {
        void onKeyPartOne(String key);

        void onKeyPartTwo(String key);
    }
}
