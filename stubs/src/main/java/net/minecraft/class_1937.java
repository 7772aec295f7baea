// Stand-in for Minecraft's World (yarn name), not the real game: side, time, random and sounds.
package net.minecraft;

public class class_1937 {
    private final boolean client;
    protected long time;
    private final class_5819 random = new class_5819();

    public class_1937(boolean client) {
        this.client = client;
    }

    public boolean method_8608() {
        return client;
    }

    public long method_8510() {
        return time;
    }

    public void tickTime() {
        time++;
    }

    public class_5819 method_8409() {
        return random;
    }

    public void method_43128(class_1297 source, double x, double y, double z, class_2960 sound, class_3419 category, float volume, float pitch) {
        // Prints the sound instead of sending it to nearby players as the game does.
        System.out.printf("[sound] %s %s at %.2f %.2f %.2f volume %.1f pitch %.1f%n", sound, category.getName(), x, y, z, volume, pitch);
    }
}
