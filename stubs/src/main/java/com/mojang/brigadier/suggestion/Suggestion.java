// Stand-in for Brigadier's Suggestion, not the real library: only what the mod and the stand-in game call.
package com.mojang.brigadier.suggestion;

/** One completion: the text that replaces the word being completed. */
public class Suggestion {
    private final String text;

    /**
     * Text only; Brigadier's Suggestion also holds the range it replaces.
     */
    public Suggestion(String text) {
        this.text = text;
    }

    public String getText() { return text; }
}
