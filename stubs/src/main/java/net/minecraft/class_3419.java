// Stand-in for Minecraft's SoundCategory (yarn name), not the real game.
package net.minecraft;

public enum class_3419 {
    field_15248("players");

    private final String name;

    class_3419(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
