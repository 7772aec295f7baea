// Stand-in for Minecraft's UniformLootNumberProvider (yarn name), not the real game: a whole number between min and max.
package net.minecraft;

public class class_5662 {
    private final float min;
    private final float max;

    private class_5662(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public static class_5662 method_32462(float min, float max) {
        return new class_5662(min, max);
    }

    public int nextInt(class_47 context) {
        int low = Math.round(min);
        int high = Math.round(max);
        return low >= high ? low : low + context.method_294().method_43048(high - low + 1);
    }
}
