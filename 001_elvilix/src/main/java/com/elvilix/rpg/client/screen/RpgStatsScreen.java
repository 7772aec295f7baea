/*
 * Shows the player's level, XP, unspent points and six attributes on a book-textured panel
 * centered on the screen. Each attribute has a plus button that sends a request to spend one point
 * on it. Every value comes from CardinalRpgClient.clientStats, so the screen shows whatever the
 * sync receivers last stored; clicking never changes local values directly. Buttons are built in
 * the init method and stored by stat id, then enabled or disabled on every render pass from the
 * current points and the stat cap. Button rows in init and text rows in render share the same
 * 18-pixel spacing, so changing one layout requires changing the other.
 */
package com.elvilix.rpg.client.screen;

import com.elvilix.rpg.client.CardinalRpgClient;
import com.elvilix.rpg.network.SpendStatPointPayload;
import com.elvilix.rpg.util.RpgConstants;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5684;
import net.minecraft.class_8001;

@Environment(EnvType.CLIENT)
public class RpgStatsScreen extends class_437 {

    private static final class_2561 TITLE = class_2561.method_43471("gui.cardinal.stats.title");
    /**
     * Drawn as a 192x192 region of a 256x256 sheet.
     */
    private static final class_2960 BOOK_TEXTURE = class_2960.method_60656("textures/gui/book.png");

    /**
     * Keyed by stat id so that render can find each button's stat when it updates the button's
     * active state.
     */
    private final Map<String, class_4185> statButtons = new HashMap<>();

    /**
     * Used to center the panel. For example, on a 392-wide screen leftPos is (392 - 192) / 2 =
     * 100.
     */
    private int imageWidth = 192;
    private int imageHeight = 192;

    public RpgStatsScreen() {
        super(TITLE);
    }

    // Store tooltips for each stat button
    private final Map<String, class_2561> statTooltips = new HashMap<>();

