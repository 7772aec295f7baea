// Stand-in for Minecraft's ServerPlayNetworkHandler (yarn name), not the real game: a player's connection to a client, if any.
package net.minecraft;

public class class_3244 {
    private final class_3222 player;
    private final class_310 client;

    public class_3244(class_3222 player, class_310 client) {
        this.player = player;
        this.client = client;
    }

    public class_3222 method_32311() {
        return player;
    }

    public class_310 getClient() {
        return client;
    }

    public void method_14364(class_2748 packet) {
        if (client != null) {
            packet.apply(client.field_1724);
        }
    }
}
