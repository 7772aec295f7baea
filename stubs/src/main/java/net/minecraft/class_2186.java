// Stand-in for Minecraft's EntityArgumentType (yarn name), not the real game: a player name, @s or @a.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.List;

public class class_2186 implements ArgumentType<class_2186.Selector> {
    private final boolean single;

    private class_2186(boolean single) {
        this.single = single;
    }

    public static class_2186 method_9305() {
        return new class_2186(true);
    }

    public static class_2186 method_9308() {
        return new class_2186(false);
    }

    @Override
    public Selector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        // Reads any text up to a space; the game parses full selectors such as @p, @e and @r, with
        // bracketed filters.
        while (reader.canRead() && reader.peek() != ' ') {
            reader.skip();
        }
        String text = reader.getString().substring(start, reader.getCursor());
        if (single && text.equals("@a")) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Only one player is allowed, but the provided selector allows more than one",
                    reader.getString(), start);
        }
        return new Selector(text);
    }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        String text = context.getArgument(name, Selector.class).text();
        if (text.equals("@a")) {
            // An empty player list is returned as is, unlike the game, which throws "No player was
            // found" when a selector matches nobody.
            return List.copyOf(source.getServer().method_3760().method_14571());
        }
        class_3222 player = text.equals("@s") ? source.getPlayer() : source.getServer().method_3760().getPlayer(text);
        if (player == null) {
            throw new CommandSyntaxException("No player was found");
        }
        return List.of(player);
    }

    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return method_9312(context, name).iterator().next();
    }

    public record Selector(String text) {
    }
}
