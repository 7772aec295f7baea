// Stand-in for Minecraft's AttributeModifierSlot (yarn name), not the real game: slot groups of item modifiers.
package net.minecraft;

public enum class_9274 {
    field_49216("any"),
    field_49217("mainhand"),
    field_49218("offhand"),
    field_49220("feet"),
    field_49221("legs"),
    field_49222("chest"),
    field_49223("head");

    private final String name;

    class_9274(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean matches(class_1304 slot) {
        return this == field_49216 || name.equals(slot.getName());
    }
}
