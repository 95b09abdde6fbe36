/*
 * Exercises StatLogger end to end: records pass through a single-thread executor into stat.log
 * under the external log dir, or go to the test server. Before each test, SdkConfig is
 * reinitialised, a fresh StatLogger and the executor are installed, and a server is started,
 * because the logger is held statically. The tests show three things: records logged before init
 * are written after it in call order, init errors are gathered onto the end record, and
 * enableFlush adds logcat output.
 */
package cn.uc.paysdk.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import cn.uc.paysdk.TestLogServer;
import cn.uc.paysdk.core.SdkConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StatLoggerTest {
    private Application app;
    private TestLogServer server;
    /**
     * One worker thread runs the queued logging work in the order it was submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestLogServer.connectNetwork(app);
        SdkConfig.initialize(app, new Bundle());
        StatLogger.setInstance(new StatLogger());
        StatLogger.setExecutor(executor);
        server = new TestLogServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits until the log file holds the lines, and returns them all.
     */
    private List<String> readLog(int lines) throws Exception {
        final File file = new File(StatLogger.getEnvironment().getExternalLogDir(), "stat.log");
        // Writing happens on the executor, so the test polls, and readLines yields an empty list
        // while the file cannot be read.
        TestLogServer.waitFor(() -> file.exists() && readLines(file).size() >= lines);
        return readLines(file);
    }

    private static List<String> readLines(File file) {
        try {
            return Files.readAllLines(file.toPath());
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    @Test
    public void recordsLoggedBeforeInitReachTheLogFileInOrderAfterIt() throws Exception {
        // This call has a null extra and leaves no line: the file ends up with three lines, and
        // the first carries extra "first".
        StatLogger.logEvent("open", "home", null);
        StatLogger.logEvent("open", "home", "first");
        StatLogger.logEventDetail("pay", "order", "masked-1", "second", false);
        StatLogger.init("records");
        StatLogger.logWarn("slow", "network", "third");

        List<String> lines = readLog(3);

        assertEquals(3, lines.size());
        JSONObject first = new JSONObject(lines.get(0));
        assertEquals("acts", first.getString("lt"));
        assertEquals(2, first.getInt("lv"));
        assertEquals(1, first.getInt("type"));
        assertEquals("open", first.getString("status"));
        assertEquals("home", first.getString("content"));
        assertEquals("first", first.getString("extra"));
        assertEquals("JY", first.getString("biz_id"));
        assertEquals(app.getPackageName(), first.getString("pkgname"));
        assertEquals("Android", first.getString("os"));
        // The apn value follows from the network that connectNetwork set up in setUp.
        assertEquals("(WIFI)", first.getString("apn"));
        JSONObject second = new JSONObject(lines.get(1));
        assertEquals("second", second.getString("extra"));
        assertEquals("masked-1", second.getString("masked"));
        assertEquals("third", new JSONObject(lines.get(2)).getString("extra"));
    }

    @Test
    public void initErrorsRideOnTheInitEndRecordToTheServer() throws Exception {
        StatLogger.logError("init", "timeout");
        // Waiting on an empty task drains the executor, so the first error is handled before init
        // runs.
        executor.submit(() -> { }).get();
        StatLogger.init("errors");
        StatLogger.logError("init", "out");
        StatLogger.logError("init", "timeout");
        StatLogger.logSuccess("login");
        StatLogger.logEnd("init", 25);

        // The success record is the first one the server gets, so none of the logError calls sends
        // anything ahead of it.
        JSONObject success = server.nextRecord();
        assertEquals("login", success.getString("code"));
        assertEquals("success", success.getString("level"));
        JSONObject end = server.nextRecord();
        assertEquals("init", end.getString("code"));
        assertEquals("fail", end.getString("level"));
        // Errors are joined in first-seen order, each followed by a bar, and repeats drop out:
        // timeout, then out, and the second timeout adds nothing.
        assertEquals("timeout|out|", end.getString("extra"));
        assertEquals(25, end.getLong("elapsed"));
    }

    @Test
    public void enableFlushPrintsLaterRecordsToLogcat() throws Exception {
        StatLogger.init("debug");
        StatLogger.logEvent("open", "home", "quiet");
        // Waiting here ensures the quiet record is written before flushing is turned on.
        readLog(1);
        StatLogger.enableFlush(true);
        StatLogger.logEvent("open", "home", "printed");
        readLog(2);

        List<ShadowLog.LogItem> printed = ShadowLog.getLogsForTag("StatLogger");
        // Only the record logged after enableFlush(true) is printed under the StatLogger tag.
        assertEquals(1, printed.size());
        assertTrue(printed.get(0).msg.contains("\"extra\":\"printed\""));
    }
}
