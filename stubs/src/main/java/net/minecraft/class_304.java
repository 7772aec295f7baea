// Stand-in for Minecraft's KeyBinding (yarn name), not the real game: counts presses of one key code.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final int code;
    private final class_11900 category;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public int getCode() {
        return code;
    }

    public void press() {
        timesPressed++;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public record class_11900(class_2960 id) {
    }
}
