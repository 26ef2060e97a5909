package com.qihoo.jiagu.zip;

import java.util.Arrays;

/** Written from its caller Base64.encodeBytes: Android-style flags (1 no padding, 2 no line breaks, 4 CRLF, 8 URL-safe), 76 characters a line. */
class Base64Encoder {
    final boolean doPadding;
    final boolean breakLines;
    final boolean crlf;
    final boolean urlSafe;
    byte[] output;
    int position;

    Base64Encoder(int flags, byte[] output) {
        doPadding = (flags & 1) == 0;
        breakLines = (flags & 2) == 0;
        crlf = (flags & 4) != 0;
        urlSafe = (flags & 8) != 0;
        this.output = output;
    }

    boolean process(byte[] input, int off, int len, boolean finish) {
        java.util.Base64.Encoder enc = urlSafe ? java.util.Base64.getUrlEncoder() : java.util.Base64.getEncoder();
        byte[] text = (doPadding ? enc : enc.withoutPadding()).encode(Arrays.copyOfRange(input, off, off + len));
        position = 0;
        for (int i = 0; i < text.length; i += 76) {
            int n = Math.min(76, text.length - i);
            System.arraycopy(text, i, output, position, n);
            position += n;
            if (breakLines) {
                if (crlf) output[position++] = '\r';
                output[position++] = '\n';
            }
        }
        return true;
    }
}
