/*
 * Plays the game in a temporary directory with the single input tick and checks that the printed
 * output holds the initialization lines of both the core and the combat module.
 */
package com.elvilix.rpg.combat;

import static com.elvilix.rpg.GameConsole.assertPrinted;

import com.elvilix.rpg.GameConsole;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @Test
    void bothPartsStartTogether(@TempDir Path dir) throws Exception {
        List<String> out = GameConsole.play(dir, "tick");
        assertPrinted(out, "INFO cardinal - Initializing Cardinal RPG Core");
        assertPrinted(out, "INFO cardinal-combat - Initializing Cardinal Combat module");
    }
}
