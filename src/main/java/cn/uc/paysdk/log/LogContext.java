/*
 * Holds one stat record's values, fixed at construction, plus the time the record was made.
 * Formatters read the values through the getters. getRouteKey picks the LogRouter key by the
 * notified flag, so a notified record reaches the remote appender and any other record reaches the
 * file appender.
 */
package cn.uc.paysdk.log;

/**
 * One stat record, as StatLogger makes it.
 */
public class LogContext {
    private final int type;
    private final int rotation;
    private final String status;
    private final String content;
    private final String code;
    private final String extra;
    private final String masked;
    /**
     * Only decides the route in getRouteKey, and it has no getter.
     */
    private final boolean notified;
    private final String level;
    private final long elapsedMillis;
    /**
     * Set when the object is built, in epoch milliseconds, rather than passed in by the caller, so
     * it marks creation time and not the time of the event.
     */
    private final long createTime = System.currentTimeMillis();

    public LogContext(int type, int rotation, String status, String content, String code, String extra, String masked, boolean notified, String level, long elapsedMillis) {
        this.type = type;
        this.rotation = rotation;
        this.status = status;
        this.content = content;
        this.code = code;
        this.extra = extra;
        this.masked = masked;
        this.notified = notified;
        this.level = level;
        this.elapsedMillis = elapsedMillis;
    }

    /**
     * Notified records go straight to the log server, the others to the log file.
     */
    public String getRouteKey() {
        // E.g. notified true gives "remote", false gives "file".
        return notified ? LogRouter.REMOTE : LogRouter.FILE;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getCode() {
        return code;
    }

    public String getExtra() {
        return extra;
    }

    public String getMasked() {
        return masked;
    }

    public String getLevel() {
        return level;
    }

    public long getElapsedMillis() {
        return elapsedMillis;
    }
}
