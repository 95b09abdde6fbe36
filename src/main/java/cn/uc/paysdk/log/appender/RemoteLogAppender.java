/*
 * Sends each formatted log event to the log server on a background executor. Each record is
 * wrapped as a one-element JSON array and posted to SERVER_URL.
 */
package cn.uc.paysdk.log.appender;

import android.text.TextUtils;

import cn.uc.paysdk.core.util.ReportSender;
import cn.uc.paysdk.log.LogConfig;
import cn.uc.paysdk.log.LogContext;

import java.util.concurrent.Executor;

import org.json.JSONArray;

public class RemoteLogAppender extends LogAppender {
    /**
     * The log server's address, for single records and for uploaded log files.
     */
    public static final String SERVER_URL = "http://logs.example:8080/psdk/log.htm";
    /**
     * The executor is static and shared by every instance; setExecutor swaps it for all of them.
     */
    static Executor executor = LogConfig.writeExecutor;

    static void setExecutor(Executor executor) {
        RemoteLogAppender.executor = executor;
    }

    @Override
    public void append(final LogConfig logConfig, final LogContext event) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String content = format(logConfig, event);
                    // A null or empty formatted record is not sent.
                    if (!TextUtils.isEmpty(content)) {
                        JSONArray data = new JSONArray();
                        // Sets index 0, so each request carries exactly one record.
                        data.put(0, content);
                        ReportSender.send(SERVER_URL, data);
                    }
                } catch (Throwable t){
                    t.printStackTrace();
                }
            }
        });
    }
}
