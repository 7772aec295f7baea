package com.elvilix.rpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game as ./play does (the loader on this module's test class path) in the given folder
 * and types console lines into it, as a player would.
 */
public final class GameConsole implements AutoCloseable {
    /**
     * The game answers the "#" line written after every batch with this error, so seeing it means
     * everything printed for the batch has been read.
     */
    private static final String MARK = "[error] Unknown console line: #";
    private final Process game;
    private final Writer in;
    private final BufferedReader out;

    private GameConsole(Path folder) throws Exception {
        // Surefire puts the test class path in this property, and java.class.path can then hold
        // only its booter jar; outside Surefire the JVM's own class path is used.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        // Log lines on stderr join stdout, so they show up in send's result, and the one reader
        // drains both streams.
        game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classPath, "net.fabricmc.loader.Knot")
                .directory(folder.toFile()).redirectErrorStream(true).start();
        in = new OutputStreamWriter(game.getOutputStream(), StandardCharsets.UTF_8);
        out = new BufferedReader(new InputStreamReader(game.getInputStream(), StandardCharsets.UTF_8));
    }

    public static GameConsole start(Path folder) throws Exception {
        return new GameConsole(folder);
    }

    /** Types the lines and returns what the game printed for them (a "#" line marks the end). */
    public List<String> send(String... lines) throws Exception {
        for (String line : lines) {
            in.write(line + "\n");
        }
        // The sentinel is written after the lines, so its echo can only come after their output.
        in.write("#\n");
        in.flush();
        List<String> printed = new ArrayList<>();
        // readLine returns null once the game exits; assertNotNull then fails and shows what was
        // printed up to that point.
        for (String line = out.readLine(); !MARK.equals(line); line = out.readLine()) {
            assertNotNull(line, "the game ended:\n" + String.join("\n", printed));
            printed.add(line);
        }
        return printed;
    }

    /** Types "stop"; the game must save and exit cleanly. */
    @Override
    public void close() throws Exception {
        // Closing the writer after "stop" ends stdin, so the game gets no further input.
        in.write("stop\n");
        in.close();
        // The output is drained before waiting, so the game cannot block on a full pipe, and the
        // text becomes the failure message if the exit code is not 0.
        String rest = String.join("\n", out.lines().toList());
        assertTrue(game.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, game.exitValue(), rest);
    }

    /** Plays the lines in a new game, stops it, and returns what it printed. */
    public static List<String> play(Path folder, String... lines) throws Exception {
        try (GameConsole game = start(folder)) {
            return game.send(lines);
        }
    }

    /** Fails with the whole output when no printed line is the expected one. */
    public static void assertPrinted(List<String> out, String line) {
        assertTrue(out.contains(line), "missing: " + line + "\n" + String.join("\n", out));
    }

    /** The lines of the last rendered frame. */
    public static List<String> lastFrame(List<String> out) {
        // With no frame marker the whole output comes back; with several, the last one wins.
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
