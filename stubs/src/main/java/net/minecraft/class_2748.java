// Stand-in for Minecraft's ExperienceBarUpdateS2CPacket (yarn name), not the real game: the vanilla XP bar packet.
package net.minecraft;

public record class_2748(float barProgress, int experienceLevel, int experience) {
    // As the game's client handler: progress, then total experience, then level (the yarn names are swapped).
    public void apply(class_1657 player) {
        player.field_7510 = barProgress;
        player.field_7495 = experienceLevel;
        player.field_7520 = experience;
    }
}
