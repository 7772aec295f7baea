// Stand-in for Minecraft's ServerPlayerEntity (yarn name), not the real game: a player on the integrated server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3244 field_13987;
    private final MinecraftServer server;
    private int permissionLevel = 4;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public class_3218 method_51469() {
        return (class_3218) method_73183();
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    public void setPermissionLevel(int level) {
        this.permissionLevel = level;
    }

    public void method_64398(class_2561 message) {
        method_43502(message, false);
    }

    // What reaches the player's client: chat lines, or the action bar when overlay is set.
    public void method_43502(class_2561 message, boolean overlay) {
        if (field_13987.getClient() != null) {
            System.out.println((overlay ? "[actionbar] " : "[chat] ") + class_5250.styled(message));
        }
    }

    @Override
    protected void onDeath(class_3218 world, class_1282 source) {
        method_64398(class_2561.method_43470(getName() + " died"));
    }

    private String getName() {
        return method_5477().getString();
    }
}
