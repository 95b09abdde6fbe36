/*
 * Drives the FileLogAppender that LogRouter returns for the FILE route against a local test
 * server. One test shows that a file reaching its rotation size is uploaded and then deleted. The
 * other shows that with no free space, older rotated files are deleted, newer ones are kept, and
 * the record goes straight to the server without a local stat.log.
 */
package cn.uc.paysdk.log;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.uc.paysdk.TestLogServer;
import cn.uc.paysdk.core.SdkConfig;
import cn.uc.paysdk.log.appender.ActivationEvent;
import cn.uc.paysdk.log.appender.FileLogAppender;
import cn.uc.paysdk.log.appender.RotationPolicy;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileLogAppenderTest {
    private TestLogServer server;
    private final LogConfig config = new LogConfig();
    private final FileLogAppender appender = (FileLogAppender) new LogRouter().route(LogRouter.FILE);

    @Before
    public void setUp() throws Exception {
        SdkConfig.appContext = RuntimeEnvironment.getApplication();
        TestLogServer.connectNetwork(SdkConfig.appContext);
        LogDispatcher.setActivationEvent(new ActivationEvent(true));
        server = new TestLogServer();
    }

    @After
    public void tearDown() {
        // Each test starts its own server in setUp, so the server is stopped after each test.
        server.stop();
    }

    private static LogContext record(String extra) {
        // Only the extra text varies, and the tests read it back from what the server received.
        return new LogContext(1, 1, "open", "home", "-1", extra, null, false, "", 0);
    }

    @Test
    public void fileAtItsSizeIsRotatedUploadedAndRemoved() throws Exception {
        config.setEnvironment(new StatLogger.SdkLogEnvironment());
        // A rotation policy of 1 makes a single append enough to rotate the file, as the upload
        // below shows.
        appender.setRotationPolicy(new RotationPolicy(1));

        appender.append(config, record("rotated"));

        // Each upload is a JSON array whose items are record texts, so each item is parsed again
        // as an object.
        JSONArray upload = new JSONArray(server.nextRequest(10));
        assertEquals("rotated", new JSONObject(upload.getString(0)).getString("extra"));
        final File dir = new File(config.getExternalLogDir());
        // The directory empties only after the upload arrives, so the test polls until it does
        // before asserting.
        TestLogServer.waitFor(() -> dir.list().length == 0);
        assertArrayEquals(new String[0], dir.list());
    }

    @Test
    public void withNoStorageOldRotatedFilesGoAndTheRecordIsSent() throws Exception {
        config.setEnvironment(new StatLogger.SdkLogEnvironment() {
            @Override
            public long getExternalFreeSpace() {
                return 0;
            }

            @Override
            public long getInternalFreeSpace() {
                return 0;
            }
        });
        // The internal file was last modified a minute ago and the external one a minute ahead,
        // and only the older one is expected to be deleted.
        File old = rotatedFile(config.getInternalLogDir(), -60000);
        File recent = rotatedFile(config.getExternalLogDir(), 60000);

        appender.append(config, record("no room"));

        assertEquals("no room", server.nextRecord().getString("extra"));
        assertFalse(old.exists());
        assertTrue(recent.exists());
        assertFalse(new File(config.getExternalLogDir(), "stat.log").exists());
    }

    private static File rotatedFile(String dir, long age) throws Exception {
        File file = new File(dir, "stat.log.1");
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        file.setLastModified(System.currentTimeMillis() + age);
        return file;
    }
}
