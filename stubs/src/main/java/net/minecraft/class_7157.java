// Stand-in for Minecraft's CommandRegistryAccess (yarn name), not the real game: handed to command registration, unused.
package net.minecraft;

public class class_7157 {
}
