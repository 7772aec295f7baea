// Stand-in for Minecraft's DisplayEntity (yarn name), not the real game: billboard mode, transformation, text.
package net.minecraft;

public abstract class class_8113 extends class_1297 {
    private class_8114 billboardMode;
    private class_4590 transformation;

    protected class_8113(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    // Private in the game (the mod's access widener opens it); callable here.
    public void method_48847(class_8114 mode) {
        this.billboardMode = mode;
    }

    public void method_48849(class_4590 transformation) {
        this.transformation = transformation;
    }

    /**
     * Holds one constant; the game's billboard mode has four.
     */
    public enum class_8114 {
        field_42409
    }

    public static class class_8123 extends class_8113 {
        private class_2561 text = class_2561.method_43473();

        public class_8123(class_1299<?> type, class_1937 world) {
            super(type, world);
        }

        public void method_48911(class_2561 text) {
            this.text = text;
        }

        @Override
        public String describe() {
            return super.describe() + " text " + class_5250.styled(text);
        }
    }
}
