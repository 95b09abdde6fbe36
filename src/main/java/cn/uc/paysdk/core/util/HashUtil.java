/*
 * Computes MD5 digests as lower-case hex, either of a string's UTF-8 bytes or of raw bytes.
 */
package cn.uc.paysdk.core.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
    /**
     * The MD5 of the text's UTF-8 bytes, in lower-case hex.
     */
    public static String hash(String text) {
        return hash(text.getBytes(Charset.forName("UTF-8")));
    }

    static String hash(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                // %02x pads each byte to two digits, so the result is always 32 characters, e.g.
                // byte 0x0a gives "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
