// Stand-in for Minecraft's HoveredTooltipPositioner (yarn name), not the real game: tooltips at the mouse.
package net.minecraft;

public class class_8001 {
    public static final class_8001 field_41687 = new class_8001();
}
