/*
 * Static message and question boxes that take (parent, title, message) and pass them to
 * JOptionPane in its (parent, message, title) order. Question boxes return JOptionPane's result
 * code, and message boxes return nothing.
 */
package com.qihoo.jiagu.ui;

import java.awt.Component;

import javax.swing.JOptionPane;

/** Message and question boxes; the several names callers use each map to one JOptionPane call. */
public final class Dialogs {
    /**
     * Returns JOptionPane.YES_OPTION or NO_OPTION, or CLOSED_OPTION when the box is closed without
     * an answer.
     */
    public static int confirm(Component parent, String title, String message) {
        return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION);
    }

    /**
     * Shows OK and Cancel buttons; OK_OPTION has the same value, 0, as YES_OPTION, so callers can
     * test either constant.
     */
    public static int showConfirm(Component parent, String title, String message) {
        return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.OK_CANCEL_OPTION);
    }

    /**
     * Returns the index of the chosen button, or -1 when the box is closed. options[0] is the
     * initial choice, so options needs at least one entry.
     */
    public static int show(Component parent, String title, String message, String[] options) {
        return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
    }

    /**
     * Gives the yes/no box, exactly as confirm does.
     */
    public static int choose(Component parent, String title, String message) {
        return confirm(parent, title, message);
    }

    /**
     * A null parent places the box on a default frame centred on the screen.
     */
    public static void showMessage(Component parent, String title, String message) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * showInfo, info and hint all show the same information box.
     */
    public static void showInfo(Component parent, String title, String message) {
        showMessage(parent, title, message);
    }

    public static void info(Component parent, String title, String message) {
        showMessage(parent, title, message);
    }

    public static void hint(Component parent, String title, String message) {
        showMessage(parent, title, message);
    }

    /**
     * warn shows this same warning box.
     */
    public static void showWarning(Component parent, String title, String message) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.WARNING_MESSAGE);
    }

    public static void warn(Component parent, String title, String message) {
        showWarning(parent, title, message);
    }

    /**
     * error shows this same error box.
     */
    public static void showError(Component parent, String title, String message) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
    }

    public static void error(Component parent, String title, String message) {
        showError(parent, title, message);
    }
}
