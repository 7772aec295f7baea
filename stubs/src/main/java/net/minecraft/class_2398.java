// Stand-in for Minecraft's ParticleTypes (yarn name), not the real game: particles are printed by id.
package net.minecraft;

public class class_2398 {
    public static final class_2960 field_11205 = class_2960.method_60656("crit");
}
