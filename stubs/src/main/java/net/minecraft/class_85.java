// Stand-in for Minecraft's LeafEntry (yarn name), not the real game: a weighted loot entry builder.
package net.minecraft;

public abstract class class_85 {
    public static class class_86<T extends class_86<T>> {
        private final class_1792 item;
        private int weight = 1;

        class_86(class_1792 item) {
            this.item = item;
        }

        @SuppressWarnings("unchecked")
        public T method_437(int weight) {
            this.weight = weight;
            return (T) this;
        }

        public class_1792 item() {
            return item;
        }

        public int weight() {
            return weight;
        }
    }
}
