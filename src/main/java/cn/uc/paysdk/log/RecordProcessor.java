package cn.uc.paysdk.log;

import android.util.Log;

import cn.uc.paysdk.log.appender.ActsFieldLogger;

public class RecordProcessor {
    private static final String TAG = "StatLogger";

    /**
     * Returns null while the config has no listener. In debug mode the record is printed to logcat.
     */
    public FailureListener process(LogConfig config, LogContext record) {
        LogListener listener = config.getListener();
        if (listener == null) {
            return null;
        }
        if (listener.isDebugMode()) {
            Log.d(TAG, new ActsFieldLogger().format(record, config.getEnvironment()));
        }
        return new FailureListener();
    }
}
