/*
 * Compares two cells by the number left after every character other than a digit or a dot is
 * removed.
 */
package com.qihoo.jiagu.signing;

import java.util.Comparator;

/** Sorts the size column by its number, not its text. */
class SortComparator implements Comparator<Object> {
    final TaskListPanel panel;

    SortComparator(TaskListPanel panel) {
        this.panel = panel;
    }

    @Override
    public int compare(Object a, Object b) {
        return Double.compare(number(a), number(b));
    }

    static double number(Object o) {
        // "12.5 MB" becomes 12.5. A cell with no digits at all counts as 0, so it sorts first.
        String digits = String.valueOf(o).replaceAll("[^0-9.]", "");
        return digits.isEmpty() ? 0 : Double.parseDouble(digits);
    }
}
