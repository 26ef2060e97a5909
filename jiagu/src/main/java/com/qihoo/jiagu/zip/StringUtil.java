/*
 * String validation and conversion helpers with no shared state. unescape walks the input with a
 * cursor and rebuilds backslash escapes. Several methods compile a regular expression from text
 * returned by a codec's decodeString, test a whole-string match and turn any exception into false.
 * Others look for members of a character set, count UTF-8 bytes or match a '*' wildcard by greedy
 * scanning with backtracking.
 */
package com.qihoo.jiagu.zip;

import com.qihoo.jiagu.core.api.callback.Callback2;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

public class StringUtil {
    // Resolves backslash escape sequences (tab, carriage return, newline, form feed and four-digit unicode escapes).
    public static String unescape(String originalUnicode) {
        int i;
        int length = originalUnicode.length();
        StringBuffer out = new StringBuffer(length);
        int pos = 0;
        while (pos < length) {
            int pos2 = pos + 1;
            char c = originalUnicode.charAt(pos);
            // pos2 always points one past the character just read, so assigning it to pos advances
            // the cursor.
            if (c != '\\') {
                out.append(c);
                pos = pos2;
            } else {
                pos = pos2 + 1;
                char c2 = originalUnicode.charAt(pos2);
                if (c2 == 'u') {
                    int v = 0;
                    for (int i2 = 0; i2 < 4; i2++) {
                        pos2 = pos + 1;
                        char c3 = originalUnicode.charAt(pos);
                        switch (c3) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                i = c3 - '0';
                                break;
                            default:
                                switch (c3) {
                                    case 'A':
                                    case 'B':
                                    case 'C':
                                    case 'D':
                                    case 'E':
                                    case 'F':
                                        // Adding '\n' (10) and subtracting 'A' maps A to F onto 10
                                        // to 15, so 'C' gives 12; the lowercase branch uses 'a'
                                        // the same way.
                                        i = (c3 + '\n') - 65;
                                        break;
                                    default:
                                        switch (c3) {
                                            case 'a':
                                            case 'b':
                                            case 'c':
                                            case 'd':
                                            case 'e':
                                            case 'f':
                                                i = (c3 + '\n') - 97;
                                                break;
                                            default:
                                                throw new IllegalArgumentException(Callback2.decodeString(""));
                                        }
                                }
                        }
                        v = (v << 4) + i;
                        pos = pos2;
                    }
                    out.append((char) v);
                    pos = pos2;
                } else {
                    // Other escaped characters are kept as they are, so a doubled backslash yields
                    // one backslash and \q yields q.
                    if (c2 == 't') {
                        c2 = '\t';
                    } else if (c2 == 'r') {
                        c2 = '\r';
                    } else if (c2 == 'n') {
                        c2 = '\n';
                    } else if (c2 == 'f') {
                        c2 = '\f';
                    }
                    out.append(c2);
                    pos = pos2;
                }
            }
        }
        return out.toString();
    }

    public static boolean matchesPattern(String address) {
        // Any exception from compiling the decoded pattern or from matching is turned into false.
        try {
            Pattern pattern = Pattern.compile(Callback2.decodeString("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$"));
            return pattern.matcher(address).matches();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean containsAnyChar(String input) {
        // Returns true on the first of space, tab, single quote, double quote, <, > or & found in
        // input.
        for (char c : " \t'\"<>&".toCharArray()) {
            if (input.contains(Character.valueOf(c).toString())) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesPatternStrict(String address) {
        try {
            Pattern pattern = Pattern.compile(Callback2.decodeString(""));
            return pattern.matcher(address).matches();
        } catch (Exception e) {
            return false;
        }
    }

    public static int byteLength(String str) {
        try {
            // Counts bytes, not characters, so "é" gives 2; the catch runs only if UTF-8 were
            // unsupported, and every Java platform must support it.
            return str.getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean matchesWordPattern(String address) {
        try {
            return Pattern.compile(ApkFileChecker.decodeString("^1[3-9]\\d{9}$")).matcher(address).matches();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean hasAnyChar(String input) {
        for (char c : "".toCharArray()) {
            if (input.contains(Character.valueOf(c).toString())) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesWordPatternStrict(String address) {
        try {
            Pattern pattern = Pattern.compile(ApkFileChecker.decodeString(""));
            return pattern.matcher(address).matches();
        } catch (Exception e) {
            return false;
        }
    }

    public static int measureMatch(String input) {
        // No match is attempted: the result is the input length plus the length of the matcher's
        // own string form.
        return input.length() + Pattern.compile(ApkFileChecker.decodeString("")).matcher(input).toString().length();
    }

    public static boolean containsMatch(String input) {
        // True when at least one character survives the removal of every match of the decoded
        // pattern.
        return input.replaceAll(ApkFileChecker.decodeString("[\\w\\u4e00-\\u9fa5 ]"), "").length() != 0;
    }

    public static boolean isPatternMatch(String input) {
        // The whole input must match, not just a substring of it.
        return Pattern.compile(Callback2.decodeString("^[\\x21-\\x7e]{6,20}$")).matcher(input).matches();
    }

    // '*' in the wildcard matches any run of characters, including an empty one.
    public static boolean matchesWildcard(String text, String wildcard) {
        int i = 0;
        int textIndex = 0;
        int starIndex = -1;
        int matchIndex = -1;
        // starIndex marks the last '*' and matchIndex the text position it has absorbed up to. On
        // a mismatch the star swallows one more character and matching resumes after it. Example:
        // "abcd" against "a*d" matches 'a', records the star at 1, retries from b and then c, then
        // matches 'd' and returns true.
        while (textIndex < text.length()) {
            if (i < wildcard.length() && wildcard.charAt(i) == text.charAt(textIndex)) {
                i++;
                textIndex++;
            } else if (i >= wildcard.length() || wildcard.charAt(i) != '*') {
                if (starIndex != -1) {
                    i = starIndex + 1;
                    matchIndex++;
                    textIndex = matchIndex;
                } else {
                    return false;
                }
            } else {
                matchIndex = textIndex;
                starIndex = i;
                i++;
            }
        }
        // Trailing stars match an empty run, so empty text matches "*", while leftover non-star
        // wildcard characters make the result false.
        while (i < wildcard.length() && wildcard.charAt(i) == '*') {
            i++;
        }
        return i == wildcard.length();
    }

    public static boolean hasPrefix(String url) {
        // Case-sensitive prefix test against the decoded text.
        return url.startsWith(ApkFileChecker.decodeString("http"));
    }
}
