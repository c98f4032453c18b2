/*
 * Runs SampleTasksA.main with System.out sent to a buffer and expects exactly Hello and one line
 * separator; the finally puts the real stream back even when main throws.
 */
package com.rx.plugin.ui.demo;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SampleTasksATest {

    @Test
    public void mainPrintsHello() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            SampleTasksA.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("Hello" + System.lineSeparator(), printed.toString());
    }
}
