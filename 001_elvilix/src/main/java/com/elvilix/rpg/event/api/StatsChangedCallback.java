/*
 * Declares a stat-change event whose combined invoker passes the same player, old stats and new
 * stats to each registered listener in turn.
 */
package com.elvilix.rpg.event.api;

import com.elvilix.rpg.data.PlayerStats;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3222;

/**
 * Callback triggered when a player's stats are modified.
 */
public interface StatsChangedCallback {
    Event<StatsChangedCallback> EVENT = EventFactory.createArrayBacked(StatsChangedCallback.class,
            (listeners) -> (player, oldStats, newStats) -> {
                for (StatsChangedCallback listener : listeners) {
                    // An exception thrown by one listener ends this loop, so listeners after it
                    // never see that change.
                    listener.onStatsChanged(player, oldStats, newStats);
                }
            });

    void onStatsChanged(class_3222 player, PlayerStats oldStats, PlayerStats newStats);
}
