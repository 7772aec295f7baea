package com.elvilix.rpg.client.font;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Font codepoint strings for custom RPG icons.
 */
@Environment(EnvType.CLIENT)
public class RpgIcons {
    
    // D&D Dice Icons
    public static final String D20 = "\uE000";
    /**
     * Each constant must match the codepoint the icon font assigns to that glyph; changing one
     * without the font shows the wrong or a missing icon.
     */
    public static final String D4  = "\uE001";
    public static final String D6  = "\uE002";
    public static final String D8  = "\uE003";
    public static final String D10 = "\uE004";
    public static final String D12 = "\uE005";

    /**
     * Helper to get a dice icon string by sides.
     * Defaults to D20 for unmapped sides.
     */
    public static String getDiceIcon(int faces) {
        // Any face count without its own icon, including zero or negative, gets the D20 glyph.
        return switch (faces) {
            case 4 -> D4;
            case 6 -> D6;
            case 8 -> D8;
            case 10 -> D10;
            case 12 -> D12;
            case 20 -> D20;
            default -> D20;
        };
    }
}
