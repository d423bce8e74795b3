/*
 * Static key-to-text lookup; format returns null for any key without an entry.
 */
package de.quavovik.gac.util;

import java.util.HashMap;

public class LanguageManager {
    private static HashMap<String, String> languageHash = new HashMap<>();

    public static String format(String key) {
        return languageHash.get(key);
    }

    public static void loadLanguage() {
    }
}
