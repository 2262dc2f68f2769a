/*
 * Returns the MD5 digest of a string as lowercase hexadecimal, or null if the MD5 algorithm is
 * unavailable.
 */
package net.pellara.pm.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String md5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            // getBytes() uses the platform default charset, so the same text encoded differently
            // would hash differently.
            digest.update(str.getBytes());
            byte[] byteArray = digest.digest();
            final int size = byteArray.length;
            // The 16-byte digest gives 32 hex characters, two per byte.
            final StringBuilder h = new StringBuilder(size << 1);
            for (int i = 0; i < size; i++) {
                // The high nibble is written first, then the low nibble, so leading zeros are
                // kept; byte 0x0a gives "0a".
                h.append(Character.forDigit((byteArray[i] & 0xf0) >> 4, 16));
                h.append(Character.forDigit(byteArray[i] & 0x0f, 16));
            }
            return h.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

}
