// Stand-in for Minecraft's ServerCommandSource (yarn name), not the real game: who runs a command, and their feedback.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;

    public class_2168(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public class_3222 getPlayer() {
        return player;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public boolean method_9259(int level) {
        return player == null || player.getPermissionLevel() >= level;
    }

    /**
     * broadcastToOps is ignored and feedback reaches only a player source; the game also sends it
     * to operators and the server log.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        if (player != null) {
            player.method_64398(feedback.get());
        }
    }

    public void method_9213(class_2561 message) {
        if (player != null && player.field_13987.getClient() != null) {
            System.out.println("[error] " + message.getString());
        }
    }
}
