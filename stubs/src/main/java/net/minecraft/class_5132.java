// Stand-in for Minecraft's DefaultAttributeContainer (yarn name), not the real game: attributes with base values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_6880<class_1320>, Double> bases;

    private class_5132(Map<class_6880<class_1320>, Double> bases) {
        this.bases = bases;
    }

    public Map<class_6880<class_1320>, class_1324> createInstances(Runnable onUpdate) {
        Map<class_6880<class_1320>, class_1324> instances = new LinkedHashMap<>();
        bases.forEach((attribute, base) -> instances.put(attribute, new class_1324(attribute, base, onUpdate)));
        return instances;
    }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> bases = new LinkedHashMap<>();

        public class_5133 method_26867(class_6880<class_1320> attribute) {
            return add(attribute, attribute.comp_349().method_26822());
        }

        /**
         * The game's builder refuses further additions once it has been built; this stub keeps
         * accepting them, and each build copies the map as it stands then.
         */
        public class_5133 add(class_6880<class_1320> attribute, double base) {
            bases.put(attribute, base);
            return this;
        }

        public class_5132 build() {
            return new class_5132(new LinkedHashMap<>(bases));
        }
    }
}
