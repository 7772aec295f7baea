// Stand-in for Brigadier's CommandNode, not the real library: only what the mod and the stand-in game call.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

/** A node of the command tree: a literal (fixed word, type null) or a named argument parsed by its type. */
public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Predicate<S> requirement;
    private final SuggestionProvider<S> customSuggestions;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private Command<S> command;

    public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement,
            SuggestionProvider<S> customSuggestions) {
        this.name = name;
        this.type = type;
        this.command = command;
        this.requirement = requirement;
        this.customSuggestions = customSuggestions;
    }

    public String getName() { return name; }
    /**
     * One class for both kinds; Brigadier has LiteralCommandNode and ArgumentCommandNode.
     */
    public boolean isLiteral() { return type == null; }
    public Command<S> getCommand() { return command; }
    public boolean canUse(S source) { return requirement.test(source); }
    public Collection<CommandNode<S>> getChildren() { return children.values(); }
    public CommandNode<S> getChild(String name) { return children.get(name); }

    /** Adds a child; a child with the same name is merged into the existing one. */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> existing = children.putIfAbsent(node.name, node);
        if (existing == null) {
            return;
        }
        if (node.command != null) {
            existing.command = node.command;
        }
        for (CommandNode<S> grandchild : node.getChildren()) {
            existing.addChild(grandchild);
        }
    }

    /** Reads this node's word or argument at the cursor; an argument's value goes into {@code arguments}. */
    public void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
        if (type != null) {
            // Stores the bare value; Brigadier stores a ParsedArgument holding its start and end.
            arguments.put(name, type.parse(reader));
            return;
        }
        if (!reader.getRemaining().split(" ", -1)[0].equals(name)) {
            throw new CommandSyntaxException("Expected literal " + name, reader.getString(), reader.getCursor());
        }
        reader.setCursor(reader.getCursor() + name.length());
    }

    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
            throws CommandSyntaxException {
        if (type == null) {
            if (name.toLowerCase(Locale.ROOT).startsWith(builder.getRemaining().toLowerCase(Locale.ROOT))) {
                builder.suggest(name);
            }
            return builder.buildFuture();
        }
        if (customSuggestions != null) {
            return customSuggestions.getSuggestions(context, builder);
        }
        return type.listSuggestions(context, builder);
    }
}
