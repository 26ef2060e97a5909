/*
 * Static helpers with no shared state: hash runs MD5 over a byte array and passes the raw digest
 * to toHex for lowercase hex text. decodeXor XORs each character with one of two keys chosen by
 * its position counted from the end, and emptyBytes and decode return an empty array and their
 * argument.
 */
package com.qihoo.jiagu.zip;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
    public static String hash(byte[] buf) {
        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            algorithm.update(buf);
            // Returns null only when the platform has no MD5, otherwise 32 hex characters.
            return toHex(algorithm.digest());
        } catch (NoSuchAlgorithmException ignored) {
            return null;
        }
    }

    private static String toHex(byte[] raw) {
        StringBuilder builder = new StringBuilder(raw.length * 2);
        for (byte b : raw) {
            // Masking with 255 stops sign extension, so byte -1 gives "ff" and not "ffffffff"; a
            // value below 16 such as 10 gives "a" and gets a leading zero.
            String hexStr = Integer.toHexString(b & 255);
            if (hexStr.length() < 2) {
                builder.append("0");
            }
            builder.append(hexStr);
        }
        return builder.toString();
    }

    public static byte[] emptyBytes(int i) {
        return new byte[0];
    }

    // Walks from the end, alternating the XOR keys 111 and '\f' on each character.
    public static String decodeXor(String input) {
        int n = input.length();
        char[] out = new char[n];
        n--;
        while (n >= 0) {
            // The last character always takes key 111, so parity counts from the end: for length
            // 3, indices 2 and 0 use 111 and index 1 uses 12.
            out[n] = (char) (input.charAt(n) ^ 111);
            n--;
            if (n < 0) {
                break;
            }
            out[n] = (char) (input.charAt(n) ^ '\f');
            n--;
        }
        return new String(out);
    }

    public static String decode(String s) {
        return s;
    }
}
