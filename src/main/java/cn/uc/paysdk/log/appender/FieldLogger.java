/*
 * Turns a LogContext and an environment into one JSON line. format fills one LogRecordBuilder with
 * the shared keys and then hands that same builder to appendFields, so a subclass key equal to a
 * shared key, such as "type", replaces the shared value.
 */
package cn.uc.paysdk.log.appender;

import cn.uc.paysdk.log.LogConfig;
import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogRecordBuilder;

/**
 * Formats a record as a JSON object: the log's name and version, the record's own values, then the
 * fields that the subclass adds.
 */
public abstract class FieldLogger {
    /**
     * Written under "lv", and each subclass fixes it through the constructor.
     */
    private final int version;

    protected FieldLogger(int version) {
        this.version = version;
    }

    protected abstract String getName();

    public abstract void appendFields(LogRecordBuilder builder, LogContext event, LogConfig.LogEnvironment env);

    public String format(LogContext event, LogConfig.LogEnvironment env) {
        // A null status, content, code, extra, masked or level leaves its key out of the JSON
        // instead of writing null.
        LogRecordBuilder builder = new LogRecordBuilder()
                .put("lt", getName())
                .put("lv", version)
                .put("type", event.getType())
                .put("status", event.getStatus())
                .put("content", event.getContent())
                .put("code", event.getCode())
                .put("extra", event.getExtra())
                .put("masked", event.getMasked())
                .put("level", event.getLevel())
                .put("elapsed", event.getElapsedMillis());
        // Must come after the shared puts so that the subclass fields come last.
        appendFields(builder, event, env);
        return builder.toString();
    }
}
