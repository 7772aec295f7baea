// Stand-in for Minecraft's ComponentType (yarn name), not the real game: the key of an item data component.
package net.minecraft;

public record class_9331<T>(class_2960 id) {
}
