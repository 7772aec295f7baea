// Stand-in for Minecraft's ServerWorld (yarn name), not the real game: the entities of the one world, ticked in turn.
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final List<class_1297> entities = new ArrayList<>();
    private final class_26 persistentStateManager;

    public class_3218(MinecraftServer server, Path worldDir) {
        super(false);
        this.server = server;
        this.persistentStateManager = new class_26(worldDir.resolve("data"));
    }

    public MinecraftServer getServer() {
        return server;
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public Iterable<class_1297> method_27909() {
        return new ArrayList<>(entities);
    }

    public class_1297 getEntityById(int id) {
        return entities.stream().filter(e -> e.method_5628() == id).findFirst().orElse(null);
    }

    public int method_65096(class_2960 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.printf("[particles] %s x%d at %.2f %.2f %.2f%n", particle, count, x, y, z);
        return count;
    }

    // As the game: each entity's age grows by one before its tick; removed entities leave the world.
    public void tick() {
        tickTime();
        for (class_1297 entity : method_27909()) {
            if (!entity.isRemoved()) {
                entity.field_6012++;
                entity.method_5773();
            }
        }
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
        entities.removeIf(class_1297::isRemoved);
    }
}
