// Stand-in for Minecraft's EntityAttributeModifier (yarn name), not the real game: id, amount and operation.
package net.minecraft;

public record class_1322(class_2960 comp_2447, double comp_2449, class_1322.class_1323 operation) {
    public enum class_1323 {
        field_6328,
        field_6330,
        field_6331
    }
}
