package com.qihoo.jiagu.zip;

import java.util.prefs.Preferences;

/** Written from its caller RsaKeyStore: the client's saved settings, one node per section in the user preferences. */
public class PreferenceStore {
    public static String getString(String section, String key) {
        return Preferences.userNodeForPackage(PreferenceStore.class).node(section).get(key, "");
    }

    public static void putString(String section, String key, String value) {
        Preferences.userNodeForPackage(PreferenceStore.class).node(section).put(key, value);
    }
}
