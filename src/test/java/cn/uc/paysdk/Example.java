package cn.uc.paysdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import cn.uc.paysdk.core.SdkConfig;
import cn.uc.paysdk.face.commons.SDKError;
import cn.uc.paysdk.log.LogConfig;
import cn.uc.paysdk.log.StatLogger;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's example: plays a host app under Robolectric, sets the library up and logs one record
 * to the log file and one notified record to the log server. Run it beside stubs/LogServer.java.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // The host app's part: its manifest meta-data and a connected network.
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("key_part_one", "example-part-one");
        metaData.putString("key_part_two", "example-part-two");
        metaData.putString("channel_tag", "example-channel");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        TestLogServer.connectNetwork(app);

        Bundle arguments = new Bundle();
        arguments.putString("game_id", "1001");
        arguments.putString("user_id", "player-1");
        SDKError error = SdkConfig.initialize(app, arguments);
        System.out.println("initialize: " + (error == null ? "ok" : "error " + error.getCode() + " " + error.getMessage()));

        StatLogger.init("example");
        StatLogger.logSuccess("login");
        StatLogger.logEvent("open", "home", "first screen");

        File log = new File(StatLogger.getEnvironment().getExternalLogDir(), "stat.log");
        TestLogServer.waitFor(log::exists);
        for (String line : Files.readAllLines(log.toPath())) {
            System.out.println("log file " + log + ": " + line);
        }
        // The notified record was handed on before the file record; let its send finish.
        CountDownLatch sent = new CountDownLatch(1);
        LogConfig.writeExecutor.execute(sent::countDown);
        sent.await();
    }
}
