// Stand-in for Minecraft's TooltipComponent (yarn name), not the real game: one tooltip line.
package net.minecraft;

public record class_5684(String text) {
    /**
     * Takes a String; the game's factory takes ordered text.
     */
    public static class_5684 method_32662(String text) {
        return new class_5684(text);
    }
}
