// Stand-in for Minecraft's SpawnReason (yarn name), not the real game: the one reason the mod names.
package net.minecraft;

public enum class_3730 {
    field_16461
}
