// Stand-in for Minecraft's DrawContext (yarn name), not the real game: every draw is printed.
package net.minecraft;

import java.util.List;

public class class_332 {
    public void method_25290(String pipeline, class_2960 sprite, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String resource = "assets/" + sprite.method_12836() + "/" + sprite.getPath();
        boolean exists = Thread.currentThread().getContextClassLoader().getResource(resource) != null;
        System.out.printf("[draw] texture %s at %d,%d uv %d,%d size %dx%d of %dx%d%s%n", sprite, x, y, (int) u, (int) v,
                width, height, textureWidth, textureHeight, exists ? "" : " (missing)");
    }

    /**
     * Both text methods ignore the renderer and the shadow flag and print only the text, position
     * and colour; the game draws a darker offset copy under the text when shadow is true.
     */
    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        if (text != null) {
            drawText(text, x, y, color);
        }
    }

    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        drawText(class_5250.styled(text), x, y, color);
    }

    // Since 1.21.6 the colour is ARGB and a colour with alpha 0 draws nothing.
    private void drawText(String text, int x, int y, int color) {
        if ((color >>> 24) != 0) {
            System.out.printf("[draw] text \"%s\" at %d,%d color %08X%n", text, x, y, color);
        }
    }

    public void method_51435(class_327 renderer, List<class_5684> components, int x, int y, class_8001 positioner, class_2960 texture) {
        System.out.printf("[draw] tooltip at %d,%d: %s%n", x, y, String.join(" / ", components.stream().map(class_5684::text).toList()));
    }

    public void drawButton(class_2561 message, int x, int y, int width, int height, boolean active) {
        System.out.printf("[draw] button \"%s\" at %d,%d size %dx%d %s%n", message.getString(), x, y, width, height, active ? "active" : "inactive");
    }
}
