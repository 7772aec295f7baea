package com.elvilix.rpg.util;

/**
 * Global constants for the RPG mod.
 * Uses D&D 5e philosophy: +1 modifier per 2 points above 10.
 */
public class RpgConstants {

    /**
     * Base stat cap.
     */
    public static final double BASE_STAT_CAP = 20.0;

    /**
     * Hard stat cap - absolute maximum a combat stat can reach (30 = +10 modifier).
     */
    public static final double HARD_STAT_CAP = 30.0;

    // Stat ID constants
    public static final String STAT_STRENGTH = "strength";
    /**
     * The same strings also appear as literals in StatHelper and in the sync diff keys, so
     * renaming one here leaves those unchanged.
     */
    public static final String STAT_DEXTERITY = "dexterity";
    public static final String STAT_INTELLIGENCE = "intelligence";
    public static final String STAT_CONSTITUTION = "constitution";
    public static final String STAT_WISDOM = "wisdom";
    public static final String STAT_CHARISMA = "charisma";
}
