// Stand-in for Minecraft's TextContent (yarn name), not the real game: the own content of one text node.
package net.minecraft;

public interface class_7417 {
    String asString();

    record Literal(String text) implements class_7417 {
        @Override
        public String asString() {
            return text;
        }
    }
}
