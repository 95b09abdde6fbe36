package cn.uc.paysdk.log.appender;

import java.util.Date;

/**
 * A job for LogDispatcher.dispatch: kind 0 uploads the rotated log files, kind 1 deletes those
 * older than the time.
 */
public class TimedEvent {
    private final Date time;
    private final int kind;

    public TimedEvent(Date time, int kind) {
        this.time = time;
        this.kind = kind;
    }

    public Date getTime() {
        return time;
    }

    public int getKind() {
        return kind;
    }
}
