// Stand-in for Brigadier's Suggestion, not the real library: only what the mod and the stand-in game call.
package com.mojang.brigadier.suggestion;

/** One completion: the text that replaces the input from {@code start} to its end. */
public class Suggestion {
    private final int start;
    private final String text;

    public Suggestion(int start, String text) {
        this.start = start;
        this.text = text;
    }

    public int getStart() { return start; }
    public String getText() { return text; }
}
