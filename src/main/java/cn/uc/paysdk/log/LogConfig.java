/*
 * Configuration for the log pipeline. Static members are shared by every instance: one FileSink
 * and two single-thread executors, one for writing and one for uploading. Each instance holds a
 * listener, an environment and a directory name. The directory and free-space methods read the
 * environment, so setEnvironment must be called before them.
 */
package cn.uc.paysdk.log;

import android.content.Context;
import android.text.TextUtils;

import cn.uc.paysdk.log.appender.FileSink;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class LogConfig {
    public static final String LOG_DIR = "logs",
            SHELL_LOG_DIR = "shell_logs";
    /**
     * 1024 * 1024 = 1,048,576 bytes kept free on each storage.
     */
    private static final long RESERVED_SPACE = 1024 * 1024;
    public static final LogSink logSink = new FileSink();
    /**
     * Each executor has one thread, so writes run one at a time in submission order, and uploads
     * do the same on their own thread.
     */
    public static final Executor writeExecutor = Executors.newSingleThreadExecutor();
    public static final Executor uploadExecutor = Executors.newSingleThreadExecutor();
    private LogListener listener;
    private LogEnvironment environment;
    private String logDirName = LOG_DIR;

    public String getExternalLogDir() {
        // getExternalFilesDir can return null, for example when external storage is unavailable;
        // the method then returns null rather than a path.
        File dir = environment.getContext().getExternalFilesDir(null);
        // Example: a files dir of /data/x/files with the default name gives /data/x/files/logs.
        return dir != null ? dir.getAbsolutePath() + File.separator + logDirName : null;
    }

    public String getInternalLogDir() {
        File dir = environment.getContext().getFilesDir();
        return dir != null ? dir.getAbsolutePath() + File.separator + logDirName : null;
    }

    public void setListener(LogListener listener) {
        this.listener = listener;
    }

    public void setEnvironment(LogEnvironment environment) {
        this.environment = environment;
    }

    /**
     * A null or empty name is ignored, so the previous name, "logs" by default, stays.
     */
    public void setLogDirName(String logDirName) {
        if (!TextUtils.isEmpty(logDirName)) {
            this.logDirName = logDirName;
        }
    }

    public LogEnvironment getEnvironment() {
        return environment;
    }

    public StorageSpace getFreeSpace() {
        // Each call queries the environment anew, so the values are current free space, not a
        // cached snapshot.
        return new StorageSpace(environment.getExternalFreeSpace(), environment.getInternalFreeSpace());
    }

    /**
     * The space that writing a log file must leave free on each storage.
     */
    public StorageSpace getReservedSpace() {
        return new StorageSpace(RESERVED_SPACE, RESERVED_SPACE);
    }

    /**
     * Bytes on the external and the internal storage.
     */
    public static class StorageSpace {
        /**
         * Both values are final; a StorageSpace never changes after construction.
         */
        private final long external;
        private final long internal;

        StorageSpace(long external, long internal) {
            this.external = external;
            this.internal = internal;
        }

        public long getExternal() {
            return external;
        }

        public long getInternal() {
            return internal;
        }
    }

    /**
     * Supplies the free space per storage, the context, and the device, account and SDK values
     * that log records carry.
     */
    public interface LogEnvironment {
        long getExternalFreeSpace();

        long getInternalFreeSpace();

        Context getContext();

        String getMacAddress();

        String getPlatform();

        String getAndroidId();

        String getGameId();

        String getBizId();

        String getChannelId();

        String getUserId();

        String getSdkVersion();

        String getGameSdkVersion();

        String getImei();

        String getSignature();

        String getBrand();

        String getChannelTag();

        String getImsi();

        String getDeviceHash();

        String getModel();

        String getOsVersion();

        String getPhone();

        String getSimOperator();

        String getApn();
    }

    public LogListener getListener() {
        return listener;
    }
}
