// Stand-in for Minecraft's LootPool (yarn name), not the real game: rolls a count, then picks entries by weight.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_55 {
    private final class_5662 rolls;
    private final List<class_85.class_86<?>> entries;

    private class_55(class_5662 rolls, List<class_85.class_86<?>> entries) {
        this.rolls = rolls;
        this.entries = entries;
    }

    public static class_56 method_347() {
        return new class_56();
    }

    public void addGeneratedLoot(class_47 context, Consumer<class_1799> consumer) {
        int total = entries.stream().mapToInt(class_85.class_86::weight).sum();
        // The count comes from the rolls alone; the game's pool also adds bonus rolls scaled by
        // luck and checks pool and entry conditions before picking.
        for (int roll = rolls.nextInt(context); roll > 0 && total > 0; roll--) {
            int pick = context.method_294().method_43048(total);
            for (class_85.class_86<?> entry : entries) {
                pick -= entry.weight();
                if (pick < 0) {
                    consumer.accept(new class_1799(entry.item()));
                    break;
                }
            }
        }
    }

    public static class class_56 {
        private class_5662 rolls = class_5662.method_32462(1, 1);
        private final List<class_85.class_86<?>> entries = new ArrayList<>();

        public class_56 method_352(class_5662 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_351(class_85.class_86<?> entry) {
            entries.add(entry);
            return this;
        }

        public class_55 build() {
            return new class_55(rolls, List.copyOf(entries));
        }
    }
}
