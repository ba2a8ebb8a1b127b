/*
 * Checks what happens when the game exits. The exit puts up a form with two commands, and
 * KUtils60.getURL carries a first-run time taken during this run. Later calls to getURL return the
 * same string, and the form's exit command ends the MIDlet without the emulator raising any
 * message.
 */
package com.vellavik.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Form;

import king.BeKing;
import king.Phone;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

public class KUtils60Test {

    @Test
    public void thePromptKeepsTheFirstRunTimeAndItsExitQuitsWithoutAUrl() throws Exception {
        BeKing midlet = Phone.start();
        final Vector messages = new Vector();
        // Every message the emulator shows is collected, so the last assertion can require that
        // none appeared.
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                messages.addElement(text);
            }
        });
        long before = System.currentTimeMillis();
        midlet.exitApp();
        assertEquals("精品游戏推荐", ((Form) Phone.current()).getTitle());
        assertEquals("[确定, 退出]", Phone.labels().toString());

        String url = KUtils60.getURL();
        assertTrue(url.startsWith("http://java4.vendor.example/cross/i.do?d=selp&sua="));
        // The digits after "&st=" are read as milliseconds and must fall between the time read
        // before exitApp and now.
        long firstRun = Long.parseLong(url.substring(url.indexOf("&st=") + 4));
        assertTrue(firstRun >= before && firstRun <= System.currentTimeMillis());
        // A clock read 10 ms later would give a different stamp, so an equal string shows the
        // stored time is reused.
        Thread.sleep(10);
        assertEquals(url, KUtils60.getURL());

        Phone.press("退出");
        // This waits for queued screen changes, so the exit has been handled before the MIDlet is
        // compared.
        Phone.current();
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
        Thread.sleep(200);
        assertEquals(0, messages.size());
    }
}
