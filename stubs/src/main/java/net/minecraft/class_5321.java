// Stand-in for Minecraft's RegistryKey (yarn name), not the real game: the id of a registry entry.
package net.minecraft;

/**
 * Holds only the value id; the game's key also names its registry.
 */
public record class_5321<T>(class_2960 method_29177) {
}