    @Override
    protected void method_25426() {
        super.method_25426();
        // Init can run again on the same screen, for example after a resize, so both maps are
        // reset before they are refilled.
        this.statButtons.clear();
        this.statTooltips.clear();

        statTooltips.put("strength", class_2561.method_43471("gui.cardinal.stats.tooltip.strength"));
        statTooltips.put("dexterity", class_2561.method_43471("gui.cardinal.stats.tooltip.dexterity"));
        statTooltips.put("constitution", class_2561.method_43471("gui.cardinal.stats.tooltip.constitution"));
        statTooltips.put("intelligence", class_2561.method_43471("gui.cardinal.stats.tooltip.intelligence"));
        statTooltips.put("wisdom", class_2561.method_43471("gui.cardinal.stats.tooltip.wisdom"));
        statTooltips.put("charisma", class_2561.method_43471("gui.cardinal.stats.tooltip.charisma"));

        int leftPos = (this.field_22789 - imageWidth) / 2;
        int topPos = (this.field_22790 - imageHeight) / 2;

        // Buttons on Right Page (x = leftPos + 120)
        int rightPageXForButtons = leftPos + 120;

        // Array order fixes each row: entry i sits 18 pixels below entry i - 1, with the first
        // button at topPos + 55.
        String[] stats = { "strength", "dexterity", "constitution", "intelligence", "wisdom", "charisma" };
        for (int i = 0; i < stats.length; i++) {
            final String statId = stats[i];

            // Each click sends one point for this stat. The final local captures a separate statId
            // for each iteration.
            class_4185 plusBtn = class_4185.method_46430(class_2561.method_43470("+"), button -> {
                ClientPlayNetworking.send(new SpendStatPointPayload(statId, 1));
            })
                    .method_46433(rightPageXForButtons, topPos + 55 + (i * 18))
                    .method_46437(12, 12)
                    .method_46431();

            // Added as a child so it receives clicks, and also kept in statButtons for the
            // per-frame state update.
            this.method_37063(plusBtn);
            this.statButtons.put(statId, plusBtn);
        }
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        // Recomputed each frame from the current screen size so the drawing matches the button
        // positions set in init.
        int leftPos = (this.field_22789 - imageWidth) / 2;
        int topPos = (this.field_22790 - imageHeight) / 2;

        // Background
        graphics.method_25290(class_10799.field_56883, BOOK_TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight, 256, 256);

        // Stats Text
        int leftPageX = leftPos + 40;
        int textYLeft = topPos + 20;
        // Opaque dark gray in ARGB, shared by the text rows. The points line below uses opaque
        // green instead.
        int textColor = 0xFF404040;

        graphics.method_51439(field_22793,
                class_2561.method_43469("gui.cardinal.stats.level", CardinalRpgClient.clientStats.level), leftPageX,
                textYLeft, textColor, false);
        textYLeft += 12;
        graphics.method_51439(field_22793,
                class_2561.method_43469("gui.cardinal.stats.xp", CardinalRpgClient.clientStats.xp,
                        CardinalRpgClient.clientStats.xpToNextLevel),
                leftPageX, textYLeft, textColor, false);
        textYLeft += 10;
        graphics.method_51439(field_22793,
                class_2561.method_43469("gui.cardinal.stats.points", CardinalRpgClient.clientStats.statPoints),
                leftPageX, textYLeft, 0xFF008800, false);

        // Attributes
        int rightPageX = leftPos + 40;
        // Rows start at topPos + 57 and are drawn 2 pixels lower. That puts the text at topPos +
        // 59 + 18i, in line with the 12-pixel buttons at topPos + 55 + 18i.
        int textYRight = topPos + 57;

        // Stat values are truncated to int for display, so 12.7 shows as 12.
        drawStatRow(graphics, class_2561.method_43471("rpg.stat.strength"),
                (int) CardinalRpgClient.clientStats.strength, rightPageX, textYRight);
        textYRight += 18;
        drawStatRow(graphics, class_2561.method_43471("rpg.stat.dexterity"),
                (int) CardinalRpgClient.clientStats.dexterity, rightPageX, textYRight);
        textYRight += 18;
        drawStatRow(graphics, class_2561.method_43471("rpg.stat.constitution"),
                (int) CardinalRpgClient.clientStats.constitution, rightPageX, textYRight);
        textYRight += 18;
        drawStatRow(graphics, class_2561.method_43471("rpg.stat.intelligence"),
                (int) CardinalRpgClient.clientStats.intelligence, rightPageX, textYRight);
        textYRight += 18;
        drawStatRow(graphics, class_2561.method_43471("rpg.stat.wisdom"), (int) CardinalRpgClient.clientStats.wisdom,
                rightPageX, textYRight);
        textYRight += 18;
        drawStatRow(graphics, class_2561.method_43471("rpg.stat.charisma"),
                (int) CardinalRpgClient.clientStats.charisma, rightPageX, textYRight);

        // Update buttons
        this.statButtons.forEach((statId, btn) -> {
            // A button is active only when points remain and the stat is below
            // RpgConstants.BASE_STAT_CAP. Both are read again each frame, so buttons change as
            // soon as a sync updates clientStats.
            double val = CardinalRpgClient.clientStats.getStat(statId);
            boolean canSpend = CardinalRpgClient.clientStats.statPoints > 0;
            boolean limitNotReached = val < RpgConstants.BASE_STAT_CAP;
            btn.field_22763 = canSpend && limitNotReached;
        });

        // Render Buttons
        for (class_4185 btn : this.statButtons.values()) {
            // This render override does not call the superclass render, so this loop is what draws
            // the buttons.
            btn.method_25394(graphics, mouseX, mouseY, delta);
        }

        // Tooltip Logic
        // Check if mouse is over any stat row (hit box approximates text area)
        String[] stats = { "strength", "dexterity", "constitution", "intelligence", "wisdom", "charisma" };
        // The hit box runs horizontally from leftPos + 40 to leftPos + 115 and vertically 10
        // pixels down from each row's y. It covers the label and the value, which is drawn at
        // leftPos + 105, and ends before the button at leftPos + 120.
        int hitW = 75; // width for text + button area
        int hitH = 10;
        int startX = rightPageX;
        int startY = topPos + 57;

        for (int i = 0; i < stats.length; i++) {
            int rowY = startY + (i * 18);
            // Both bounds are inclusive, so a hit box is 76 pixels wide and 11 pixels tall.
            if (mouseX >= startX && mouseX <= startX + hitW && mouseY >= rowY && mouseY <= rowY + hitH) {
                if (statTooltips.containsKey(stats[i])) {
                    // Wraps the translated text to 200 pixels and draws it at the mouse position.
                    graphics.method_51435(field_22793,
                            field_22793.method_1728(statTooltips.get(stats[i]), 200).stream()
                                    .map(class_5684::method_32662).toList(),
                            mouseX, mouseY, class_8001.field_41687, null);
                }
            }
        }
    }

    private void drawStatRow(class_332 graphics, class_2561 label, int value, int x, int y) {
        // The label is drawn at x and the value 65 pixels to its right, both shifted down 2 pixels
        // to center them beside the button.
        graphics.method_51439(field_22793, label, x, y + 2, 0xFF404040, false);
        graphics.method_51439(field_22793, class_2561.method_43470(String.valueOf(value)), x + 65, y + 2, 0xFF404040,
                false);
    }

    @Override
    public boolean method_25421() {
        // Returning false keeps the game running in single-player while this screen is open.
        return false;
    }
}
