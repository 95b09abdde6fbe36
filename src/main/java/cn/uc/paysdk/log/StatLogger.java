/*
 * Turns status, content, code and extra values into LogContext records on a single executor. Until
 * start's flush task has run, records collect in pending; after that each goes through
 * RecordProcessor and LogRouter to a sink handler. Records coded "init" get special handling:
 * error records are buffered, and the buffered text is attached to the next end or success record.
 * start sets up an environment that reads SdkConfig statics, a LogListener and a session, then
 * queues the flush behind earlier records. The static methods act on a replaceable singleton.
 */
package cn.uc.paysdk.log;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.uc.paysdk.core.SdkConfig;
import cn.uc.paysdk.core.util.DeviceInfo;
import cn.uc.paysdk.core.util.NetworkInfo;
import cn.uc.paysdk.core.util.StorageInfo;
import cn.uc.paysdk.log.appender.ActivationEvent;
import cn.uc.paysdk.log.appender.SessionEvent;
import cn.uc.paysdk.log.appender.TimedEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/***
 * 使用方法:
 * <pre>
 * 1.像下面一样静态import
 * import static cn.uc.paysdk.log.StatLogger.logEvent;
 * 2.调用下面的接口.
 * logWarn(String status, String content, String extra)
 * logEvent(String status, String content, String extra)
 * logError(String action, String msg)
 * logSuccess(String action)
 * logFail(String action, String msg)
 * logEnd(String action, long elapsedTime)
 * logSuccessDuration(String action, long elapsedMillis)
 * logFailWithDuration(String action, String extra, long elapsedMillis)
 * </pre>
 */
public class StatLogger {
    /**
     * Passed on as the string "-1" when a caller gives no code.
     */
    private static final int INVALID_CODE = -1;
    private static final String STATUS_SUCCESS = "success", STATUS_FAIL = "fail", STATUS_MARK = "mark", STATUS_ERROR = "error", STATUS_END = "end";
    /**
     * Every static logging method goes through this instance, so setInstance redirects them all;
     * the executor stays static and shared.
     */
    private static StatLogger instance = new StatLogger();
    /**
     * Both records and the pending flush go through this executor. Holding records back and then
     * flushing them in order depends on it running one task at a time in submission order.
     * pending, pendingErrors and started are touched without locks, so an executor set
     * through setExecutor needs the same ordering.
     */
    private static Executor executor = Executors.newSingleThreadExecutor();
    private final LogConfig config;
    private final LogRouter router;
    private final RecordProcessor recordProcessor;
    /**
     * Set to true only inside the flush task, after pending has been drained.
     */
    boolean started = false;
    private List<LogContext> pending = new ArrayList<>();
    /**
     * Buffered "init" errors, each followed by "|".
     */
    private String pendingErrors = "";

    protected StatLogger() {
        config = new LogConfig();
        router = new LogRouter();
        recordProcessor = new RecordProcessor();
    }

    public static LogConfig getEnvironment() {
        return instance.config;
    }

    public static void setInstance(StatLogger logger) {
        instance = logger;
    }

    /**
     * The action lands in the code slot of the record, so logError("init", "x") produces code
     * "init" and is buffered instead of dispatched.
     */
    public static void logSuccess(String action) {
        logRaw(STATUS_SUCCESS, action, null);
    }

    /**
     * For the action "init" this level end becomes fail and carries the buffered errors.
     */
    public static void logEnd(String action, long elapsedTime) {
        logMark(STATUS_END, action, null, elapsedTime);
    }

    public static void logFail(String action, String msg) {
        logRaw(STATUS_FAIL, action, msg);
    }

    /**
     * Type 3, rotation 1: dropped before queuing when extra is null or empty.
     */
    public static void logWithCode(String status, String content, int code, String extra) {
        instance.enqueueRecord(3, 1, status, content, code + "", extra, null, false);
    }

    /**
     * Type 4 with rotation 1, so the same empty-extra rule applies.
     */
    public static void logWithCodeFlag(String status, String content, int code, String extra, boolean notified) {
        instance.enqueueRecord(4, 1, status, content, code + "", extra, null, notified);
    }

    public static void logFailWithDuration(String action, String extra, long elapsedMillis) {
        logMark(STATUS_FAIL, action, extra, elapsedMillis);
    }

    /**
     * Type 1, rotation 1, code "-1".
     */
    public static void logEvent(String status, String content, String extra) {
        instance.enqueueRecord(1, 1, status, content, INVALID_CODE + "", extra, null, false);
    }

