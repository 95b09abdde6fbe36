/*
 * Holds an error's message and numeric code, which are set once in the constructor and afterwards
 * only read.
 */
package cn.uc.paysdk.face.commons;

public class SDKError {
    private final String message;
    private final int code;

    public SDKError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
