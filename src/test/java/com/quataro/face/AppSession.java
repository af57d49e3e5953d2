/*
 * Reads one command per line, hands it to a Driver, and prints the screen after each one, so the
 * output alternates echoed commands with screen listings. A failing command is reported, and the
 * session goes on.
 */
package com.quataro.face;

import android.content.Intent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test (surefire's patterns skip it): one session of the app, run by StartApp. Launches the
 * launcher activity, then runs commands (from the file that -Dcommands names, else standard input)
 * and prints the screen's texts after each: tap ID|TEXT, type ID|HINT TEXT, press ID|HINT, menu ID,
 * back, wait MS, allow, deny, pick FILE, contact NAME PHONE, set HH:mm|yyyy-MM-dd, dump, png NAME.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h640dp-xhdpi")
public class AppSession {
    @Test
    public void run() throws Exception {
        // The Driver constructor starts the server and sets face.server when it is unset, so the
        // value printed next is the address in use.
        Driver d = new Driver();
        System.out.println("[start] stand-in server at " + System.getProperty("face.server"));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        d.start(launch);
        print(d);
        File out = new File(System.getProperty("startOut", "target/start"));
        String commands = System.getProperty("commands", "");
        try (BufferedReader in = new BufferedReader(commands.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(commands))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                // Blank lines and lines beginning with # are skipped.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                // The line is split into at most three words, so the last one keeps its spaces:
                // "type name Ann Lee" gives the field name and the text "Ann Lee".
                String[] w = line.split(" ", 3);
                try {
                    switch (w[0]) {
                        // tap and pick take the whole rest of the line, so a text with spaces
                        // works; a bare "tap" makes substring throw, and that is reported as a
                        // failure.
                        case "tap": d.tap(line.substring(4)); break;
                        case "type": d.type(w[1], w.length > 2 ? w[2] : ""); break;
                        case "press": d.press(w[1]); break;
                        case "menu": d.menu(w[1]); break;
                        case "back": d.back(); break;
                        case "wait": d.run(Long.parseLong(w[1])); break;
                        case "allow": d.answerPermissions(true); break;
                        case "deny": d.answerPermissions(false); break;
                        case "pick": d.answerImage(new File(line.substring(5))); break;
                        case "contact": d.answerContact(w[1], w.length > 2 ? w[2] : ""); break;
                        case "set": d.setPicker(w[1]); break;
                        case "dump": break;
                        case "png": System.out.println("[start] screen written to " + d.png(out, w[1]).getAbsolutePath()); break;
                        default: System.out.println("[start] unknown command " + w[0]);
                    }
                } catch (AssertionError | RuntimeException e) {
                    System.out.println("[start] " + w[0] + " failed: " + e.getMessage());
                }
                print(d);
            }
        }
    }

    /**
     * The toast shown is the latest one of the run, so it keeps repeating until another toast
     * appears.
     */
    private static void print(Driver d) {
        System.out.println("[screen] " + (d.activity() == null ? "(no activity)" : d.activity().getClass().getSimpleName())
                + (d.toast() != null ? "  toast: " + d.toast() : ""));
        for (String t : d.texts()) {
            System.out.println("  " + t);
        }
    }
}
