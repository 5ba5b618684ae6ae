// Stand-in for Brigadier (Minecraft's command library): a cursor over the typed command line.
package com.mojang.brigadier;

import java.util.function.Function;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public void skip() { cursor++; }
    public String getRemaining() { return string.substring(cursor); }

    public CommandSyntaxException error(String message) {
        return new CommandSyntaxException(message, string, cursor);
    }

    /** Letters of any script, digits and _ - . + make up an unquoted word. */
    public static boolean isAllowedInUnquotedString(char c) {
        // Brigadier accepts only ASCII letters and digits here, so words with accented letters
        // pass in this stub but not there.
        return Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' || c == '+';
    }

    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && isAllowedInUnquotedString(peek())) skip();
        return string.substring(start, cursor);
    }

    public String readString() throws CommandSyntaxException {
        if (!canRead() || peek() != '"') return readUnquotedString();
        skip();
        StringBuilder result = new StringBuilder();
        boolean escaped = false;
        while (canRead()) {
            char c = string.charAt(cursor++);
            if (escaped) {
                result.append(c);
                escaped = false;
            } else if (c == '\\') {
                escaped = true;
            } else if (c == '"') {
                return result.toString();
            } else {
                result.append(c);
            }
        }
        throw error("Unclosed quoted string");
    }

    /** Reads digits, dots and minus signs as one number of the given kind. */
    private <T> T readNumber(Function<String, T> parse, String kind) throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && (Character.isDigit(peek()) || peek() == '.' || peek() == '-')) skip();
        String number = string.substring(start, cursor);
        if (number.isEmpty()) throw error("Expected " + kind);
        try {
            return parse.apply(number);
        } catch (NumberFormatException e) {
            cursor = start;
            throw error("Invalid " + kind + " '" + number + "'");
        }
    }

    public int readInt() throws CommandSyntaxException {
        return readNumber(Integer::parseInt, "integer");
    }

    public double readDouble() throws CommandSyntaxException {
        return readNumber(Double::parseDouble, "double");
    }
}
