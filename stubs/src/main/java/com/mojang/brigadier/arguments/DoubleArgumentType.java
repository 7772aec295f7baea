// Stand-in for Brigadier's DoubleArgumentType, not the real library: only what the mod and the stand-in game call.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A double, optionally with a minimum. */
public class DoubleArgumentType implements ArgumentType<Double> {
    private final double minimum;

    private DoubleArgumentType(double minimum) { this.minimum = minimum; }

    public static DoubleArgumentType doubleArg() { return new DoubleArgumentType(-Double.MAX_VALUE); }

    public static double getDouble(CommandContext<?> context, String name) {
        return context.getArgument(name, Double.class);
    }

    @Override
    public Double parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        double result = reader.readDouble();
        if (result < minimum) {
            // Cursor stays after the number; Brigadier resets it to start first.
            throw new CommandSyntaxException("Double must not be less than " + minimum + ", found " + result,
                    reader.getString(), start);
        }
        return result;
    }
}