    /**
     * Rotation 3 is exempt from the empty-extra drop, so mark records are queued even with a null
     * extra.
     */
    static void logMark(String level, String action, String extra, long duration) {
        instance.enqueueRecord(5, 3, STATUS_MARK, "", action, extra, null, true, level, duration);
    }

    /**
     * Rotation 2 is kept even when extra is empty.
     */
    public static void logEventDetail(String status, String content, String masked, String extra, boolean notified) {
        instance.enqueueRecord(5, 2, status, content, INVALID_CODE + "", extra, masked, notified);
    }

    public static void logEventFlag(String status, String content, String extra, boolean notified) {
        instance.enqueueRecord(5, 2, status, content, INVALID_CODE + "", extra, null, notified);
    }

    /**
     * Tasks already handed to the old executor still run there.
     */
    public static void setExecutor(Executor executor) {
        StatLogger.executor = executor;
    }

    /**
     * Only switches debug mode on; false does nothing, and before start sets a listener the call
     * has no effect.
     */
    public static void enableFlush(boolean flush) {
        if (flush && getEnvironment() != null && getEnvironment().getListener() != null) {
            getEnvironment().getListener().setDebugMode(true);
        }
    }

    /**
     * If start throws before queuing its flush, the error is only printed. started then
     * stays false and later records keep collecting in pending.
     */
    public static void init(final String logDirName) {
        try {
            instance.start(logDirName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void logSuccessDuration(String action, long elapsedMillis) {
        logMark(STATUS_SUCCESS, action, null, elapsedMillis);
    }

    public static void logError(String action, String msg) {
        logRaw(STATUS_ERROR, action, msg);
    }

    /**
     * Type 2, rotation 1, code "-1".
     */
    public static void logWarn(String status, String content, String extra) {
        instance.enqueueRecord(2, 1, status, content, INVALID_CODE + "", extra, null, false);
    }

    /**
     * Same as logWithCodeFlag with notified false, so type 4.
     */
    public static void logWithCodeDefault(String status, String content, int code, String extra) {
        logWithCodeFlag(status, content, code, extra, false);
    }

    /**
     * Produces type 3 with code "-1".
     */
    public static void logWithoutCode(String status, String content, String extra) {
        logWithCode(status, content, INVALID_CODE, extra);
    }

    /**
     * Produces type 4 with code "-1".
     */
    public static void logPlain(String status, String content, String extra) {
        logWithCodeFlag(status, content, INVALID_CODE, extra, false);
    }

    static void logRaw(String level, String action, String msg) {
        logMark(level, action, msg, 0);
    }

    void enqueueRecord(final int type, final int rotation, final String status, final String content, final String code, final String extra, final String masked, final boolean notified) {
        // The short form has an empty level and zero elapsed time, so "init" buffering never
        // applies to it.
        enqueueRecord(type, rotation, status, content, code, extra, masked, notified, "", 0);
    }

    protected void enqueueRecord(final int type, final int rotation, final String status, final String content, final String code, final String extra, final String masked, final boolean notified, final String level, final long elapsedMillis) {
        // This check runs on the caller's thread, so a dropped record never reaches the executor.
        if (rotation == 1 && TextUtils.isEmpty(extra)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Copied into locals because the captured parameters are final and the init
                    // branch replaces them.
                    String recordExtra = extra;
                    String recordLevel = level;
                    // 初始化阶段的错误先累积，在初始化结束或成功时一并上报
                    if ("init".equals(code)) {
                        // Example: init errors "a", "b", "a" leave "a|b|". Only an error that is
                        // already in the buffer as a whole is skipped.
                        if (STATUS_ERROR.equals(recordLevel)) {
                            // Prefixing "|" to the buffer lets the first entry match as well:
                            // buffer "a|" is checked as "|a|".
                            if (!("|" + pendingErrors).contains("|" + recordExtra + "|")) {
                                pendingErrors += recordExtra + "|";
                            }
                            // Buffered init errors are never dispatched as records of their own.
                            return;
                        }
                        // Only end and success take the buffer; an init fail keeps its own extra
                        // and leaves the buffer alone.
                        if (STATUS_END.equals(recordLevel)
                                || STATUS_SUCCESS.equals(recordLevel)) {
                            // With nothing buffered, the record's extra becomes "".
                            recordExtra = pendingErrors;
                            pendingErrors = "";
                            if (STATUS_END.equals(recordLevel)) {
                                // An init end record is dispatched with level fail.
                                recordLevel = STATUS_FAIL;
                            }
                        }
                    }
                    LogContext log = new LogContext(type, rotation, status, content, code, recordExtra, masked, notified, recordLevel, elapsedMillis);
                    // Records queued before the flush task find started false and wait; those
                    // queued after it find it true, so the order is kept.
                    if (!started) {
                        pending.add(log);
                    } else {
                        dispatchRecord(log);
                    }
                } catch (Throwable e) {
                    // A failure here loses only this record.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The processor returns null to drop a record; a null handler for the route key drops it as
     * well.
     */
    void dispatchRecord(LogContext log) {
        FailureListener listener = recordProcessor.process(config, log);
        if (listener != null) {
            SinkHandler handler = router.route(log.getRouteKey());
            if (handler != null) {
                // The handler is set before handle runs.
                listener.setHandler(handler);
                listener.handle(config, log);
            }
        }
    }

    /**
     * Reads SdkConfig.appContext and debugMode, so SdkConfig.initialize is expected to have run
     * first. Init errors buffered before this point are kept.
     */
    protected void start(final String logDirName) {
        // A new environment on each start; its getters read SdkConfig fields at call time.
        config.setEnvironment(new SdkLogEnvironment());
        config.setLogDirName(logDirName);
        LogListener logListener = new LogListener(SdkConfig.appContext);
        // Only true is passed on; otherwise the listener keeps its own default.
        if (SdkConfig.debugMode) {
            logListener.setDebugMode(SdkConfig.debugMode);
        }
        config.setListener(logListener);
        LogDispatcher.setActivationEvent(new ActivationEvent(true));
        Date time = new Date();
        // Runs on the caller's thread before the flush is queued; the session event and the flush
        // event share one timestamp.
        LogDispatcher.startSession(config, new SessionEvent(time, config.getListener().getSessionId()), new TimedEvent(time, LogDispatcher.KIND_FLUSH));
        // Queued behind every record already submitted, so pending records dispatch before newer
        // ones.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    for (LogContext record : pending) {
                        dispatchRecord(record);
                    }
                    pending.clear();
                    // If a dispatch throws, the catch leaves started false and pending uncleared,
                    // so later records keep collecting.
                    started = true;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each getter reads SdkConfig or a helper on every call, so values set after start are still
     * seen; model and OS version come from Build.
     */
    static class SdkLogEnvironment implements LogConfig.LogEnvironment {
        @Override
        public long getExternalFreeSpace() {
            return StorageInfo.getExternalFreeSpace(SdkConfig.appContext);
        }

        @Override
        public long getInternalFreeSpace() {
            return StorageInfo.getInternalFreeSpace(SdkConfig.appContext);
        }

        @Override
        public Context getContext() {
            return SdkConfig.appContext;
        }

        @Override
        public String getMacAddress() {
            return SdkConfig.macAddress;
        }

        @Override
        public String getPlatform() {
            return SdkConfig.platform;
        }

        @Override
        public String getAndroidId() {
            return SdkConfig.androidId;
        }

        @Override
        public String getGameId() {
            return SdkConfig.gameId;
        }

        @Override
        public String getBizId() {
            return SdkConfig.bizId;
        }

        @Override
        public String getChannelId() {
            return SdkConfig.channelId;
        }

        @Override
        public String getUserId() {
            return SdkConfig.userId;
        }

        @Override
        public String getSdkVersion() {
            return SdkConfig.sdkVersion;
        }

        @Override
        public String getGameSdkVersion() {
            return SdkConfig.gameSdkVersion;
        }

        @Override
        public String getImei() {
            return SdkConfig.imei;
        }

        @Override
        public String getSignature() {
            return SdkConfig.signature;
        }

        @Override
        public String getBrand() {
            return SdkConfig.brand;
        }

        @Override
        public String getChannelTag() {
            return SdkConfig.channelTag;
        }

        @Override
        public String getImsi() {
            return SdkConfig.imsi;
        }

        @Override
        public String getDeviceHash() {
            return SdkConfig.deviceHash;
        }

        @Override
        public String getModel() {
            return Build.MODEL;
        }

        @Override
        public String getOsVersion() {
            return Build.VERSION.RELEASE;
        }

        @Override
        public String getPhone() {
            return DeviceInfo.getPhone(SdkConfig.appContext);
        }

        @Override
        public String getSimOperator() {
            return DeviceInfo.getSimOperator(SdkConfig.appContext);
        }

        @Override
        public String getApn() {
            return NetworkInfo.getApn(SdkConfig.appContext);
        }
    }
}
