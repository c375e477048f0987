/*
 * Clock thresholds in ticks: a day is 24,000, so day two starts at 48,000 and day five at 120,000.
 */
package com.seltenix.event;

public final class DayCycle {

    public static final long TICKS_PER_DAY = 24_000L;
    public static final long DAY_TWO_TICKS = TICKS_PER_DAY * 2;
    public static final long DAY_FIVE_TICKS = TICKS_PER_DAY * 5;

    private DayCycle() {
    }
}
