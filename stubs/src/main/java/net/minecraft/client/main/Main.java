// Stand-in for Minecraft's client main, not the real game: plays singleplayer from console lines (see README).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.text.DecimalFormat;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.Knot;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

public class Main {
    private static final DecimalFormat VALUE = new DecimalFormat("#.####");

    /**
     * The game's client main parses launch options and opens a window. This one instead runs the
     * Fabric main entrypoints and then the client ones, and starts one server with one client for
     * Player. It then handles console lines one at a time until input ends or a line reads stop.
     */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Class.forName(class_5134.class.getName());
        Class.forName(class_1802.class.getName());
        for (String name : Knot.entrypoints("main")) {
            ((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (String name : Knot.entrypoints("client")) {
            ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        MinecraftServer server = new MinecraftServer(Path.of("run", "world"));
        class_310 client = new class_310(server, "Player");
        server.method_3760().join("Player", client);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            run(server, client, line.replace("\r", ""));
            System.out.flush();
        }
        server.stop();
    }

    private static void run(MinecraftServer server, class_310 client, String line) throws InterruptedException {
        class_3222 player = client.getServerPlayer();
        class_3218 world = server.getWorld();
        String[] words = line.trim().split(" +");
        String arg = words.length > 1 ? words[1] : "";
        if (line.startsWith("/")) {
            server.executeCommand(player, line.substring(1));
            return;
        }
        switch (words[0]) {
            case "" -> { }
            case "suggest" -> {
                String partial = line.substring("suggest".length()).replaceFirst("^ /?", "");
                server.suggest(player, partial).forEach(s -> System.out.println("[suggest] " + s));
            }
            case "perm" -> player.setPermissionLevel(Integer.parseInt(arg));
            case "join" -> {
                server.method_3760().join(arg, null);
                player.method_64398(class_2561.method_43470(arg + " joined the game"));
            }
            case "tick" -> {
                for (int i = arg.isEmpty() ? 1 : Integer.parseInt(arg); i > 0; i--) {
                    // Each tick runs the server and then the client once, on this thread, and then
                    // pauses 50 ms, the game's tick length; the game runs the integrated server on
                    // its own thread.
                    server.tick();
                    client.tick();
                    Thread.sleep(50);
                }
            }
            case "xp" -> player.method_7255(Integer.parseInt(arg));
            case "give" -> {
                class_1792 item = class_1802.BY_NAME.get(arg);
                if (item == null) {
                    System.out.println("[error] Unknown item '" + arg + "'");
                } else {
                    player.method_5673(class_1304.MAINHAND, new class_1799(item));
                }
            }
            case "drop" -> {
                class_1799 stack = player.method_6047();
                if (!stack.method_7960()) {
                    player.method_5673(class_1304.MAINHAND, class_1799.EMPTY);
                    spawned(world, new class_1542(world, player.method_23317(), player.method_23318() + 1.3, player.method_23321(), stack, player));
                }
            }
            case "spawn" -> {
                class_1299<?> type = class_1299.BY_NAME.get(arg);
                if (type == null || type.getLootTableId() == null) {
                    System.out.println("[error] Unknown entity type '" + arg + "'");
                } else {
                    class_1297 entity = type.method_5883(world, class_3730.field_16461);
                    entity.method_5814(player.method_23317() + 2.0, player.method_23318(), player.method_23321());
                    spawned(world, entity);
                }
            }
            case "attack" -> {
                class_1297 target = world.getEntityById(Integer.parseInt(arg));
                if (target == null) {
                    System.out.println("[error] No entity with id " + arg);
                } else {
                    player.method_7324(target);
                }
            }
            case "entities" -> world.method_27909().forEach(e -> System.out.println("[entity] " + e.describe()));
            case "attributes" -> player.getAttributes().forEach((attribute, instance) -> System.out.println("[chat] " + attribute
                    + " base " + VALUE.format(instance.method_6201()) + " value " + VALUE.format(player.method_45325(attribute))));
            case "die" -> player.method_64397(world, new class_1282(null), Float.MAX_VALUE);
            case "respawn" -> {
                if (player.isDead()) {
                    server.method_3760().respawn(player);
                } else {
                    System.out.println("[error] The player is alive");
                }
            }
            case "key" -> client.pressKey(Character.toUpperCase(arg.charAt(0)));
            case "click" -> client.click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            case "render" -> client.render(words.length > 2 ? Integer.parseInt(words[1]) : 0, words.length > 2 ? Integer.parseInt(words[2]) : 0);
            case "tooltip" -> {
                if (!player.method_6047().method_7960()) {
                    client.tooltip(player.method_6047()).forEach(t -> System.out.println("[tooltip] " + class_5250.styled(t)));
                }
            }
            default -> System.out.println("[error] Unknown console line: " + line);
        }
    }

    private static void spawned(class_3218 world, class_1297 entity) {
        world.method_8649(entity);
        System.out.println("[entity] spawned " + entity.getType().getName() + " " + entity.method_5628());
    }
}
