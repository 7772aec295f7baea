// Stand-in for Minecraft's MutableText (yarn name), not the real game: content, formatting and siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class class_5250 implements class_2561 {
    private final class_7417 content;
    private final List<class_2561> siblings = new ArrayList<>();
    private final Set<class_124> formatting = new LinkedHashSet<>();

    class_5250(class_7417 content) {
        this.content = content;
    }

    @Override
    public class_7417 method_10851() {
        return content;
    }

    @Override
    public List<class_2561> method_10855() {
        return siblings;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27692(class_124 format) {
        if (format.isColor()) {
            formatting.removeIf(class_124::isColor);
        }
        formatting.add(format);
        return this;
    }

    public class_5250 method_27695(class_124... formats) {
        for (class_124 format : formats) {
            method_27692(format);
        }
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(content.asString());
        for (class_2561 sibling : siblings) {
            out.append(sibling.getString());
        }
        return out.toString();
    }

    /** The console's view: the text with its formatting written inline, e.g. {gold,bold}RARE{/}. */
    public static String styled(class_2561 text) {
        StringBuilder out = new StringBuilder();
        String last = styled(text, new LinkedHashSet<>(), out, "");
        return last.isEmpty() ? out.toString() : out.append("{/}").toString();
    }

    private static String styled(class_2561 text, Set<class_124> inherited, StringBuilder out, String current) {
        Set<class_124> style = new LinkedHashSet<>(inherited);
        if (text instanceof class_5250 mutable) {
            for (class_124 format : mutable.formatting) {
                if (format.isColor()) {
                    style.removeIf(class_124::isColor);
                }
                style.add(format);
            }
        }
        String own = text.method_10851().asString();
        if (!own.isEmpty()) {
            String name = String.join(",", style.stream().map(class_124::getName).toList());
            if (!name.equals(current)) {
                out.append(name.isEmpty() ? "{/}" : "{" + name + "}");
                current = name;
            }
            out.append(own);
        }
        for (class_2561 sibling : text.method_10855()) {
            current = styled(sibling, style, out, current);
        }
        return current;
    }

    /**
     * Returns the plain string; the game's MutableText.toString writes the content, style and
     * siblings in a debug form instead.
     */
    @Override
    public String toString() {
        return getString();
    }
}
