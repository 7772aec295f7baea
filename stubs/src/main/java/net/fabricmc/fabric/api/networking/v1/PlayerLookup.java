// Stand-in for Fabric API's PlayerLookup, not the real library: every other player in the entity's world tracks it.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class PlayerLookup {
    public static Collection<class_3222> tracking(class_1297 entity) {
        class_3218 world = (class_3218) entity.method_73183();
        return world.getServer().method_3760().method_14571().stream().filter(p -> p != entity).toList();
    }
}
