/*
 * Checks ReportSender.send against a local test server: it returns true for an empty array and for
 * an array the server receives, and false once the server is stopped and again once the active
 * network is cleared.
 */
package cn.uc.paysdk.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import cn.uc.paysdk.TestLogServer;
import cn.uc.paysdk.core.SdkConfig;
import cn.uc.paysdk.log.appender.RemoteLogAppender;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportSenderTest {
    @Test
    public void sendTellsWhetherTheServerTookTheArray() throws Exception {
        // The connectivity lookup further down reads this static context.
        SdkConfig.appContext = RuntimeEnvironment.getApplication();
        TestLogServer.connectNetwork(SdkConfig.appContext);
        TestLogServer server = new TestLogServer();
        JSONArray records = new JSONArray().put("r1");

        assertTrue(ReportSender.send(RemoteLogAppender.SERVER_URL, new JSONArray()));
        assertTrue(ReportSender.send(RemoteLogAppender.SERVER_URL, records));
        // The empty array went out without a request.
        assertEquals("[\"r1\"]", server.nextRequest(10));

        server.stop();
        assertFalse(ReportSender.send(RemoteLogAppender.SERVER_URL, records));

        ConnectivityManager manager = (ConnectivityManager) SdkConfig.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The server is already stopped here, so this only shows that send still returns false
        // with no active network.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(ReportSender.send(RemoteLogAppender.SERVER_URL, records));
    }
}
