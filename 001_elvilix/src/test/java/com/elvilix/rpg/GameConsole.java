package com.elvilix.rpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game as ./play does (the loader on this module's test class path) in the given folder,
 * types the console lines, then "stop", and returns what it printed.
 */
public final class GameConsole {

    public static List<String> play(Path folder, String... lines) throws Exception {
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classPath, "net.fabricmc.loader.Knot")
                .directory(folder.toFile()).redirectErrorStream(true).start();
        try (Writer in = new OutputStreamWriter(game.getOutputStream(), StandardCharsets.UTF_8)) {
            for (String line : lines) {
                in.write(line + "\n");
            }
            in.write("stop\n");
        }
        List<String> out = new BufferedReader(new InputStreamReader(game.getInputStream(), StandardCharsets.UTF_8)).lines().toList();
        assertTrue(game.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, game.exitValue(), String.join("\n", out));
        return out;
    }

    /** Fails with the whole output when no printed line is the expected one. */
    public static void assertPrinted(List<String> out, String line) {
        assertTrue(out.contains(line), "missing: " + line + "\n" + String.join("\n", out));
    }

    /** The lines of the last rendered frame. */
    public static List<String> lastFrame(List<String> out) {
        int start = 0;
        for (int i = 0; i < out.size(); i++) {
            if (out.get(i).startsWith("[draw] experience bar")) {
                start = i;
            }
        }
        return out.subList(start, out.size());
    }

    /** The printed lines that start with the prefix. */
    public static List<String> printed(List<String> out, String prefix) {
        return out.stream().filter(l -> l.startsWith(prefix)).toList();
    }
}
