/*
 * Runs the game as a separate JVM on the test classpath and types scripted lines into its standard
 * input. A daemon thread copies everything the game prints into a shared buffer. Tests either call
 * run with a fixed script, or use start, send and await to react to output mid-session, and they
 * always end with finish. finish closes the input, waits for the game to exit and returns the
 * whole transcript, which the static helpers then parse for entity lines, text counts and sanity
 * values.
 */
package com.seltenix.verity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the program as a player does (net.minecraft.client.main.Main on a world folder) and
 * types console lines into it; in run, a line "#wait N" holds the next lines back for N ms.
 */
final class Console {
    /**
     * MULTILINE makes ^ and $ match at each line. The groups are the type, three space-separated
     * coordinates and everything after z as rest, including its leading space.
     */
    private static final Pattern ENTITY = Pattern.compile("^(\\S+) at (\\S+) (\\S+) (\\S+)(.*)$", Pattern.MULTILINE);

    /**
     * distanceTo measures only across x and z, ignoring height; from 0.5,0.5 to 3.5,4.5 it gives
     * 5.
     */
    record Entity(String type, double x, double y, double z, String rest) {
        double distanceTo(double ox, double oz) {
            return Math.hypot(x - ox, z - oz);
        }
    }

    private final Process process;
    private final Writer in;
    /**
     * A StringBuffer, because the reader thread appends to it while the test thread reads it in
     * await and finish.
     */
    private final StringBuffer out = new StringBuffer();
    private final Thread reader;

    private Console(Path world) throws IOException {
        // Uses the same java binary and classpath as the test JVM. stderr is merged into stdout so
        // that stack traces land in the transcript finish scans.
        process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main", world.toString())
                .redirectErrorStream(true).start();
        in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
        reader = new Thread(() -> {
            try (Reader stdout = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
                char[] buffer = new char[4096];
                // Copies each chunk as it arrives until the game closes its output.
                for (int n; (n = stdout.read(buffer)) > 0; ) {
                    out.append(buffer, 0, n);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // A daemon thread, so a reader still blocked cannot keep the test JVM alive.
        reader.setDaemon(true);
        reader.start();
    }

    static Console start(Path world) throws IOException {
        return new Console(world);
    }

    static String run(Path world, String... lines) throws Exception {
        Console console = start(world);
        for (String line : lines) {
            if (line.startsWith("#wait ")) {
                // "#wait " is six characters long, so the rest of the line is the millisecond
                // count; such lines are never sent to the game.
                Thread.sleep(Long.parseLong(line.substring(6)));
            } else {
                console.send(line);
            }
        }
        return console.finish();
    }

    void send(String... lines) throws IOException {
        for (String line : lines) {
            in.write(line + "\n");
        }
        // Flushes once after the whole batch, so lines passed together reach the game together.
        in.flush();
    }

    /** Waits until the output so far holds the pattern. */
    Matcher await(String regex) throws InterruptedException {
        Pattern pattern = Pattern.compile(regex);
        // Polls every 20 ms for up to 60 seconds and rescans the whole output each time, so a
        // match printed before the call also counts.
        for (int waited = 0; waited < 60_000; waited += 20) {
            Matcher m = pattern.matcher(out.toString());
            if (m.find()) {
                return m;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + regex + " in\n" + out);
    }

    /** Ends the input, waits for the program to end, and answers all it printed, which must hold no exception. */
    String finish() throws Exception {
        // Closing stdin marks the end of input; a game still waiting for lines might otherwise
        // never exit.
        in.close();
        assertTrue(process.waitFor(5, TimeUnit.MINUTES), "the program did not end");
        // Joining the reader ensures the last output has been appended before the buffer is read.
        reader.join();
        String text = out.toString();
        // Any occurrence of the word fails the test, even inside ordinary text.
        assertFalse(text.contains("Exception"), text);
        return text;
    }

    /** How many times the text stands in the output. */
    static int count(String output, String text) {
        int n = 0;
        // Each search resumes past the end of the previous match, so overlaps are not counted:
        // "aa" in "aaa" counts once.
        for (int i = output.indexOf(text); i >= 0; i = output.indexOf(text, i + text.length())) {
            n++;
        }
        return n;
    }

    /** The entities of every ":entities" line of the output whose type is the given one. */
    static List<Entity> entities(String output, String type) {
        List<Entity> found = new ArrayList<>();
        Matcher m = ENTITY.matcher(output);
        while (m.find()) {
            if (m.group(1).equals(type)) {
                // Any line of four space-separated fields fits the pattern, so this type check is
                // what keeps only the asked-for entities.
                found.add(new Entity(type, Double.parseDouble(m.group(2)), Double.parseDouble(m.group(3)),
                        Double.parseDouble(m.group(4)), m.group(5)));
            }
        }
        return found;
    }

    /** The sanity of the "server" or "client" player in each ":status" of the output, in order. */
    static List<Integer> sanity(String output, String side) {
        List<Integer> values = new ArrayList<>();
        // side goes into the regex as is, so it must be plain text such as "server" or "client".
        Matcher m = Pattern.compile(side + " capabilities: \\{verity:sanity:\\{Sanity:(\\d+)}}").matcher(output);
        while (m.find()) {
            values.add(Integer.parseInt(m.group(1)));
        }
        return values;
    }
}
