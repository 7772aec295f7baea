// Stand-in for Minecraft's DataFixTypes (yarn name), not the real game: the one type the mod names.
package net.minecraft;

public enum class_4284 {
    field_19212
}
