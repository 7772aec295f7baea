// Stand-in for Minecraft's SoundEvents (yarn name), not the real game: sounds are printed by id.
package net.minecraft;

public class class_3417 {
    public static final class_2960 field_15016 = class_2960.method_60656("entity.player.attack.crit");
}
