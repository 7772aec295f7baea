/*
 * Starts a fresh game in a temporary folder and types an unknown slash command followed by two
 * ticks. It then checks that the mod's initialization line and the command-parse error were
 * printed, and that no log line is tagged warning, error or fatal.
 */
package com.elvilix.rpg;

import static com.elvilix.rpg.GameConsole.assertPrinted;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @Test
    void theModStartsAndAnUnknownCommandIsAnError(@TempDir Path dir) throws Exception {
        List<String> out = GameConsole.play(dir, "/nosuchcommand", "tick 2");
        assertPrinted(out, "INFO cardinal - Initializing Cardinal RPG Core");
        assertPrinted(out, "[error] Unknown command at position 0: <--[HERE]");
        assertTrue(out.stream().noneMatch(l -> l.contains("/ERROR]") || l.contains("/FATAL]") || l.contains("/WARN]")), String.join("\n", out));
    }
}
