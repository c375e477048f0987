/*
 * The greeting is a single line, shown for 100 ticks by the client.
 */
package com.seltenix.event;

public final class GreetingScript {

    public static final int TICKS_PER_LINE = 100;

    public static final String[] LINES = {
        "Hello! I am Verity, your personal helper friend! Ask me anything, I know everything.."
    };

    private GreetingScript() {
    }
}
