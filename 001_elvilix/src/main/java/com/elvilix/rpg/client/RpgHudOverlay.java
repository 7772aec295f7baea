/*
 * Draws a 16-pixel mana icon, centered 55 pixels above the bottom of the screen, and the recent
 * combat log in the lower right on every frame. The icon is layered: first a background sprite,
 * then either a pulse when mana is between 0 and 5 or a brief flash after the fill tier changes,
 * and finally the sprite for the current fill tier on top. Tier changes are tracked across frames
 * in instance fields and timed against the world tick counter, so the single registered instance
 * carries that state from one frame to the next.
 */
package com.elvilix.rpg.client;

import com.elvilix.rpg.data.PlayerStats;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class RpgHudOverlay implements HudRenderCallback {

    /**
     * Sprite sheet with seven 16x16 frames side by side. Each U_ constant is one frame's x offset
     * into the 112-pixel width.
     */
    private static final class_2960 MANA_TEXTURE = class_2960.method_60655("cardinal", "textures/gui/mana.png");

    // Texture layout constants (from mana.png: 112x16)
    private static final int TEX_WIDTH = 112;
    private static final int TEX_HEIGHT = 16;
    private static final int SPRITE_SIZE = 16;

    private static final int U_BACKGROUND = 0;
    private static final int U_ANIMATION_1 = 16;
    private static final int U_ANIMATION_2 = 32;
    private static final int U_FULL = 48;
    private static final int U_HIGH = 64;
    private static final int U_HALF = 80;
    private static final int U_LOW = 96;

    private double lastMana = -1;
    /**
     * World tick at which the fill tier last changed. Frames within 20 ticks of it count as
     * animating.
     */
    private long lastChangeTime = 0;
    /**
     * Starts at -1, which matches no tier, so the first frame always records a change and starts a
     * flash.
     */
    private int lastUFill = -1;

    @Override
    public void onHudRender(class_332 graphics, class_9779 tickDelta) {
        class_310 client = class_310.method_1551();
        // Draws nothing when there is no player or when either of the two player checks returns
        // true.
        if (client.field_1724 == null || client.field_1724.method_68878() || client.field_1724.method_7325())
            return;

        PlayerStats stats = CardinalRpgClient.clientStats;

        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        // This tick count drives both the change timer and the pulse and flash phases.
        long time = client.field_1687.method_8510();

        int currentUFill = U_BACKGROUND;
        // Maps the mana fraction to a tier: 0.8 or more is full, 0.5 or more is high, 0.25 or more
        // is half, and anything lower is low. For example, 30 of 100 is 0.3, which gives U_HALF.
        // Zero mana or zero maxMana keeps the background, which also avoids dividing by zero.
        if (stats.mana > 0 && stats.maxMana > 0) {
            float pct = (float) stats.mana / (float) stats.maxMana;
            if (pct >= 0.8f)
                currentUFill = U_FULL;
            else if (pct >= 0.5f)
                currentUFill = U_HIGH;
            else if (pct >= 0.25f)
                currentUFill = U_HALF;
            else
                currentUFill = U_LOW;
        }

        // Change detection
        boolean uFillChanged = (lastUFill != currentUFill);
        // A tier change restarts the animation window from the current tick.
        if (uFillChanged) {
            lastChangeTime = time;
            lastUFill = currentUFill;
        }
        long animationTime = time - lastChangeTime;
        // The flash therefore lasts 20 ticks after each tier change.
        boolean isAnimating = animationTime < 20;

        // Position
        int x = (screenWidth - SPRITE_SIZE) / 2;
        int y = screenHeight - 55;

        // 1. Draw Background
        graphics.method_25290(class_10799.field_56883, MANA_TEXTURE, x, y, U_BACKGROUND, 0, SPRITE_SIZE,
                SPRITE_SIZE, TEX_WIDTH, TEX_HEIGHT);

        // 2. Draw Fill
        int uFill = U_BACKGROUND;
        float pct = 0;

        // Case 1: Mana nearly empty -> Pulse
        if (stats.mana >= 0.0 && stats.mana <= 5.0) {
            // Alternates frames every 8 ticks: ticks 0 to 7 use U_ANIMATION_1, ticks 8 to 15 use
            // U_ANIMATION_2, and so on. This case takes priority, so no flash is drawn while mana
            // is between 0 and 5.
            int uAnim = ((time / 8) % 2 == 0) ? U_ANIMATION_1 : U_ANIMATION_2;
            graphics.method_25290(class_10799.field_56883, MANA_TEXTURE, x, y, uAnim, 0, SPRITE_SIZE, SPRITE_SIZE,
                    TEX_WIDTH, TEX_HEIGHT);
        }
        // Case 2: Change detected -> Flash
        else if (isAnimating) {
            // During the animation window the flash frame is shown for 3 ticks and hidden for 3.
            if ((time / 3) % 2 == 0) {
                graphics.method_25290(class_10799.field_56883, MANA_TEXTURE, x, y, U_ANIMATION_1, 0, SPRITE_SIZE,
                        SPRITE_SIZE, TEX_WIDTH, TEX_HEIGHT);
            }
        }

        // Static Fill State Logic
        if (stats.mana > 0 && stats.maxMana > 0) {
            pct = (float) stats.mana / (float) stats.maxMana;
            if (pct >= 0.8f)
                uFill = U_FULL;
            else if (pct >= 0.5f)
                uFill = U_HIGH;
            else if (pct >= 0.25f)
                uFill = U_HALF;
            else
                uFill = U_LOW;

            // Overdraw the fill
            if (uFill != U_BACKGROUND) {
                graphics.method_25290(class_10799.field_56883, MANA_TEXTURE, x, y, uFill, 0, SPRITE_SIZE,
                        SPRITE_SIZE, TEX_WIDTH, TEX_HEIGHT);
            }
        }

        // Combat Log
        int logY = screenHeight - 60;
        // Walks from the newest entry to the oldest. The newest sits lowest, at screenHeight - 60,
        // and each older entry is 10 pixels higher.
        for (int i = CardinalRpgClient.combatLog.size() - 1; i >= 0; i--) {
            String log = CardinalRpgClient.combatLog.get(i);
            int logWidth = client.field_1772.method_1727(log);
            // Right-aligned with a 5-pixel margin, based on the measured text width.
            int logX = screenWidth - logWidth - 5;
            graphics.method_51433(client.field_1772, log, logX, logY, 0xFFFFFFFF, true);
            logY -= 10;
        }
    }
}
