/*
 * Starts the emulated phone once so that Font and Image can be used. The tests then build
 * ScrollableText boxes to check how text wraps into lines, where scrolling stops, and that draw
 * inks pixels inside the box area.
 */
package king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ScrollableTextTest {
    private static Font font;

    @BeforeClass
    public static void startThePhone() {
        Phone.start();
        font = Font.getDefaultFont();
    }

    /**
     * A box one pixel wider than the widest string lets that string just fit on a line.
     */
    private Vector lines(String text, String widest) {
        return new ScrollableText(text, 0, 0, font.stringWidth(widest) + 1, 100, 2, font).lines;
    }

    @Test
    public void linesWrapAtTheWidthAndNewlinesAndKeepTheLastCharacter() {
        String taunt = "……放马过来吧！";
        assertEquals(taunt, lines(taunt, taunt).elementAt(0));
        // At the width of "aaa", seven characters wrap as 3, 3 and 1, and the last character is
        // kept.
        assertEquals("[aaa, aaa, a]", lines("aaaaaaa", "aaa").toString());
        // A newline starts a new line and is not kept in either line.
        assertEquals("[ab, cd]", lines("ab\ncd", "abcd").toString());
    }

    @Test
    public void scrollingStopsAtTheFirstAndTheLastLine() {
        // Three lines give topLine values 0 to 2. scrollUp at 0 stays at 0, and three scrollDowns
        // stop at 2, with the last line at the top.
        ScrollableText box = new ScrollableText("a\nb\nc", 0, 0, 100, 100, 2, font);
        assertFalse(box.canScrollUp());
        box.scrollUp();
        assertEquals(0, box.topLine);
        box.scrollDown();
        box.scrollDown();
        box.scrollDown();
        assertEquals(2, box.topLine);
        assertFalse(box.canScrollDown());
        assertTrue(box.canScrollUp());
    }

    @Test
    public void theTextIsDrawnInsideTheBox() {
        Image screen = Image.createImage(100, 100);
        // A new mutable image starts all white, and the box covers rows 50 to 99. Reading only
        // those rows and counting non-white pixels shows the text was drawn at the box's own
        // position.
        new ScrollableText("WWWW", 0, 50, 100, 50, 2, font).draw(screen.getGraphics(), 0, 0);
        int[] box = new int[100 * 50];
        screen.getRGB(box, 0, 100, 0, 50, 100, 50);
        int inked = 0;
        for (int i = 0; i < box.length; i++) {
            if ((box[i] & 0xFFFFFF) != 0xFFFFFF) {
                inked++;
            }
        }
        assertTrue(inked > 0);
    }
}
