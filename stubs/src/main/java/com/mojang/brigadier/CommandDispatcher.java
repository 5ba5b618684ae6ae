// Stand-in for Brigadier (Minecraft's command library): the command tree, its parser and runner.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true, null);

    public void register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
    }

    /** Runs a command line given without its leading slash. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = walk(reader, source, arguments, false);
        if (node == root || node.getCommand() == null) {
            throw reader.error(node == root ? "Unknown command" : "Unknown or incomplete command");
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** The completions the tree offers for the last, unfinished word of the line. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        // The line arrives raw here, unlike Brigadier, whose getCompletionSuggestions takes the
        // ParseResults made by parse.
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = walk(reader, source, arguments, true);
        SuggestionsBuilder builder = new SuggestionsBuilder(input, reader.getCursor());
        CommandContext<S> context = new CommandContext<>(source, arguments);
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            if (child.isLiteral()) {
                if (child.getName().startsWith(builder.getRemaining())) builder.suggest(child.getName());
            } else if (child.getCustomSuggestions() != null) {
                child.getCustomSuggestions().getSuggestions(context, new SuggestionsBuilder(input, reader.getCursor()))
                        .join().getList().forEach(builder::suggest);
            }
        }
        return builder.buildFuture();
    }

    /**
     * Follows the tree word by word, literals before arguments. With stopBeforeLastWord the walk
     * ends in front of the last word, which is the one being completed.
     */
    private CommandNode<S> walk(StringReader reader, S source, Map<String, Object> arguments, boolean stopBeforeLastWord)
            throws CommandSyntaxException {
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) {
                if (reader.peek() != ' ') throw reader.error("Expected whitespace to end one argument, but found trailing data");
                reader.skip();
            }
            if (stopBeforeLastWord && reader.getRemaining().indexOf(' ') < 0) return node;
            int start = reader.getCursor();
            CommandNode<S> next = null;
            CommandSyntaxException argumentError = null;
            // Commits to the first child that parses, with no backtracking, while Brigadier parses
            // each matching child further and keeps the best full parse.
            for (boolean literals : new boolean[] {true, false}) {
                for (CommandNode<S> child : node.getChildren()) {
                    if (next != null || child.isLiteral() != literals || !child.canUse(source)) continue;
                    reader.setCursor(start);
                    try {
                        Object value = child.parse(reader);
                        if (reader.canRead() && reader.peek() != ' ') {
                            throw reader.error("Expected whitespace to end one argument, but found trailing data");
                        }
                        if (value != null) arguments.put(child.getName(), value);
                        next = child;
                    } catch (CommandSyntaxException e) {
                        if (!literals && argumentError == null) argumentError = e;
                    }
                }
            }
            if (next == null) {
                if (argumentError != null) throw argumentError;
                reader.setCursor(start);
                while (reader.canRead() && reader.peek() != ' ') reader.skip();
                throw reader.error(node == root ? "Unknown command" : "Incorrect argument for command");
            }
            node = next;
        }
        return node;
    }
}
