/*
 * Restores the class's own mutable static fields from an Android Bundle, using each field's name
 * as its Bundle key. The restore walks the declared fields by reflection and skips static finals,
 * so the label and mode constants never change. It copies primitives, Strings and Serializable
 * values. Other code reads the public statics directly, so a restore replaces the state they all
 * share.
 */
package cn.uc.paysdk.lib.bundle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class StaticStateBundle {
    public static String currentTarget = "SELF";
    public static final String SELF_LABEL = "SELF";
    public static final String OTHER_LABEL = "OTHER";
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;
    public static int mode = MODE_FIRST;
    public static Exception lastError = null;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static boolean debugMode = false;
    public static boolean pendingFlush = false;
    public static boolean autoFlush = true;
    public static long lastUpdateTime = 0L;
    /**
     * A null bundle leaves every field as it was. Otherwise, each eligible field is overwritten
     * whether or not its key is present: a missing int, long or boolean key yields 0 or false, not
     * the field's initial value.
     */
    public static void restoreFromBundle(Bundle bundle) {
        if (null != bundle) {
            try {
                Field[] fields = StaticStateBundle.class.getDeclaredFields();
                for (Field f : fields) {
                    int mod = f.getModifiers();
                    Class cls = f.getType();
                    String name = f.getName();
                    // Only non-final statics are written, so SELF_LABEL, OTHER_LABEL and the three
                    // MODE_ constants are never touched.
                    if (Modifier.isStatic(mod) && !Modifier.isFinal(mod)) {
                        if (cls.isPrimitive()) {
                            if (cls.equals(int.class)) {
                                // A bundle without a "mode" key sets mode to 0, which matches none
                                // of MODE_FIRST, MODE_SECOND or MODE_THIRD.
                                f.setInt(null, bundle.getInt(name, 0));
                            } else if (cls.equals(boolean.class)) {
                                f.setBoolean(null, bundle.getBoolean(name, false));
                            } else if (cls.equals(byte.class)) {
                                f.setByte(null, bundle.getByte(name, (byte) 0));
                            } else if (cls.equals(char.class)) {
                                f.setChar(null, bundle.getChar(name, (char) 0));
                            } else if (cls.equals(short.class)) {
                                f.setShort(null, bundle.getShort(name, (short) 0));
                            } else if (cls.equals(float.class)) {
                                f.setFloat(null, bundle.getFloat(name, 0.0f));
                            } else if (cls.equals(double.class)) {
                                f.setDouble(null, bundle.getDouble(name, 0.0d));
                            } else if (cls.equals(long.class)) {
                                f.setLong(null, bundle.getLong(name, 0));
                            }
                        } else {
                            if (cls.equals(String.class)) {
                                // getString returns null for an absent key, so currentTarget
                                // becomes null rather than staying "SELF".
                                f.set(null, bundle.getString(name));
                            } else if (Serializable.class.isAssignableFrom(cls)) {
                                // Exception is Serializable, so lastError is restored here.
                                // Handler does not implement Serializable, so mainHandler matches
                                // no branch and keeps its main-looper instance.
                                f.set(null, bundle.getSerializable(name));
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                // Any reflective failure ends the loop early; fields already assigned keep their
                // new values and the rest keep their old ones.
                ex.printStackTrace();
            }

        }
    }
}
