// Stand-in for Minecraft's RegistryByteBuf (yarn name), not the real game: the buffer payloads travel in.
package net.minecraft;

/**
 * Carries no registry access, unlike the game's buffer.
 */
public class class_9129 extends class_2540 {
}
