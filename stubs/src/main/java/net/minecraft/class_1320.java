// Stand-in for Minecraft's EntityAttribute (yarn name), not the real game: translation key and default value.
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double fallback;
    private boolean tracked;

    protected class_1320(String translationKey, double fallback) {
        this.translationKey = translationKey;
        this.fallback = fallback;
    }

    public class_1320 method_26829(boolean tracked) {
        this.tracked = tracked;
        return this;
    }

    public double method_26822() {
        return fallback;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public double clamp(double value) {
        return value;
    }
}
