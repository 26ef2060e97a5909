package com.qihoo.jiagu.zip;

import java.nio.charset.StandardCharsets;

/** Written from its caller Base64.decode: skips line breaks, padding optional, flag 8 URL-safe; false on bad input. */
class Base64Decoder {
    final boolean urlSafe;
    byte[] output;
    int position;

    Base64Decoder(int flags, byte[] output) {
        urlSafe = (flags & 8) != 0;
        this.output = output;
    }

    boolean process(byte[] input, int off, int len, boolean finish) {
        String text = new String(input, off, len, StandardCharsets.ISO_8859_1).replaceAll("\\s", "");
        try {
            byte[] data = (urlSafe ? java.util.Base64.getUrlDecoder() : java.util.Base64.getDecoder()).decode(text);
            System.arraycopy(data, 0, output, 0, data.length);
            position = data.length;
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
