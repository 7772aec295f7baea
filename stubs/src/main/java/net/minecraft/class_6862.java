// Stand-in for Minecraft's TagKey (yarn name), not the real game: a tag id.
package net.minecraft;

/**
 * Holds only the id; the game's tag key also names its registry.
 */
public record class_6862<T>(class_2960 id) {
}
