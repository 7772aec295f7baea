// Stand-in for Minecraft's ClickableWidget (yarn name), not the real game: position, size, active flag.
package net.minecraft;

public abstract class class_339 {
    public boolean field_22763 = true;
    protected final class_2561 message;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        context.drawButton(message, x, y, width, height, field_22763);
    }

    // As the game: only an active widget under the mouse takes the click.
    public boolean mouseClicked(double mouseX, double mouseY) {
        if (field_22763 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height) {
            onPress();
            return true;
        }
        return false;
    }

    public abstract void onPress();
}
