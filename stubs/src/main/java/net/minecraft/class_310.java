// Stand-in for Minecraft's MinecraftClient (yarn name), not the real game: the client attached to the console player.
package net.minecraft;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final DecimalFormat MODIFIER_FORMAT = new DecimalFormat("#.##");
    private static class_310 instance;
    public class_1657 field_1724;
    public class_1937 field_1687;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041();
    private final MinecraftServer server;
    private final String playerName;
    private class_437 currentScreen;

    public class_310(MinecraftServer server, String playerName) {
        instance = this;
        this.server = server;
        this.playerName = playerName;
        this.field_1687 = new class_1937(true);
        this.field_1724 = new class_1657(field_1687, playerName);
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_3222 getServerPlayer() {
        return server.method_3760().getPlayer(playerName);
    }

    /**
     * Runs the task at once on the calling thread, whatever thread that is; the game's client
     * queues a task that comes from another thread for its render thread.
     */
    public void execute(Runnable task) {
        task.run();
    }

    /**
     * A null screen only clears the current one here, and the old screen is not told it was
     * removed; the game's setScreen puts the title screen in place of null when there is no world,
     * or the death screen when the player is dead.
     */
    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) {
            screen.init(this, window.method_4486(), window.method_4502());
        }
    }

    public void tick() {
        field_1687.tickTime();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void pressKey(int code) {
        for (class_304 key : KeyBindingHelper.KEYS) {
            if (key.getCode() == code) {
                key.press();
            }
        }
    }

    public void render(int mouseX, int mouseY) {
        class_332 context = new class_332();
        System.out.printf("[draw] experience bar level %d progress %.2f%n", field_1724.field_7520, field_1724.field_7510);
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
        if (currentScreen != null) {
            currentScreen.method_25394(context, mouseX, mouseY, 0.0F);
        }
    }

    public void click(int mouseX, int mouseY) {
        if (currentScreen != null) {
            currentScreen.mouseClicked(mouseX, mouseY);
        }
    }

    // The name line, the vanilla attribute lines per slot group, then Fabric's ItemTooltipCallback.
    public List<class_2561> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(stack.getName());
        class_9285 modifiers = stack.method_58695(class_9334.field_49636, class_9285.field_49326);
        for (class_9274 slot : class_9274.values()) {
            List<class_9285.class_9287> inSlot = modifiers.comp_2393().stream().filter(e -> e.comp_2397() == slot).toList();
            if (inSlot.isEmpty()) {
                continue;
            }
            lines.add(class_2561.method_43473());
            lines.add(class_2561.method_43471("item.modifiers." + slot.getName()).method_27692(class_124.field_1080));
            for (class_9285.class_9287 entry : inSlot) {
                lines.add(modifierLine(entry));
            }
        }
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, null, class_1836.BASIC, lines);
        return lines;
    }

    private class_2561 modifierLine(class_9285.class_9287 entry) {
        class_1322 modifier = entry.comp_2396();
        class_1324 base = field_1724.method_5996(entry.comp_2395());
        boolean baseModifier = modifier.comp_2447().getPath().startsWith("base_attack_") && base != null;
        double value = modifier.comp_2449() + (baseModifier ? base.method_6201() : 0.0);
        double shown = modifier.operation() == class_1322.class_1323.field_6328 ? value : value * 100.0;
        class_2561 name = class_2561.method_43471(entry.comp_2395().comp_349().getTranslationKey());
        int op = modifier.operation().ordinal();
        if (baseModifier) {
            return class_2561.method_43470(" ").method_10852(class_2561.method_43469("attribute.modifier.equals." + op,
                    MODIFIER_FORMAT.format(shown), name)).method_27692(class_124.field_1078);
        }
        String kind = value >= 0 ? "plus" : "take";
        return class_2561.method_43469("attribute.modifier." + kind + "." + op, MODIFIER_FORMAT.format(Math.abs(shown)), name)
                .method_27692(value >= 0 ? class_124.field_1078 : class_124.field_1061);
    }
}
