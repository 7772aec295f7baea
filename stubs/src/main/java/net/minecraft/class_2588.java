// Stand-in for Minecraft's TranslatableTextContent (yarn name), not the real game: a key resolved through the lang files.
package net.minecraft;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike the game, which resolves keys through the selected language and picks up a newly selected
 * one, this stub reads only the en_us.json files under the class path's assets folders, loads them
 * once and keeps them for the whole process.
 */
public class class_2588 implements class_7417 {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private static Map<String, String> language;
    private final String key;
    private final Object[] args;

    public class_2588(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public String method_11022() {
        return key;
    }

    @Override
    public String asString() {
        String format = translations().get(key);
        if (format == null) {
            return key;
        }
        StringBuilder out = new StringBuilder();
        Matcher m = ARG.matcher(format);
        int next = 0;
        int end = 0;
        while (m.find()) {
            out.append(format, end, m.start());
            if (m.group(2).equals("%")) {
                out.append('%');
            } else {
                int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                Object arg = index < args.length ? args[index] : "";
                out.append(arg instanceof class_2561 text ? text.getString() : String.valueOf(arg));
            }
            end = m.end();
        }
        return out.append(format.substring(end)).toString();
    }

    // Every assets/*/lang/en_us.json on the class path, as the game's language manager merges them.
    @SuppressWarnings("unchecked")
    static synchronized Map<String, String> translations() {
        if (language == null) {
            language = new HashMap<>();
            try {
                ClassLoader loader = Thread.currentThread().getContextClassLoader();
                for (URL url : Collections.list(loader.getResources("assets"))) {
                    java.io.File dir = new java.io.File(url.toURI());
                    for (String ns : dir.list()) {
                        java.io.File lang = new java.io.File(dir, ns + "/lang/en_us.json");
                        if (lang.isFile()) {
                            try (InputStreamReader r = new InputStreamReader(lang.toURI().toURL().openStream(), StandardCharsets.UTF_8)) {
                                language.putAll(new Gson().fromJson(r, Map.class));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read the lang files", e);
            }
        }
        return language;
    }
}
