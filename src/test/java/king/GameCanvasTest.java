/*
 * Plays the story by calling GameCanvas.keyPressed directly and checks the shared GameState after
 * each step. The test moves between maps with LEFT and RIGHT, meets people with the number keys,
 * beats bosses with # and scrolls the message box, then ends on the exit prompt.
 */
package king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.Test;

public class GameCanvasTest {
    private GameCanvas canvas;

    private void press(int keyCode) {
        canvas.keyPressed(keyCode);
    }

    /**
     * Pressing RIGHT or LEFT until dialogueId equals map only ends for maps 0 to 0x1b, since
     * keyPressed stops there. Each map change clears the box, which the assertion checks.
     */
    private void goToMap(int map) {
        while (GameState.dialogueId != map) {
            press(canvas.getKeyCode(GameState.dialogueId < map ? Canvas.RIGHT : Canvas.LEFT));
        }
        assertNull(canvas.message);
    }

    @Test
    public void theStoryPlaysFromTheKeysAndExitShowsThePrompt() throws InterruptedException {
        canvas = Phone.start().canvas;
        assertSame(canvas, Phone.current());
        // keyPressed only moves left while the map is above 0, so the map here must end at 0.
        press(canvas.getKeyCode(Canvas.LEFT));
        assertEquals(0, GameState.dialogueId);

        press(Canvas.KEY_NUM1);
        assertEquals(1, GameState.stage);
        ScrollableText box = canvas.message;
        assertTrue(box.lineCount > 2);
        // With more than two lines, scrolling goes 0 to 1 to 2, and UP brings it back to 1.
        press(canvas.getKeyCode(Canvas.DOWN));
        press(canvas.getKeyCode(Canvas.DOWN));
        press(canvas.getKeyCode(Canvas.UP));
        assertEquals(1, box.topLine);

        goToMap(6);
        // The # key on map 6 shows the taunt and calls setStage(0), which moves the stage from 1
        // to 2.
        press(Canvas.KEY_POUND);
        assertEquals(2, GameState.stage);
        goToMap(0);
        press(Canvas.KEY_NUM1);
        goToMap(0xb);
        press(Canvas.KEY_NUM0);
        assertEquals(4, GameState.stage);
        goToMap(0x10);
        press(Canvas.KEY_POUND);
        goToMap(0xb);
        press(Canvas.KEY_NUM0);
        // Two meetings with person 0 on map 0xb raise the stage to 7 and bring a second living
        // unit.
        press(Canvas.KEY_NUM0);
        assertEquals(7, GameState.stage);
        assertEquals(2, GameState.livingUnits);
        // The mage has joined: key 0 now gives the map's own line.
        press(Canvas.KEY_NUM0);
        assertTrue(canvas.message.text.startsWith("精灵士兵：你好"));
        goToMap(0x16);
        press(Canvas.KEY_NUM3);
        assertEquals(8, GameState.stage);
        goToMap(0x1b);
        // RIGHT on 0x1b, the highest map, leaves the map unchanged.
        press(canvas.getKeyCode(Canvas.RIGHT));
        assertEquals(0x1b, GameState.dialogueId);
        press(Canvas.KEY_POUND);
        // After the boss of 0x1b is beaten, two meetings with person 1 give stage 11 and a third
        // unit, as GameStateTest traces with 10 then 11.
        press(Canvas.KEY_NUM1);
        press(Canvas.KEY_NUM1);
        assertEquals(11, GameState.stage);
        assertEquals(3, GameState.livingUnits);
        goToMap(0x16);
        press(Canvas.KEY_NUM3);
        assertTrue(Progress.questComplete);

        Phone.press("退出");
        assertEquals("精品游戏推荐", ((Form) Phone.current()).getTitle());
    }
}
