// Stand-in for Brigadier (Minecraft's command library): a command line that does not parse.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message);
        this.input = input;
        this.cursor = cursor;
    }

    /** The message followed by the input up to the failing position, as the game shows it. */
    @Override
    public String getMessage() {
        if (input == null) return super.getMessage();
        int at = Math.min(cursor, input.length());
        return super.getMessage() + " at position " + at + ": "
                + (at > 10 ? "..." : "") + input.substring(Math.max(0, at - 10), at) + "<--[HERE]";
    }
}
