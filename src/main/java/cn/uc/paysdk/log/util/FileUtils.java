package cn.uc.paysdk.log.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtils {
    /**
     * Appends the text as one line, making the parent dirs first.
     */
    public static void appendToFile(String path, String text) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try {
            OutputStream out = new FileOutputStream(file, true);
            try {
                out.write((text + "\n").getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + path, e);
        }
    }

    /**
     * The path with the current time appended, like ".../stat.log.1700000000000".
     */
    public static String getRotatedName(String path) {
        return path + "." + System.currentTimeMillis();
    }
}
