/*
 * Base for sinks that take records. Subclasses implement append and may use format, which renders
 * each record through this appender's own ActsFieldLogger with the config's environment.
 */
package cn.uc.paysdk.log.appender;

import cn.uc.paysdk.log.LogConfig;
import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.SinkHandler;

public abstract class LogAppender implements SinkHandler {
    private final FieldLogger fieldLogger = new ActsFieldLogger();

    @Override
    public abstract void append(LogConfig logConfig, LogContext event);

    /**
     * The record as one line of JSON.
     */
    protected String format(LogConfig logConfig, LogContext event) {
        return fieldLogger.format(event, logConfig.getEnvironment());
    }
}
