/*
 * Checks that a calm Verity answers hurts with care lines from the English language file and then
 * waits. Hurts fall at 0, 50 and 110 ticks, and only the first and third lie outside the 100-tick
 * wait, so exactly two care lines are expected.
 */
package com.seltenix.verity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J16: a calm Verity comforts a hurt player, then waits 100 ticks. */
class ComfortTest {

    @Test
    void oneTranslatedCareLineThenACooldown(@TempDir Path world) throws Exception {
        String out = Console.run(world, ":join", "/verity summon", ":hurt 2", ":tick 50", ":hurt 2", ":tick 60", ":hurt 2", ":quit");

        // Reads the bundled en_us.json from the test classpath, and every value in it counts as a
        // possible care line.
        String lang = new String(ComfortTest.class.getResourceAsStream("/assets/verity/lang/en_us.json").readAllBytes(), StandardCharsets.UTF_8);
        Set<String> translations = JsonParser.parseString(lang).getAsJsonObject().asMap().values().stream()
                .map(JsonElement::getAsString).collect(Collectors.toSet());
        // A calm Verity also chats now and then, so only the translated care lines are counted.
        Matcher care = Pattern.compile("\\[Verity] (.*)").matcher(out);
        int lines = 0;
        while (care.find()) {
            // Group 1 is the whole rest of the line, so only an exact match with a translation is
            // counted.
            if (translations.contains(care.group(1))) {
                lines++;
            }
        }
        assertEquals(2, lines, out);
    }
}
