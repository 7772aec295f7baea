// Stand-in for Minecraft's integrated server, not the real game: one world, its players, commands and loot tables.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_1299;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7157;

public class MinecraftServer {
    private final class_3218 world;
    private final class_3324 playerManager = new class_3324(this);
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Map<class_2960, class_52> lootTables = new HashMap<>();

    public MinecraftServer(Path worldDir) {
        world = new class_3218(this, worldDir);
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.INTEGRATED);
        for (class_1299<?> type : class_1299.BY_NAME.values()) {
            class_2960 id = type.getLootTableId();
            if (id != null) {
                class_52.class_53 builder = new class_52.class_53();
                // Fabric passes a registry lookup as the last argument, but here it is null.
                // Fabric's REPLACE event is not fired before MODIFY.
                LootTableEvents.MODIFY.invoker().modifyLootTable(new class_5321<>(id), builder, LootTableSource.VANILLA, null);
                lootTables.put(id, builder.build());
            }
        }
    }

    public class_3218 getWorld() {
        return world;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_52 getLootTable(class_2960 id) {
        return id == null ? null : lootTables.get(id);
    }

    public void execute(Runnable task) {
        task.run();
    }

    public void tick() {
        world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void executeCommand(class_3222 player, String command) {
        class_2168 source = new class_2168(this, player);
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            // Only the bare exception message is sent; the game's command manager sends it in red,
            // with the command text up to the error and a marker where it failed.
            source.method_9213(class_2561.method_43470(e.getMessage()));
        }
    }

    public List<String> suggest(class_3222 player, String partial) {
        return dispatcher.getCompletionSuggestions(partial, new class_2168(this, player)).join().getList().stream()
                .map(Suggestion::getText).toList();
    }

    public void stop() throws IOException {
        world.method_17983().save();
    }
}
