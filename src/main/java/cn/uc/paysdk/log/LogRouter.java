package cn.uc.paysdk.log;

import cn.uc.paysdk.log.appender.FileLogAppender;
import cn.uc.paysdk.log.appender.RemoteLogAppender;
import cn.uc.paysdk.log.appender.RotationPolicy;

public class LogRouter {
    public static final String FILE = "file", REMOTE = "remote";
    private static final String FILE_NAME = "stat.log";
    private static final long MAX_FILE_SIZE = 64 * 1024;
    private final RemoteLogAppender remoteAppender = new RemoteLogAppender();
    private final FileLogAppender fileAppender = new FileLogAppender();

    /**
     * The file appender uploads each file it rotates, and sends a record that finds no storage to
     * the log server at once.
     */
    public LogRouter() {
        fileAppender.setFileName(FILE_NAME);
        fileAppender.setRotationPolicy(new RotationPolicy(MAX_FILE_SIZE));
        fileAppender.setRenameListener(new RenameListener() {
            @Override
            public void onRenamed(String path) {
                LogDispatcher.upload(path);
            }
        });
        FailureListener failureListener = new FailureListener();
        failureListener.setHandler(remoteAppender);
        fileAppender.setFailureListener(failureListener);
    }

    /**
     * Null for a key that has no appender.
     */
    public SinkHandler route(String key) {
        if (FILE.equals(key)) {
            return fileAppender;
        }
        return REMOTE.equals(key) ? remoteAppender : null;
    }
}
