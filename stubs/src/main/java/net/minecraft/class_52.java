// Stand-in for Minecraft's LootTable (yarn name), not the real game: pools whose drops go to a consumer.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_52 {
    private final List<class_55> pools;

    private class_52(List<class_55> pools) {
        this.pools = pools;
    }

    /**
     * The game's version also splits stacks larger than their maximum count; this stub returns
     * each generated stack exactly as the pools give it.
     */
    public ObjectArrayList<class_1799> method_319(class_47 context) {
        ObjectArrayList<class_1799> loot = new ObjectArrayList<>();
        method_320(context, loot::add);
        return loot;
    }

    public void method_320(class_47 context, Consumer<class_1799> consumer) {
        for (class_55 pool : pools) {
            pool.addGeneratedLoot(context, consumer);
        }
    }

    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool.build());
            return this;
        }

        public class_52 build() {
            return new class_52(List.copyOf(pools));
        }
    }
}
