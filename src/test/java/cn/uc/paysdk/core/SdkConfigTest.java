/*
 * Checks SdkConfig.initialize under Robolectric on a simulated device with fixed phone ids, a
 * Wi-Fi MAC, an Android id, a connected Wi-Fi network, a version code and one signature. One test
 * gives every argument and the key meta-data and expects a null error with each static field
 * filled. The other gives only biz_id and no meta-data, and it expects error code 0 while the
 * device fields are still set.
 */
package cn.uc.paysdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.uc.paysdk.TestLogServer;
import cn.uc.paysdk.face.commons.SDKError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class SdkConfigTest {
    private Application app;
    private PackageInfo packageInfo;

    @Before
    public void setUpDevice() {
        app = RuntimeEnvironment.getApplication();
        // Without this grant the telephony reads can throw, and DeviceInfo would then give "" for
        // imei and imsi.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("86000000000001");
        shadowOf(telephony).setSubscriberId("460001234567890");
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setMacAddress("02:00:00:00:00:01");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // Supplies an active network of type WIFI, which the networkType assertion expects.
        TestLogServer.connectNetwork(app);
        // The package manager's own record for this app, so the versionCode and signatures set on
        // it are what AppVersion and PackageUtil read.
        packageInfo = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        packageInfo.versionCode = 7;
        // A single signature, since PackageUtil hashes only the first one.
        packageInfo.signatures = new Signature[]{new Signature(new byte[]{0x01, 0x23})};
    }

    @Test
    public void initializeFillsTheFieldsFromTheBundleAndTheDevice() {
        Bundle metaData = new Bundle();
        metaData.putString("key_part_one", "part-one");
        metaData.putString("key_part_two", "part-two");
        metaData.putString("channel_tag", "tag-9");
        packageInfo.applicationInfo.metaData = metaData;
        Bundle arguments = new Bundle();
        arguments.putBoolean("debug_mode", true);
        arguments.putString("game_sdk_ver", "2.1");
        arguments.putString("channel_id", "ch-1");
        arguments.putString("game_id", "g-1");
        arguments.putString("user_id", "u-1");
        // An empty value, for which the test expects the app's package name below.
        arguments.putString("original_packname", "");

        assertNull(SdkConfig.initialize(app, arguments));

        assertEquals(true, SdkConfig.debugMode);
        assertEquals("2.1", SdkConfig.gameSdkVersion);
        assertEquals("ch-1", SdkConfig.channelId);
        assertEquals("g-1", SdkConfig.gameId);
        assertEquals("u-1", SdkConfig.userId);
        // No biz_id argument is given here, so "JY" is the expected default, while the other test
        // passes "biz".
        assertEquals("JY", SdkConfig.bizId);
        assertEquals(app.getPackageName(), SdkConfig.originalPackName);
        assertEquals("86000000000001", SdkConfig.imei);
        assertEquals("460001234567890", SdkConfig.imsi);
        assertEquals("02:00:00:00:00:01", SdkConfig.macAddress);
        assertEquals("a1b2c3", SdkConfig.androidId);
        // This expected hex and the signature hex below hold only for the ids and the signature
        // set in setUpDevice, so changing those inputs changes both.
        assertEquals("25f3beaeb2c68ab0b31b5f38d3af341b", SdkConfig.deviceHash);
        assertEquals(Build.BRAND, SdkConfig.brand);
        assertEquals("6b7773b93c84b59b4242fd567d4e9c84", SdkConfig.signature);
        assertEquals("WIFI", SdkConfig.networkType);
        // The version code 7 is expected as text.
        assertEquals("7", SdkConfig.appVersionCode);
        assertEquals("tag-9", SdkConfig.channelTag);
        assertEquals("part-one", SdkConfig.keyPartOne);
        assertEquals("part-two", SdkConfig.keyPartTwo);
    }

    @Test
    public void missingKeyGivesErrorCodeZeroAfterTheDeviceFields() {
        Bundle arguments = new Bundle();
        // No key meta-data is set in this test, so both key parts are missing.
        arguments.putString("biz_id", "biz");

        SDKError error = SdkConfig.initialize(app, arguments);

        // The test expects code 0 for the missing key parts, and it also expects imei to be
        // filled, so the device fields must be read before the key check.
        assertEquals(0, error.getCode());
        assertEquals("biz", SdkConfig.bizId);
        // An absent game_id is expected as "", and channelTag is "" because ChannelInfo finds no
        // meta-data.
        assertEquals("", SdkConfig.gameId);
        assertEquals("86000000000001", SdkConfig.imei);
        assertEquals("", SdkConfig.channelTag);
    }
}
