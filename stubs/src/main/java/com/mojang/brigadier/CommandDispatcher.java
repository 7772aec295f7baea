// Stand-in for Brigadier's CommandDispatcher, not the real library: only what the mod and the stand-in game call.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/** Holds the command tree; parses, runs and completes command lines (given without the leading '/'). */
public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true, null);

    /** Adds a command to the tree; a command whose name is already registered is merged into it. */
    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return root.getChild(node.getName());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Parse<S> parse = parse(input, source);
        if (parse.reader.canRead()) {
            if (parse.errors.size() == 1) {
                throw parse.errors.get(0);
            }
            String message = parse.nodes.size() == 1 ? "Unknown command" : "Incorrect argument for command";
            throw new CommandSyntaxException(message, input, parse.reader.getCursor());
        }
        Command<S> command = parse.nodes.get(parse.nodes.size() - 1).getCommand();
        if (command == null) {
            throw new CommandSyntaxException("Unknown command", input, parse.reader.getCursor());
        }
        return command.run(new CommandContext<>(source, parse.arguments));
    }

    /** Completions for the last, possibly empty, word of the input. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        Parse<S> parse = parse(input, source);
        int last = parse.nodes.size() - 1;
        boolean inLastWord = parse.lastEnd >= input.length();
        CommandNode<S> parent = parse.nodes.get(inLastWord ? last - 1 : last);
        int start = inLastWord ? parse.lastStart : parse.lastEnd + 1;
        CommandContext<S> context = new CommandContext<>(source, parse.arguments);
        List<Suggestions> all = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            try {
                if (child.canUse(source)) {
                    all.add(child.listSuggestions(context, new SuggestionsBuilder(input, start)).join());
                }
            } catch (CommandSyntaxException e) {
                // a provider that fails here simply suggests nothing
            }
        }
        return CompletableFuture.completedFuture(Suggestions.merge(all));
    }

    private Parse<S> parse(String input, S source) {
        StringReader reader = new StringReader(input);
        Parse<S> start = new Parse<>(reader);
        start.nodes.add(root);
        start.lastEnd = -1;
        return parseChildren(root, reader, start, source);
    }

    /**
     * Tries the children of {@code node} at the reader's cursor and returns the best branch. A literal child
     * named like the next word is the only one tried; without one, all argument children are tried.
     */
    private Parse<S> parseChildren(CommandNode<S> node, StringReader original, Parse<S> soFar, S source) {
        CommandNode<S> literal = node.getChild(original.getRemaining().split(" ", -1)[0]);
        boolean literalOnly = literal != null && literal.isLiteral();
        List<CommandSyntaxException> errors = new ArrayList<>();
        Parse<S> best = null;
        for (CommandNode<S> child : node.getChildren()) {
            if ((literalOnly ? child != literal : child.isLiteral()) || !child.canUse(source)) {
                continue;
            }
            StringReader reader = new StringReader(original);
            Parse<S> current = soFar.copy(reader);
            try {
                child.parse(reader, current.arguments);
                if (reader.canRead() && reader.peek() != ' ') {
                    throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data",
                            reader.getString(), reader.getCursor());
                }
            } catch (CommandSyntaxException e) {
                errors.add(e);
                continue;
            }
            current.nodes.add(child);
            current.lastStart = original.getCursor();
            current.lastEnd = reader.getCursor();
            if (reader.canRead(2)) {
                reader.skip();
                current = parseChildren(child, reader, current, source);
            }
            if (best == null || current.isBetterThan(best)) {
                best = current;
            }
        }
        if (best != null) {
            return best;
        }
        soFar.errors.addAll(errors);
        return soFar;
    }

    /** How far one branch got: root and nodes matched (and where the last lies), argument values, reader, errors. */
    private static class Parse<S> {
        final List<CommandNode<S>> nodes = new ArrayList<>();
        final Map<String, Object> arguments = new LinkedHashMap<>();
        final List<CommandSyntaxException> errors = new ArrayList<>();
        final StringReader reader;
        int lastStart;
        int lastEnd;

        Parse(StringReader reader) { this.reader = reader; }

        Parse<S> copy(StringReader newReader) {
            Parse<S> copy = new Parse<>(newReader);
            copy.nodes.addAll(nodes);
            copy.arguments.putAll(arguments);
            copy.lastStart = lastStart;
            copy.lastEnd = lastEnd;
            return copy;
        }

        /** Prefers the branch that got furthest; at the same place, the one without errors. */
        boolean isBetterThan(Parse<S> other) {
            int ahead = reader.getCursor() - other.reader.getCursor();
            return ahead > 0 || ahead == 0 && errors.isEmpty() && !other.errors.isEmpty();
        }
    }
}
