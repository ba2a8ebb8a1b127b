/*
 * Tests GameState through its static fields, which all tests share. Each test therefore starts
 * with new GameState() to get the starting values checked first. The tests cover story stages
 * reached through getDialogue and setStage, the dialogue loaded per map, equipment swaps,
 * experience and levels, and the ranges of rolled events.
 */
package king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameStateTest {

    private void assertStats(int hp, int defense, int speed, int attack) {
        assertEquals(hp, GameState.unitHp[0]);
        assertEquals(defense, GameState.unitDefense[0]);
        assertEquals(speed, GameState.unitSpeed[0]);
        assertEquals(attack, GameState.unitAttack[0]);
    }

    @Test
    public void aNewGameStartsWithOneEquippedUnit() {
        new GameState();
        assertFalse(Flags.reseedPending);
        assertStats(53, 21, 19, 14);
        assertEquals(25, GameState.unitMp[0]);
        assertEquals(100, GameState.unitExpNeeded[0]);
        assertEquals(100, GameState.gold);
        // Slot 2 holds -1, the empty mark that findFreeSlot later finds at index 2.
        assertEquals(0, GameState.itemSlots[0]);
        assertEquals(1, GameState.itemSlots[1]);
        assertEquals(-1, GameState.itemSlots[2]);
        assertEquals(1, GameState.livingUnits);
        assertEquals(-1, GameState.unitActive[1]);
    }

    @Test
    public void theStoryMovesThroughTheStagesAndUnitsJoin() {
        GameState game = new GameState();
        // Person 0 on map 0 says this line only before the sage's first talk. That talk moves the
        // stage to 1, and the same call then returns null.
        assertEquals("好像还有什么事没做！暂时还是呆在村子里吧！ ", game.getDialogue(0, 0, 0));
        assertTrue(game.getDialogue(0, 1, 1).startsWith("智者：阿莱贡"));
        assertEquals(1, GameState.stage);
        assertNull(game.getDialogue(0, 0, 0));
        // Beating the first boss with setStage(0) changes the sage's line and lifts the stage from
        // 1 to 3.
        game.setStage(0);
        assertTrue(game.getDialogue(0, 1, 1).startsWith("智者：消灭了"));
        assertEquals(3, GameState.stage);
        game.getDialogue(0xb, 2, 0);
        assertEquals(4, GameState.stage);
        game.setStage(1);
        game.getDialogue(0xb, 2, 0);
        assertEquals(6, GameState.stage);
        // Here the step from stage 6 to 7 follows a levelUp(0), and the unit that joins comes in
        // at level 2.
        game.levelUp(0);
        game.getDialogue(0xb, 2, 0);
        assertEquals(7, GameState.stage);
        assertEquals(1, GameState.unitActive[1]);
        assertEquals(2, GameState.unitLevels[1]);
        assertEquals(38 + 3 + 3, GameState.unitHp[1]);
        assertEquals(2, GameState.livingUnits);
        assertTrue(TilePassability.passable[0]);
        game.setStage(2);
        game.getDialogue(0x1b, 2, 1);
        assertEquals(10, GameState.stage);
        // A second talk with person 1 on map 0x1b moves the stage from 10 to 11 and marks key 1
        // passable.
        assertEquals("艾尔文：现在先回到卡恩杜尔，我休整一下与你们一同前去。（艾尔文加入队伍。） ", game.getDialogue(0x1b, 2, 1));
        assertEquals(11, GameState.stage);
        assertEquals(3, GameState.livingUnits);
        assertTrue(TilePassability.passable[1]);
        assertFalse(Progress.questComplete);
        // At stage 11, person 3 on map 0x16 sets questComplete.
        game.getDialogue(0x16, 1, 3);
        assertTrue(Progress.questComplete);
    }

    @Test
    public void loadDialogueKnowsThreeMaps() {
        GameState game = new GameState();
        // Uses the dialogueId that the new game set, which gives map 0 with 8 lines. Map 5 has no
        // lines, so dialogueLines becomes null.
        game.loadDialogue();
        assertEquals(8, game.dialogueLines.length);
        GameState.dialogueId = 0xb;
        game.loadDialogue();
        assertEquals(12, game.dialogueLines.length);
        GameState.dialogueId = 0x16;
        game.loadDialogue();
        assertEquals("丽瑞：欢迎来到卡恩杜尔，需要的话你可以住在我们的旅店里。 ", game.dialogueLines[0]);
        GameState.dialogueId = 5;
        game.loadDialogue();
        assertNull(game.dialogueLines);
    }

    @Test
    public void swappingEquipmentOnAndOffRestoresTheStats() {
        GameState game = new GameState();
        // With true, unit 0's equipped item swaps with empty slot 2. Defense falls from 21 to 18,
        // the unit is left with -1 and the slot holds 10.
        game.swapSlot(true, 0, 2);
        assertStats(53, 18, 19, 14);
        assertEquals(-1, GameState.unitWeaponSlot[0]);
        assertEquals(10, GameState.itemSlots[2]);
        game.swapSlot(true, 0, 2);
        assertStats(53, 21, 19, 14);
        assertEquals(-1, GameState.itemSlots[2]);

        // With false, slot 1 is swapped in: HP +1, defense +2, speed +2, attack -1.
        game.swapSlot(false, 0, 1);
        assertStats(54, 23, 21, 13);
        assertEquals(40, GameState.itemSlots[1]);
        // Swapping back restores all four stats, though the slot now holds 41, not the 1 it
        // started with.
        game.swapSlot(false, 0, 1);
        assertStats(53, 21, 19, 14);
        assertEquals(41, GameState.itemSlots[1]);

        assertEquals(2, game.findFreeSlot());
        // Filling indices 0 to 20 with 5 leaves findFreeSlot no empty slot to report.
        for (int i = 0; i < 21; i++) {
            GameState.itemSlots[i] = 5;
        }
        assertEquals(-1, game.findFreeSlot());
    }

    @Test
    public void enoughExperienceLevelsUpToTheCap() {
        GameState game = new GameState();
        Progress.leveledUnit = -1;
        // advanceTime adds experience to unit 0 here: 99 stays below the 100 needed, and one more
        // reaches it.
        game.advanceTime(99);
        assertEquals(1, GameState.unitLevels[0]);
        game.advanceTime(1);
        assertEquals(2, GameState.unitLevels[0]);
        assertEquals(0, GameState.unitExp[0]);
        assertEquals(170, GameState.unitExpNeeded[0]);
        // The level-up gives +5 HP, +2 defense, +2 speed, +1 attack, and 25 to 28 MP. The
        // threshold rises from 100 to 170, and leveledUnit changes from -1 to 0.
        assertStats(58, 23, 21, 15);
        assertEquals(58, GameState.unitMaxHp[0]);
        assertEquals(28, GameState.unitMp[0]);
        assertEquals(6, GameState.unitSkillPoints[0]);
        assertEquals(0, Progress.leveledUnit);

        // At level 99, levelUp changes neither the level nor the stats, and experience is set to
        // 169, one short of the 170 needed.
        GameState.unitLevels[0] = 99;
        game.levelUp(0);
        assertEquals(99, GameState.unitLevels[0]);
        assertEquals(169, GameState.unitExp[0]);
        assertStats(58, 23, 21, 15);
    }

    @Test
    public void rolledEventsStayInTheirRanges() {
        GameState game = new GameState();
        // Map 2 is set so that rollEvent rolls for that map. Each result holds a kind from 0 to 4
        // and an amount.
        GameState.dialogueId = 2;
        boolean[] seen = new boolean[5];
        for (int i = 0; i < 1000; i++) {
            short[] event = game.rollEvent();
            seen[event[0]] = true;
            // Kind 0 ranges from 1 to 30 and kind 1 from 1 to 5. Kind 2 is always 0, and kinds 3
            // and 4 range from 0 to 2.
            int most = (new int[]{30, 5, 0, 2, 2})[event[0]];
            int least = (event[0] < 2) ? 1 : 0;
            assertTrue(event[1] >= least && event[1] <= most);
        }
        // All five kinds must show up in 1000 rolls.
        for (int i = 0; i < 5; i++) {
            assertTrue(seen[i]);
        }
    }
}
