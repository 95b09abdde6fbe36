package cn.uc.paysdk.log;

import android.content.Context;

import java.util.UUID;

/**
 * The state of one logging session: its id, made once, and whether records go to logcat too.
 */
public class LogListener {
    private final String sessionId = UUID.randomUUID().toString();
    private volatile boolean debugMode;

    public LogListener(Context context) {
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public String getSessionId() {
        return sessionId;
    }
}
