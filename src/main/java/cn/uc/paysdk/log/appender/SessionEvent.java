package cn.uc.paysdk.log.appender;

import java.util.Date;

/**
 * The start of a logging session.
 */
public class SessionEvent {
    private final Date time;
    private final String sessionId;

    public SessionEvent(Date time, String sessionId) {
        this.time = time;
        this.sessionId = sessionId;
    }
}
