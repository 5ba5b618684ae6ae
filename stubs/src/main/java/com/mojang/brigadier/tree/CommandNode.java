// Stand-in for Brigadier (Minecraft's command library): a literal or argument node of the tree.
package com.mojang.brigadier.tree;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

public class CommandNode<S> {
    private final String name;
    /** Null for a literal, which matches its own name. */
    private final ArgumentType<?> type;
    private Command<S> command;
    private final Predicate<S> requirement;
    private final SuggestionProvider<S> suggestions;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement,
                       SuggestionProvider<S> suggestions) {
        this.name = name;
        this.type = type;
        this.command = command;
        this.requirement = requirement;
        this.suggestions = suggestions;
    }

    public String getName() { return name; }
    public boolean isLiteral() { return type == null; }
    public Command<S> getCommand() { return command; }
    public SuggestionProvider<S> getCustomSuggestions() { return suggestions; }
    public Collection<CommandNode<S>> getChildren() { return children.values(); }

    public boolean canUse(S source) { return requirement.test(source); }

    /** A node registered again under the same name merges into the one already there. */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> existing = children.get(node.name);
        if (existing == null) {
            children.put(node.name, node);
            return;
        }
        if (node.command != null) existing.command = node.command;
        for (CommandNode<S> grandChild : node.getChildren()) existing.addChild(grandChild);
    }

    /** Reads this node's word; a literal yields null, an argument its value. */
    public Object parse(StringReader reader) throws CommandSyntaxException {
        if (type != null) return type.parse(reader);
        int start = reader.getCursor();
        String remaining = reader.getRemaining();
        if (remaining.startsWith(name) && (remaining.length() == name.length() || remaining.charAt(name.length()) == ' ')) {
            reader.setCursor(start + name.length());
            return null;
        }
        throw reader.error("Incorrect argument for command");
    }
}
