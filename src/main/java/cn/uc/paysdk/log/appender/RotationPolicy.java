package cn.uc.paysdk.log.appender;

import java.io.File;

public class RotationPolicy {
    private final long maxSize;

    public RotationPolicy(long maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * True once the file has reached the size.
     */
    public boolean shouldRotate(String path) {
        return new File(path).length() >= maxSize;
    }
}
