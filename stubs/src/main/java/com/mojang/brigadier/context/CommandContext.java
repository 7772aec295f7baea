// Stand-in for Brigadier's CommandContext, not the real library: only what the mod and the stand-in game call.
package com.mojang.brigadier.context;

import java.util.LinkedHashMap;
import java.util.Map;

/** What a command or suggestion provider sees: the source and the arguments parsed so far. */
public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments;

    public CommandContext(S source, Map<String, Object> arguments) {
        this.source = source;
        this.arguments = new LinkedHashMap<>(arguments);
    }

    public S getSource() { return source; }

    /** The parsed value of the named argument; pass the boxed class (Integer.class, not int.class). */
    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = arguments.get(name);
        if (value == null) {
            throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        }
        if (!clazz.isInstance(value)) {
            throw new IllegalArgumentException("Argument '" + name + "' is defined as "
                    + value.getClass().getSimpleName() + ", not " + clazz);
        }
        return (V) value;
    }
}
