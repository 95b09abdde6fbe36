/*
 * A fixed flag; LogDispatcher touches rotated files only while true.
 */
package cn.uc.paysdk.log.appender;

public class ActivationEvent {
    private final boolean active;

    public ActivationEvent(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
