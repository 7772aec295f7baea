// Stand-in for Minecraft's TextRenderer (yarn name), not the real game: 6 px per character.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }

    // Lines of whole words that fit the width; a line stands for the game's OrderedText.
    public List<String> method_1728(class_5348 text, int width) {
        List<String> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            String longer = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && method_1727(longer) > width) {
                lines.add(line);
                longer = word;
            }
            line = longer;
        }
        lines.add(line);
        return lines;
    }
}
