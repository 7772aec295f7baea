package com.elvilix.rpg.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_3218;
import net.minecraft.class_4284;

/**
 * Armazena dados RPG no nível do mundo (SavedData do Minecraft).
 * Marca os dados para salvar quando modificados via setPlayerStats.
 */
public class RpgWorldData extends class_18 {
    private final Map<UUID, PlayerStats> playerStatsMap = new HashMap<>();

    /**
     * The entries are copied into a mutable HashMap so that computeIfAbsent and put work whatever
     * map is passed in. The PlayerStats objects themselves are shared, not copied.
     */
    public RpgWorldData(Map<UUID, PlayerStats> playerStatsMap) {
        this.playerStatsMap.putAll(playerStatsMap);
    }

    public RpgWorldData() {
        this(new HashMap<>());
    }

    /**
     * Obtém os stats de uma entidade pelo UUID.
     * Se não existir, cria um novo com valores padrão.
     */
    public PlayerStats getPlayerStats(UUID uuid) {
        // A newly created default entry is stored but not marked for saving. Only setPlayerStats
        // marks the data.
        return playerStatsMap.computeIfAbsent(uuid, k -> new PlayerStats());
    }

    /**
     * Obtém todos os stats armazenados.
     */
    public Map<UUID, PlayerStats> getPlayerStatsMap() {
        // This returns the live map. Edits made through it are not marked for saving.
        return playerStatsMap;
    }

    /**
     * Atualiza os stats de uma entidade e marca para salvar.
     */
    public void setPlayerStats(UUID uuid, PlayerStats stats) {
        this.playerStatsMap.put(uuid, stats);
        this.method_80();
    }

    // Codec para salvar/carregar do NBT
    public static final Codec<Map<UUID, PlayerStats>> PLAYER_STATS_MAP_CODEC =
            Codec.unboundedMap(
                    Codec.STRING.xmap(UUID::fromString, UUID::toString),
                    PlayerStats.CODEC
            );

    /**
     * UUIDs are saved as string keys. A malformed key makes UUID.fromString throw while decoding.
     */
    public static final Codec<RpgWorldData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            PLAYER_STATS_MAP_CODEC.fieldOf("playerStatsMap").forGetter(RpgWorldData::getPlayerStatsMap)
    ).apply(instance, RpgWorldData::new));

    /**
     * The "cardinal_rpg_data" id names the saved data. Changing it stops existing saves from being
     * found.
     */
    public static final class_10741<RpgWorldData> TYPE = new class_10741<>(
            "cardinal_rpg_data",
            RpgWorldData::new,
            CODEC,
            class_4284.field_19212
    );

    /**
     * Obtém a instância de RpgWorldData do nível.
     */
    public static RpgWorldData get(class_3218 level) {
        return level.method_17983().method_17924(TYPE);
    }
}
