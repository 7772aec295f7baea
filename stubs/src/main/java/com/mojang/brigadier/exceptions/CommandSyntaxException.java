// Stand-in for Brigadier's CommandSyntaxException, not the real library: only what the mod and the stand-in game call.
package com.mojang.brigadier.exceptions;

/** A parse or command error, optionally pointing at a position (cursor) in the input. */
public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    /**
     * Plain message only; Brigadier's constructors also take an exception type.
     */
    public CommandSyntaxException(String message) { this(message, null, -1); }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message);
        this.input = input;
        this.cursor = cursor;
    }

    /** The message, plus the position and up to 10 characters of input before it when the input is known. */
    @Override
    public String getMessage() {
        if (input == null || cursor < 0) {
            return super.getMessage();
        }
        int end = Math.min(input.length(), cursor);
        String before = (end > 10 ? "..." : "") + input.substring(Math.max(0, end - 10), end);
        return super.getMessage() + " at position " + cursor + ": " + before + "<--[HERE]";
    }
}
