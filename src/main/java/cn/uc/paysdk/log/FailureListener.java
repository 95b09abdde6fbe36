package cn.uc.paysdk.log;

/**
 * Hands a record to its handler, and so does a failure: a record that its appender could not keep
 * goes to this listener's handler.
 */
public class FailureListener {
    private SinkHandler handler;

    public void setHandler(SinkHandler handler) {
        this.handler = handler;
    }

    public void handle(LogConfig config, LogContext record) {
        if (handler != null) {
            handler.append(config, record);
        }
    }

    public void onFailure(LogConfig config, LogContext record) {
        handle(config, record);
    }
}
