package king;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game screen. The tile maps, sprites and battle screens are not in the sources, so this
 * canvas stands in for them with keys and plain text: LEFT and RIGHT change the map, 0 to 9 meet
 * person n on it, # meets its boss, and UP and DOWN scroll the message box.
 */
public class GameCanvas extends Canvas implements CommandListener {
    private BeKing midlet;
    private GameState state;
    private Command cmdExit = new Command("退出", Command.EXIT, 0);
    private Font font = Font.getDefaultFont();
    /** The message box, or null while the game has said nothing on this map. */
    public ScrollableText message = null;

    public GameCanvas(BeKing midlet) {
        this.midlet = midlet;
        state = new GameState();
        state.loadDialogue();
        addCommand(cmdExit);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == cmdExit) {
            midlet.exitApp();
        }
    }

    protected void paint(Graphics g) {
        int lineHeight = font.getHeight();
        int y = lineHeight;
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0x000000);
        g.setFont(font);
        g.drawString("地图 " + GameState.dialogueId + " 阶段 " + GameState.stage + " 金币 " + GameState.gold, 0, 0, Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < 3; ++i) {
            if (GameState.unitActive[i] >= 0) {
                g.drawString("Lv" + GameState.unitLevels[i] + " HP " + GameState.unitHp[i] + " MP " + GameState.unitMp[i], 0, y, Graphics.TOP | Graphics.LEFT);
                y += lineHeight;
            }
        }
        if (message != null) {
            message.draw(g, 0, 0);
        }
    }

    protected void keyPressed(int keyCode) {
        int map = GameState.dialogueId;
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            meet(map, keyCode - KEY_NUM0);
        } else if (keyCode == KEY_POUND) {
            String taunt = state.getDialogue(map, 1, 0x64);
            if (taunt != null) {
                show(taunt);
                // The battle is not rebuilt, so the boss counts as beaten.
                if (map == 6) {
                    state.setStage(0);
                } else if (map == 0x10) {
                    state.setStage(1);
                } else if (map == 0x1b) {
                    state.setStage(2);
                }
            }
        } else {
            int action = getGameAction(keyCode);
            if (message != null && action == UP) {
                message.scrollUp();
            } else if (message != null && action == DOWN) {
                message.scrollDown();
            } else if ((action == LEFT && map > 0) || (action == RIGHT && map < 0x1b)) {
                GameState.dialogueId = (byte) (action == LEFT ? map - 1 : map + 1);
                state.loadDialogue();
                message = null;
            }
        }
        repaint();
    }

    /** Shows what person n on this map says, if anything. */
    private void meet(int map, int n) {
        String text = state.getDialogue(map, 1, n);
        if (text == null && !TilePassability.passable[n]) {
            text = state.getDialogue(map, 2, n);
        }
        if (text == null) {
            text = state.getDialogue(map, 0, n);
        }
        if (text == null && state.dialogueLines != null && n < state.dialogueLines.length) {
            text = state.dialogueLines[n];
        }
        show(text);
    }

    /** Puts text in a new message box below the top line and the three unit lines. */
    private void show(String text) {
        int top = 4 * font.getHeight();
        if (text != null) {
            message = new ScrollableText(text, 0, top, getWidth(), getHeight() - top, 2, font);
        }
    }
}
