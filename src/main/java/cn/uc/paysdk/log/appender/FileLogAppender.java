/*
 * Writes each formatted log event to a file on a background executor. Each write prefers the
 * external log directory, falls back to the internal one, and rejects any directory whose free
 * space is not above the reserved amount. When neither directory qualifies, it asks the dispatcher
 * to clean old logs and tries once more. On a second failure it reports the event to the failure
 * listener. After a successful write, the rotation policy may trigger a flush and a rename,
 * announced through the rename listener.
 */
package cn.uc.paysdk.log.appender;

import android.util.Log;

import cn.uc.paysdk.core.SdkConfig;
import cn.uc.paysdk.log.FailureListener;
import cn.uc.paysdk.log.LogConfig;
import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogDispatcher;
import cn.uc.paysdk.log.RenameListener;
import cn.uc.paysdk.log.util.FileUtils;

import java.io.File;
import java.util.Date;
import java.util.concurrent.Executor;

public class FileLogAppender extends LogAppender {

    private static final String TAG = "FileAppender";
    /**
     * Must be set through setFileName before append is called, since it is joined directly to the
     * chosen directory path.
     */
    String                 fileName;
    private RenameListener renameListener;
    private FailureListener failureListener;
    private RotationPolicy rotationPolicy;
    /**
     * The executor is static, so it is shared by every instance, and setExecutor replaces it for
     * all of them.
     */
    private static Executor executor = LogConfig.uploadExecutor;

    static void setExecutor(Executor executor) {
        FileLogAppender.executor = executor;
    }

    public RotationPolicy getRotationPolicy() {
        return rotationPolicy;
    }

    public void setRotationPolicy(RotationPolicy rotationPolicy) {
        this.rotationPolicy = rotationPolicy;
    }

    public void setFailureListener(FailureListener failureListener) {
        this.failureListener = failureListener;
    }

    @Override
    public void append(final LogConfig logConfig, final LogContext event) {

        // append returns at once; the storage choice and the file write happen later on the
        // executor thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Passing true allows exactly one cleanup-and-retry for this event.
                    writeToStorage(logConfig, true);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            private void deleteOldLogs(LogConfig logConfig) {
                // Dispatches a clean-kind event stamped with the current time to free space before
                // the second attempt.
                LogDispatcher.dispatch(logConfig, new TimedEvent(new Date(), LogDispatcher.KIND_CLEAN));
            }

            private void flushPending(LogConfig logConfig) {
                LogDispatcher.flush(logConfig);
            }

            private void writeToStorage(LogConfig logConfig, boolean retry) {
                String storagePath = logConfig.getExternalLogDir();
                // The test is <=, so equal free and reserved amounts count as full; for example,
                // free 10 MB against reserved 10 MB skips the external directory.
                if (storagePath != null
                        && logConfig.getFreeSpace().getExternal() <= logConfig.getReservedSpace().getExternal()) {
                    // not enough free space on external storage
                    storagePath = null;
                }

                if (storagePath == null) {
                    storagePath = logConfig.getInternalLogDir();
                    if (storagePath != null
                            && logConfig.getFreeSpace().getInternal() <= logConfig.getReservedSpace().getInternal()) {
                        // not enough free space in internal storage either
                        storagePath = null;
                    }
                }

                // Both directories were rejected or returned null.
                if (storagePath == null) {
                    Log.e(TAG, "没有可用存储空间");
                    if (retry) {
                        // we are out of space, let's try to clear up storage and try again.
                        if(!SdkConfig.silent) {
                            Log.d(TAG, "开始旧日志检查删除");
                        }
                        deleteOldLogs(logConfig);
                        // The recursive call passes false, so recursion is at most one level deep.
                        writeToStorage(logConfig, false);
                        return;
                    } else {
                        // With no listener set, the event is dropped after the error log.
                        if (failureListener != null) {
                            failureListener.onFailure(logConfig, event);
                        }
                        return;
                    }
                }
                String filePath = storagePath + File.separator + fileName;
                FileUtils.appendToFile(filePath, format(logConfig, event));
                // Rotation is checked only after a write, and it happens only when a policy and a
                // rename listener are both set.
                if (rotationPolicy != null && rotationPolicy.shouldRotate(filePath)) {
                    if (renameListener != null) {
                        // Pending logs are flushed before the rename so they are written out
                        // first.
                        flushPending(logConfig);
                        String newName = FileUtils.getRotatedName(filePath);
                        // If the rename fails, the error is only logged and the next append
                        // continues into the same file.
                        if (new File(filePath).renameTo(new File(newName))) {
                            renameListener.onRenamed(newName);
                        } else {
                            if(!SdkConfig.silent) {
                                Log.e(TAG, "重命名文件失败 from:" + filePath + " to:" + newName);
                            }
                        }
                    }
                }
            }
        });
    }

    public void setRenameListener(RenameListener renameListener) {
        this.renameListener = renameListener;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public RenameListener getRenameListener() {
        return renameListener;
    }

    public String getFileName() {
        return fileName;
    }
}
