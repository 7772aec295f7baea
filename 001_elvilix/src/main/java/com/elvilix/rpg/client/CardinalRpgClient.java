/*
 * Wires the client side of the RPG mod together: it registers the tooltip handler and the HUD
 * overlay, binds a key that opens the stats screen, and installs three packet receivers. Two
 * receivers keep the static clientStats mirror current. One takes a full snapshot and the other
 * takes a map of named changes, and both copy level and XP progress into the player's vanilla
 * experience fields. The third receiver appends server messages to combatLog. clientStats and
 * combatLog are the shared state that the overlay and the stats screen read on every frame.
 */
package com.elvilix.rpg.client;

import com.elvilix.rpg.client.screen.RpgStatsScreen;
import com.elvilix.rpg.client.tooltip.RpgTooltipHandler;
import com.elvilix.rpg.data.PlayerStats;
import com.elvilix.rpg.network.CombatLogPayload;
import com.elvilix.rpg.network.PartialSyncStatsPayload;
import com.elvilix.rpg.network.SyncStatsPayload;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class CardinalRpgClient implements ClientModInitializer {

    /**
     * Client-side copy of the player's stats. Until the first sync arrives it holds whatever a new
     * PlayerStats holds; after that only the receivers below write to it.
     */
    public static PlayerStats clientStats = new PlayerStats();
    /**
     * The newest message is at the end of the list. Entries are added and trimmed on the client
     * thread, and the HUD overlay reads the same list.
     */
    public static final List<String> combatLog = new ArrayList<>();
    private static class_304 openStatsKeybinding;
    public static final String MOD_ID = "cardinal";

    @Override
    public void onInitializeClient() {
        ItemTooltipCallback.EVENT.register(new RpgTooltipHandler());
        HudRenderCallback.EVENT.register(new RpgHudOverlay());

        // Defaults to the K key. The returned binding is kept so the tick handler can poll it.
        openStatsKeybinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.cardinal.open_rpg_stats",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                new class_304.class_11900(class_2960.method_60655("cardinal", "keybindings/category_rpg"))));

        // Checked once per client tick. Each press opens a new RpgStatsScreen, but only while
        // field_1724 is set, so the key does nothing without a player.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (openStatsKeybinding.method_1436() && client.field_1724 != null) {
                client.method_1507(new RpgStatsScreen());
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(SyncStatsPayload.TYPE, (payload, context) -> {
            // The update runs through execute on the client thread, which is where the HUD and the
            // screen also read clientStats.
            context.client().execute(() -> {
                // A full sync overwrites every field, so the mirror matches the server snapshot no
                // matter which partial updates came before.
                clientStats.strength = payload.strength();
                clientStats.dexterity = payload.dexterity();
                clientStats.constitution = payload.constitution();
                clientStats.intelligence = payload.intelligence();
                clientStats.wisdom = payload.wisdom();
                clientStats.charisma = payload.charisma();
                clientStats.level = payload.level();
                clientStats.xp = payload.xp();
                clientStats.xpToNextLevel = payload.xpToNextLevel();
                clientStats.mana = payload.mana();
                clientStats.maxMana = payload.maxMana();
                clientStats.statPoints = payload.statPoints();

                if (context.client().field_1724 != null) {
                    context.client().field_1724.field_7520 = clientStats.level;
                    // The float cast makes the bar fill fractional. For example, xp 30 with
                    // xpToNextLevel 120 gives 0.25.
                    context.client().field_1724.field_7510 = (float) clientStats.xp / clientStats.xpToNextLevel;
                    context.client().field_1724.field_7495 = clientStats.xp;
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(PartialSyncStatsPayload.TYPE, (payload, context) -> {
            context.client().execute(() -> {
                // Only stats named in the changes map are touched, and setStat resolves each name
                // to its field.
                payload.changes().forEach((statName, value) -> {
                    clientStats.setStat(statName, value);
                });

                if (context.client().field_1724 != null) {
                    // The vanilla bar is refreshed only when one of the three values it depends on
                    // changed. It uses the merged values now in clientStats, so a change to xp
                    // alone still pairs with the stored level and xpToNextLevel.
                    if (payload.changes().containsKey("level") || payload.changes().containsKey("xp")
                            || payload.changes().containsKey("xpToNextLevel")) {
                        context.client().field_1724.field_7520 = clientStats.level;
                        context.client().field_1724.field_7510 = (float) clientStats.xp / clientStats.xpToNextLevel;
                        context.client().field_1724.field_7495 = clientStats.xp;
                    }
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(CombatLogPayload.TYPE, (payload, context) -> {
            context.client().execute(() -> {
                combatLog.add(payload.message());
                // Keeps at most ten entries: adding an eleventh message removes index 0, which is
                // the oldest.
                if (combatLog.size() > 10) {
                    combatLog.remove(0);
                }
            });
        });
    }
}
