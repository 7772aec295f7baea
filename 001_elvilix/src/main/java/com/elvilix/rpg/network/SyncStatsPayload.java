/*
 * Packs a full stat snapshot for one player into a twelve-field record and sends it to the client
 * as cardinal:sync_stats. The codec writes six doubles for the core stats, three ints for level
 * and experience, two doubles for mana and one int for unspent points. The reader pulls them back
 * in exactly that order. The two factories fill the record from different sources: fromPlayer
 * reads the six core stats from the player's registered attributes and everything else from the
 * stats saved in world data, while fromStats copies every field from a PlayerStats object.
 */
package com.elvilix.rpg.network;

import com.elvilix.rpg.data.PlayerStats;
import com.elvilix.rpg.data.RpgWorldData;
import com.elvilix.rpg.registry.RpgAttributes;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Packet sent from the server to sync all player stats.
 */
public record SyncStatsPayload(
        double strength,
        double dexterity,
        double constitution,
        double intelligence,
        double wisdom,
        double charisma,
        int level,
        int xp,
        int xpToNextLevel,
        double mana,
        double maxMana,
        int statPoints
) implements class_8710 {
    public static final class_2960 ID = class_2960.method_60655("cardinal", "sync_stats");
    public static final class_8710.class_9154<SyncStatsPayload> TYPE = new class_8710.class_9154<>(ID);

    public static final class_9139<class_9129, SyncStatsPayload> CODEC = class_9139.method_56437(
            (buf, value) -> {
                // Adding, removing or reordering a field means changing this writer, the reader
                // below and the record header together; otherwise every later value is read from
                // the wrong bytes.
                buf.method_52940(value.strength);
                buf.method_52940(value.dexterity);
                buf.method_52940(value.constitution);
                buf.method_52940(value.intelligence);
                buf.method_52940(value.wisdom);
                buf.method_52940(value.charisma);
                buf.method_53002(value.level);
                buf.method_53002(value.xp);
                buf.method_53002(value.xpToNextLevel);
                buf.method_52940(value.mana);
                buf.method_52940(value.maxMana);
                buf.method_53002(value.statPoints);
            },
            buf -> new SyncStatsPayload(
                    buf.readDouble(),
                    buf.readDouble(),
                    buf.readDouble(),
                    buf.readDouble(),
                    buf.readDouble(),
                    buf.readDouble(),
                    buf.readInt(),
                    buf.readInt(),
                    buf.readInt(),
                    buf.readDouble(),
                    buf.readDouble(),
                    buf.readInt()
            )
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public static SyncStatsPayload fromPlayer(class_3222 player) {
        // Level, experience, mana and stat points come from the stats held in this world's saved
        // data for the player, not from attributes.
        RpgWorldData data = RpgWorldData.get(player.method_51469());
        PlayerStats stats = data.getPlayerStats(player.method_5667());

        // Each core stat is the player's current value of the matching RpgAttributes entry, looked
        // up through its registry entry, so it reflects the attribute rather than the stored field
        // that fromStats uses.
        double strength = player.method_45325(class_7923.field_41190.method_47983(RpgAttributes.STRENGTH));
        double dexterity = player.method_45325(class_7923.field_41190.method_47983(RpgAttributes.DEXTERITY));
        double constitution = player.method_45325(class_7923.field_41190.method_47983(RpgAttributes.CONSTITUTION));
        double intelligence = player.method_45325(class_7923.field_41190.method_47983(RpgAttributes.INTELLIGENCE));
        double wisdom = player.method_45325(class_7923.field_41190.method_47983(RpgAttributes.WISDOM));
        double charisma = player.method_45325(class_7923.field_41190.method_47983(RpgAttributes.CHARISMA));

        return new SyncStatsPayload(
                strength,
                dexterity,
                constitution,
                intelligence,
                wisdom,
                charisma,
                stats.level,
                stats.xp,
                stats.xpToNextLevel,
                stats.mana,
                stats.maxMana,
                stats.statPoints
        );
    }

    /**
     * Copies every field straight from the given stats object and reads no attributes, so it needs
     * no player or world.
     */
    public static SyncStatsPayload fromStats(PlayerStats stats) {
        return new SyncStatsPayload(
                stats.strength,
                stats.dexterity,
                stats.constitution,
                stats.intelligence,
                stats.wisdom,
                stats.charisma,
                stats.level,
                stats.xp,
                stats.xpToNextLevel,
                stats.mana,
                stats.maxMana,
                stats.statPoints
        );
    }
}
