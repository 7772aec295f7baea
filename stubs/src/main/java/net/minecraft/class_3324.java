// Stand-in for Minecraft's PlayerManager (yarn name), not the real game: the players online, joining and respawning.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() {
        return players;
    }

    public class_3222 getPlayer(String name) {
        return players.stream().filter(p -> p.method_5477().getString().equals(name)).findFirst().orElse(null);
    }

    public class_3222 join(String name, class_310 client) {
        class_3222 player = create(name, client);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, server);
        return player;
    }

    // A new player object replaces the dead one; Fabric's COPY_FROM runs between the two.
    public class_3222 respawn(class_3222 old) {
        old.method_31472();
        players.remove(old);
        class_3222 player = create(old.method_5477().getString(), old.field_13987.getClient());
        player.setPermissionLevel(old.getPermissionLevel());
        // Only COPY_FROM fires here; Fabric also fires AFTER_RESPAWN once the game's respawn is
        // done. The new player is placed at 0, 64, 0 rather than at a respawn point.
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, player, false);
        return player;
    }

    private class_3222 create(String name, class_310 client) {
        class_3222 player = new class_3222(server, server.getWorld(), name);
        player.field_13987 = new class_3244(player, client);
        player.method_5814(0.0, 64.0, 0.0);
        players.add(player);
        server.getWorld().method_8649(player);
        return player;
    }
}
