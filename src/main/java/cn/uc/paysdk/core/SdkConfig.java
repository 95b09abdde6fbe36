/*
 * Holds the SDK's process-wide settings and device data in public static fields, which other
 * classes such as the log environment read directly. initialize must run first: it stores the
 * context, copies caller values from the Bundle, and fills device, package, network and channel
 * fields through helper classes. It then loads two key parts through a callback and returns an
 * SDKError if that fails, or null on success. Fields not reached by initialize keep their
 * defaults.
 */
package cn.uc.paysdk.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.paysdk.core.util.AppVersion;
import cn.uc.paysdk.core.util.ChannelInfo;
import cn.uc.paysdk.core.util.DeviceInfo;
import cn.uc.paysdk.core.util.HashUtil;
import cn.uc.paysdk.core.util.IdentityInfo;
import cn.uc.paysdk.core.util.KeyLoader;
import cn.uc.paysdk.core.util.NetworkInfo;
import cn.uc.paysdk.core.util.PackageUtil;
import cn.uc.paysdk.face.commons.SDKError;

/**
 * 常量以及公共变量
 */
public class SdkConfig {
    private static final String TAG = "CommonVars";

    public static final String SDK_PREFIX = "JY";

    public static final String SDK_VERSION = "3.6.3";

    /**
     * 是否静默模式运行,静默模式下不打印更多的信息
     */
    public static boolean silent = true;

    /**
     * SDK版本
     */
    public static String sdkVersion = SDK_VERSION;

    public static String imei;

    public static String imsi;

    public static String macAddress;

    public static String androidId;

    /**
     * 游戏版本号
     */
    public static String appVersionCode;

    /**
     * 渠道标识
     */
    public static String channelTag;

    /**
     * 设备唯一标识
     */
    public static String deviceHash;

    /**
     * 手机品牌
     */
    public static String brand;

    /**
     * 安装包签名
     */
    public static String signature;

    /**
     * 游戏SDK版本
     */
    public static String gameSdkVersion = "";

    /**
     * 接入SDK的业务方标志
     */
    public static String bizId = SDK_PREFIX;

    /**
     * 是否处于调试模式
     */
    public static boolean debugMode = false;

    /**
     * 应用的上下文
     */
    public static Context appContext = null;

    /**
     * 系统平台
     */
    public static String platform = "Android";

    /**
     * 渠道ID
     */
    public static String channelId = "";

    /**
     * 游戏ID
     */
    public static String gameId = "";

    /**
     * 用户ID
     */
    public static String userId = "";

    /**
     * 网络类型
     */
    public static String networkType = "";

    /**
     * 原始包的名称
     */
    public static String originalPackName = "";
    public static String extraInfo = "";
    public static boolean initialized = false;

    public static String keyPartOne = "";
    public static String keyPartTwo = "";

    /**
     * Returns null on success. Device, package and channel fields are all assigned before the key
     * load, so they stay set even when an SDKError is returned.
     */
    public static SDKError initialize(Context context, Bundle arguments) {
        // Stored first because each helper call below receives this context, and the log
        // environment reads the same field later.
        appContext = context;

        // Read before anything else here; StatLogger.start reads debugMode afterwards to configure
        // its listener.
        debugMode = arguments.getBoolean("debug_mode", false);
        if (!silent) {
            Log.d(TAG, "开始初始化设备信息...");
        }
        // A key left out of the bundle keeps the field's default: "", and "JY" for bizId.
        gameSdkVersion = arguments.getString("game_sdk_ver", "");
        channelId = arguments.getString("channel_id", "");
        gameId = arguments.getString("game_id", "");
        userId = arguments.getString("user_id", "");
        bizId = arguments.getString("biz_id", SDK_PREFIX);

        // No default is given, so a missing key yields null; the isEmpty check below treats null
        // and "" alike.
        originalPackName = arguments.getString("original_packname");

        if (TextUtils.isEmpty(originalPackName)) {
            // Example: with no "original_packname" in the bundle, the running app's own package
            // name is used.
            originalPackName = appContext.getPackageName();
        }
        imei = DeviceInfo.getImei(appContext);
        imsi = DeviceInfo.getImsi(appContext);
        macAddress = DeviceInfo.getMacAddress(appContext);
        androidId = NetworkInfo.getAndroidId(appContext);
        deviceHash = HashUtil.hash(IdentityInfo.getIdentity(appContext));
        brand = DeviceInfo.getBrand(appContext);
        signature = PackageUtil.getSignature(appContext);

        networkType = NetworkInfo.getNetworkType(appContext);

        // The integer version code is stored as its decimal string, so 42 becomes "42".
        appVersionCode = Integer.toString(AppVersion.getVersionCode(appContext));

        channelTag = ChannelInfo.getChannelTag(appContext);
        try {
            // The callbacks write keyPartOne and keyPartTwo; load's boolean result alone decides
            // success.
            boolean ret = KeyLoader.load(appContext, new KeyLoader.KeyCallback() {
                @Override
                public void onKeyPartOne(String key) {
                    keyPartOne = key;
                }

                @Override
                public void onKeyPartTwo(String key) {
                    keyPartTwo = key;
                }
            });
            if (!ret) {
                return new SDKError("加载密钥失败!", 0);
            }
        } catch (Throwable ignored) {
            // Any exception or error from KeyLoader, including one thrown inside the callbacks,
            // maps to the same error as a false result, with code 0.
            return new SDKError("加载密钥失败!", 0);
        }
        if (!silent) {
            Log.d(TAG, "设备信息初始化完毕.");
        }
        return null;
    }
}
