// Stand-in for Minecraft's StringVisitable (yarn name), not the real game: plain text of a component.
package net.minecraft;

public interface class_5348 {
    String getString();
}
