/*
 * Maps result text and numeric codes to small categories through the Stage enumeration. classify
 * buckets text by a prefix and by substring markers, and messageFor finds and logs a stage's
 * message. categorize and isTerminal compare codes against particular stages, and normalize
 * collapses codes within the 20100, 20200 and 20300 bands to a fixed member of each band.
 */
package com.qihoo.jiagu.zip;

import com.qihoo.jiagu.bean.model.BeanKeys;
import com.qihoo.jiagu.task.TaskPoller;

public class ResultCodes {

    private static final int CODE_RANGE_1_START = 20100;
    private static final int CODE_RANGE_2_START = 20200;
    private static final int CODE_RANGE_3_START = 20300;
    private static final int CODE_OFFSET = 100;

    public static int classify(String text) {
        if (text == null) {
            return 2;
        }
        // Order matters: a prefix match returns 0 before the substring tests that give 1, and null
        // or anything else gives 2.
        if (text.startsWith(TaskPoller.decodeString(""))) {
            return 0;
        }
        if (text.contains(BeanKeys.decodeString("")) || text.contains(TaskPoller.decodeString(""))) {
            return 1;
        }
        return 2;
    }

    public static String messageFor(int code) {
        // Linear scan where the first stage with a matching code wins; an unknown code returns an
        // empty string without logging.
        for (Stage stage : Stage.values()) {
            if (stage.code() == code) {
                Logger.log(stage.message());
                return stage.message();
            }
        }
        return "";
    }

    public static boolean isTerminal(int code) {
        return code == Stage.FIRST.code() || code == Stage.SECOND.code() || code == Stage.THIRD.code();
    }

    public static int categorize(int code) {
        // Codes above the LAST stage return 0 before any terminal check; terminal codes give 1 and
        // all others 2.
        if (isAboveLimit(code)) {
            return 0;
        }

        return isTerminal(code) == true ? 1: 2;
    }

    public static boolean isAboveLimit(int code) {
        return code > Stage.LAST.code();
    }

    public static int normalize(int code) {
        // Example: 20150 becomes 20107 and 20250 becomes 20207; a code from 20300 up to but not
        // including FOURTH's code becomes 20307, and everything else passes through unchanged.
        if (code >= 20100 && code < 20200) {
            return 20107;
        } else if (code >= 20200 && code < 20300) {
            return 20207;
        } else if (code < 20300 || code >= Stage.FOURTH.code()) {
            return code;
        }
        return 20307;
    }

    public static int isInRangeOne(int code) {
        return (code < 20100 || code >= 20200) ? 0 : 1;
    }
}
