/*
 * Receives one record with its config; LogRouter.route returns these.
 */
package cn.uc.paysdk.log;

public interface SinkHandler {
    void append(LogConfig config, LogContext event);
}
