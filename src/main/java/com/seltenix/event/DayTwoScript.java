/*
 * Dialogue lines for the day-two cutscene, each shown for 45 ticks.
 */
package com.seltenix.event;

public final class DayTwoScript {

    public static final int TICKS_PER_LINE = 45;

    public record Line(String text, boolean yellow) {
    }

    public static final Line[] LINES = {
        new Line("Something is coming in 3 days", true),
        new Line("What?", false),
        new Line("Something is coming in 3 days", true),
        new Line("What's coming?", false),
        new Line("Something.", true),
        new Line("Something bad?", false),
        new Line("Yes.", true),
        new Line("Well, ca-can I stop it?", false),
        new Line("You could've", true)
    };

    /**
     * 9 lines × 45 = 405 ticks; the client uses it to delay the day counter and the server to
     * delay the evil spawn.
     */
    public static final int TOTAL_TICKS = LINES.length * TICKS_PER_LINE;

    private DayTwoScript() {
    }
}
