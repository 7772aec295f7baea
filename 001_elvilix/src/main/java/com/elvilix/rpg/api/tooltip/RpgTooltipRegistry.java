package com.elvilix.rpg.api.tooltip;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry for custom tooltip appenders.
 * Mods can add their own tooltip lines by registering an appender here.
 */
public class RpgTooltipRegistry {

    /**
     * Appenders stay in registration order. The same appender can be added twice, and unregister
     * then removes only the first match.
     */
    private static final List<TooltipAppender> APPENDERS = new ArrayList<>();

    /**
     * Registers a new tooltip appender.
     * 
     * @param appender The appender to register.
     */
    public static void register(TooltipAppender appender) {
        APPENDERS.add(appender);
    }

    /**
     * Unregisters a specific tooltip appender.
     * 
     * @param appender The appender to remove.
     */
    public static void unregister(TooltipAppender appender) {
        APPENDERS.remove(appender);
    }

    /**
     * Clears all registered appenders.
     */
    public static void clear() {
        APPENDERS.clear();
    }

    /**
     * Get all registered appenders.
     */
    public static List<TooltipAppender> getAppenders() {
        // This is the live list, not a copy, so callers that change it change the registry.
        return APPENDERS;
    }
}
