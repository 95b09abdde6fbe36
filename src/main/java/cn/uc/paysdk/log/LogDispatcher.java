package cn.uc.paysdk.log;

import cn.uc.paysdk.core.util.ReportSender;
import cn.uc.paysdk.log.appender.ActivationEvent;
import cn.uc.paysdk.log.appender.RemoteLogAppender;
import cn.uc.paysdk.log.appender.SessionEvent;
import cn.uc.paysdk.log.appender.TimedEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Uploads and clears the rotated log files. A rotated file is one in a log dir whose name no longer
 * ends with ".log". Nothing acts until an active ActivationEvent is set.
 */
public class LogDispatcher {
    public static final int KIND_FLUSH = 0, KIND_CLEAN = 1;
    private static ActivationEvent activationEvent = new ActivationEvent(false);

    public static void setActivationEvent(ActivationEvent event) {
        activationEvent = event;
    }

    /**
     * Dispatches the event on the upload executor, behind any file writes already queued there.
     */
    public static void startSession(final LogConfig config, SessionEvent session, final TimedEvent event) {
        LogConfig.uploadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                dispatch(config, event);
            }
        });
    }

    /**
     * KIND_FLUSH uploads every rotated file; KIND_CLEAN deletes those last written before the
     * event's time.
     */
    public static void dispatch(LogConfig config, TimedEvent event) {
        if (event.getKind() == KIND_FLUSH) {
            flush(config);
        } else if (event.getKind() == KIND_CLEAN) {
            for (File file : getRotatedFiles(config)) {
                if (file.lastModified() < event.getTime().getTime()) {
                    file.delete();
                }
            }
        }
    }

    public static void flush(LogConfig config) {
        for (File file : getRotatedFiles(config)) {
            upload(file.getPath());
        }
    }

    /**
     * Posts the file's lines as one JSON array to the log server and deletes the file once the
     * server took it.
     */
    static void upload(String path) {
        try {
            JSONArray data = new JSONArray();
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            try {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    data.put(line);
                }
            } finally {
                reader.close();
            }
            if (ReportSender.send(RemoteLogAppender.SERVER_URL, data)) {
                new File(path).delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * None until activated.
     */
    private static List<File> getRotatedFiles(LogConfig config) {
        List<File> rotated = new ArrayList<>();
        if (!activationEvent.isActive()) {
            return rotated;
        }
        for (String dir : new String[]{config.getExternalLogDir(), config.getInternalLogDir()}) {
            File[] files = dir == null ? null : new File(dir).listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                if (!files[i].getName().endsWith(".log")) {
                    rotated.add(files[i]);
                }
            }
        }
        return rotated;
    }
}
