// Stand-in for Minecraft's Screen (yarn name), not the real game: size, text renderer and child widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    protected final class_2561 title;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public void init(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        for (class_339 child : children) {
            child.method_25394(context, mouseX, mouseY, deltaTicks);
        }
    }

    public boolean method_25421() {
        return true;
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public boolean mouseClicked(double mouseX, double mouseY) {
        for (class_339 child : children) {
            if (child.mouseClicked(mouseX, mouseY)) {
                return true;
            }
        }
        return false;
    }
}
