/*
 * A mutable pair of an integer code and a message with a readable toString, plus a static helper
 * that reverses an XOR transform over a string.
 */
package com.qihoo.jiagu.bean.model;

import com.qihoo.jiagu.theme.MessageKeys;
import com.qihoo.jiagu.zip.ReportKeys;

public class Tag {

    private int code;
    private String message;

    public String getMessage() {
        return message;
    }

    public Tag(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return MessageKeys.decode("") + code + ReportKeys.decode("") + message + '\'' + '}';
    }

    // Reverses the XOR encoding of string constants, two characters at a time from the end.
    public static String decode(String text) {
        int length = text.length();
        char[] chars = new char[length];


        // The XOR key depends on the distance from the end. For a length-2 input, position 1 is
        // XORed with 13 and position 0 with 76. For length 3, positions 2 and 0 use 13 and
        // position 1 uses 76.
        for (int i = length - 1; i >= 0; i = i - 2) {
            char rear = text.charAt(i);
            char frontOdd = (char) (rear ^ 13);
            chars[i] = frontOdd;

            if (i - 1 < 0) {
                break;
            }

            char front = text.charAt(i - 1);
            char rearOdd = (char) (front ^ 76);
            chars[i - 1] = rearOdd;
        }

        return new String(chars);
    }

}
