// Stand-in for Minecraft's RenderTickCounter (yarn name), not the real game: handed to HUD callbacks, unused.
package net.minecraft;

public class class_9779 {
}
