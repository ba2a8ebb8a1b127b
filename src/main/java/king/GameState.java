/*
 * Keeps the party, inventory and story progress for a game with up to three units. Almost all unit
 * and progress state is static, so every instance reads and writes the same arrays. The
 * constructor fills the equipment tables and then calls reset, which calls clearUnits, which
 * rebuilds unit 0 through initUnit. getDialogue returns story text and also moves stage forward,
 * adding units 1 and 2 at fixed stages. swapSlot changes stats incrementally as equipment changes,
 * and advanceTime adds experience that can call levelUp, which grows stats from unitGrowth.
 */
package king;

/**
 * 游戏状态
 */
public class GameState {
    public byte unitLevelA;
    public byte startPower;
    public byte startSpeed;
    public static byte flagA = 0;
    public static byte flagB = 1;
    public byte rowCount;
    public byte maxTurns;
    public byte bonusA;
    public byte bonusB;
    public byte bonusC;
    public byte bonusD;
    public byte[] slotOrder;
    public byte[] slotIndexes;
    public byte defaultCost;
    public byte turnPhase;
    public byte phaseFlag;
    public byte turnCounter;
    public byte actionCount;
    /**
     * Per-unit arrays are indexed 0 to 2 by unit and are static, so a reset through any instance
     * clears them for all.
     */
    public static short[] unitLevels = new short[3];
    public static short[] unitDefense = new short[3];
    public static short[] unitSpeed = new short[3];
    public static short[] unitAttack = new short[3];
    public static int[] unitExp = new int[3];
    public static short[] unitHp = new short[3];
    public static short[] unitMaxHp = new short[3];
    public static int[] unitExpNeeded = new int[3];
    public static short[] unitMp = new short[3];
    public static short[] unitMaxMp = new short[3];
    public static short[] unitSkillPoints = new short[3];
    public static byte[] unitWeaponSlot = new byte[3];
    public static byte[] unitArmorSlot = new byte[3];
    /**
     * unitLevelFlags[unit][i] holds level / 10 >= i, so flag 0 is set from level 0, flag 1 from
     * level 10 and flag 2 from level 20.
     */
    public static boolean[][] unitLevelFlags = new boolean[3][3];
    public static byte[] unitMoveFlag = new byte[3];
    /**
     * A negative entry marks an empty slot. swapSlot reads the item index as value % 10. It writes
     * a removed weapon back as index + 10 + unit * 10 and a removed armor as index + 40, so unit 1
     * taking off weapon 2 stores 22.
     */
    public static byte[] itemSlots = new byte[21];
    public String[] messageTexts;
    public byte[][] weaponStats;
    public int[] expTable;
    public byte[][] armorStats;
    public int[] goldTable;
    public static byte[] unusedBytes;
    public byte startStrength;
    public byte startDefense;
    public byte startNone;
    public byte startTwo;
    public byte startThree;
    public byte startFour;
    public byte startFive;
    public static byte livingUnits;
    public short startGold;
    public static int gold;
    public static byte dialogueId;
    public static short initialHp;
    public static short initialMp;
    public static byte stage;
    public static byte[] unitActive = new byte[3];
    public static short minGold;
    public String[] dialogueLines;
    /**
     * Columns are hp, max mp, defense, speed and attack gained per level, one row per unit.
     * unitBaseStats uses the same column order for the level-1 values in initUnit.
     */
    public static byte[][] unitGrowth = {{5, 3, 2, 2, 1}, {3, 6, 1, 1, 1}, {4, 4, 2, 1, 2}};
    public static byte[][] unitBaseStats = {{50, 25, 18, 15, 14}, {38, 62, 12, 14, 15}, {45, 40, 16, 12, 16}};
    public static short[][] unitStatTable = {{10, 250, 39, 52, 46}, {20, 400, 65, 85, 81}, {30, 430, 110, 134, 86}};

    public GameState() {
        unitLevelA = 0;
        startPower = 1;
        startSpeed = 2;
        rowCount = 21;
        maxTurns = 25;
        bonusA = 4;
        bonusB = 19;
        bonusC = 13;
        bonusD = 6;
        slotOrder = new byte[]{1, 0, 3, 2};
        slotIndexes = new byte[]{1, 2, 3, 4};
        defaultCost = 4;
        messageTexts = new String[3];
        // Rows are item indexes. Columns are hp, attack, defense and speed, as swapSlot and
        // initUnit apply them.
        weaponStats = new byte[][]{{0, 0, 3, 0}, {0, 0, 7, 0}, {0, 1, 9, 0}, {0, 1, 12, 0}, {0, 2, 14, 0}, {0, 2, 16, 0}, {0, 3, 18, 0}};
        expTable = new int[]{200, 800, 2000, 5000, 10000, 20000, 40000};
        // Same column order as weaponStats. Negative entries lower the stat while the armor is
        // worn.
        armorStats = new byte[][]{{3, 0, 0, 4}, {4, -1, 2, 6}, {6, -2, 2, 8}, {9, -1, 1, 10}, {6, 0, 2, 12}, {8, 0, 3, 15}, {10, -1, 5, 20}};
        goldTable = new int[]{200, 800, 2000, 5000, 10000, 20000, 40000};
        startStrength = 3;
        startDefense = 3;
        startTwo = 1;
        startThree = 2;
        startFour = 3;
        startFive = 4;
        startGold = 50;
        dialogueLines = null;
        // reset must run after the tables are built, because clearUnits calls initUnit, which
        // indexes weaponStats[0] and armorStats[0].
        this.reset();
    }

    public void reset() {
        dialogueId = 0;
        initialHp = 248;
        initialMp = 288;
        this.clearUnits();
        // The flag is cleared before Random.reseed runs, so later resets skip the reseed until
        // Flags.reseedPending is set again.
        if (Flags.reseedPending) {
            Flags.reseedPending = false;
            Random.reseed();
        }
        // livingUnits is recounted from unitActive instead of trusting the count from initUnit.
        // Right after clearUnits only unit 0 is active, so the result is 1.
        livingUnits = 0;
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 3; ++j) {
                // Unit 0 at level 1 gives 1 / 10 = 0, so only flag 0 is set.
                unitLevelFlags[i][j] = (unitLevels[i] / 10 >= j);
            }
            if (unitActive[i] >= 0) {
                ++livingUnits;
            }
        }
    }

    public void clearUnits() {
        int i;
        for (i = 0; i < 3; ++i) {
            unitActive[i] = -1;
            unitLevels[i] = 0;
            unitDefense[i] = 0;
            unitSpeed[i] = 0;
            unitAttack[i] = 0;
            unitExp[i] = 0;
            unitHp[i] = 0;
            unitMaxHp[i] = 0;
            unitExpNeeded[i] = 0;
            unitMp[i] = 0;
            unitMaxMp[i] = 0;
            unitSkillPoints[i] = 0;
            // -1 marks an empty equipment slot. swapSlot checks for it before subtracting the old
            // item's stats.
            unitWeaponSlot[i] = -1;
            unitArmorSlot[i] = -1;
            unitLevelFlags[0][i] = false;
            unitLevelFlags[1][i] = false;
            unitLevelFlags[2][i] = false;
        }

        for (i = 20; i >= 0; --i) {
            itemSlots[i] = -1;
        }

        // The fresh inventory holds item values 0 and 1 in the first two slots; all other slots
        // stay at -1.
        itemSlots[0] = 0;
        itemSlots[1] = 1;
        gold = 100;
        minGold = 10;
        livingUnits = 0;
        stage = 0;
        turnCounter = 1;
        phaseFlag = 0;
        turnPhase = 0;
        // initUnit is called after livingUnits is zeroed, so its increment leaves the count at 1.
        this.initUnit(0);
    }

    /**
     * Only dialogueId 0, 0xb and 0x16 load lines; any other id leaves dialogueLines null. Entries
     * inside the arrays can also be null, so callers must check each line.
     */
    public void loadDialogue() {
        this.dialogueLines = null;
        if (dialogueId == 0) {
            this.dialogueLines = new String[]{null, null, null, "小皮特：我也想去杀死那些蛮族，他们太可恶了。 ", "吉尔：我父亲就是在和蛮族的战斗中受伤了，野蛮人好可怕，呜呜。 ？ ", "希瑞斯：希望我丈夫能平安回来，不要出什么事。 ", "阿瓦娜：勇士，帮我们消灭外面的野蛮人吧。 ", null};
        } else if (dialogueId == 0xb) {
            this.dialogueLines = new String[]{"精灵士兵：你好，我的朋友，有什么事吗？ ", "人类士兵：对不起，我在执勤，可没空和你聊天。 ", "精灵士兵：那些可恶的蛮族...... ", "精灵士兵：艾尔文公主要我们与人类并肩作战。 ", "人类士兵：噢，抱歉！差点把你当成又一个不知死活来闯营地的蛮兵了。 ", "人类士兵：中土世界看来又要有一场大灾难了。 ", "人类士兵：欢迎来到营地，我们很久没有见过新的面孔了。 ", "人类士兵：要我再选一次，我绝不来这鬼地方，没办法，可恶的蛮族。 ", "人类士兵：勇敢的战斗，我的朋友！ ", "精灵士兵：邪恶的力量正在增长，我能感觉到。 ", "人类士兵：不要来烦我，这没你什么事。 ", "精灵士兵：陌生的人类，你从北方过来的吗？ "};
        } else if (dialogueId == 0x16) {
            this.dialogueLines = new String[]{"丽瑞：欢迎来到卡恩杜尔，需要的话你可以住在我们的旅店里。 ", null, null, null, "翰娜：你是北方来的游侠？那边是什么样子的？ ", "蒂娜尔：愿所有的人都能平安。 ", null, "波比：我爸爸是军人，他正在与那些蛮族战斗呢！ ", "丽萨：艾尔文姐姐是精灵公主，我希望我长大了和她一样美！ "};
        }

    }

    public void onTurnEnd(int turnCount, int eventTrigger) {
    }

    public void setStage(int index) {
        // Sets stage to 2, 5 or 9 for index 0, 1 or 2; any other index throws
        // ArrayIndexOutOfBoundsException. Each of these values is one that a getDialogue branch
        // then advances: 2 to 3, 5 to 6 and 9 to 10.
        stage = (new byte[]{2, 5, 9})[index];
    }

    /**
     * Returns null when no rule matches. eventType 0 only returns text and never changes stage;
     * eventType 1 and 2 can change stage. A full run goes 0 to 1 to 3 to 4 to 6 to 7 to 8 to 10 to
     * 11, with setStage supplying 2, 5 and 9 between these steps.
     */
    public String getDialogue(int mapId, int eventType, int npcIndex) {
        String text = null;
        if (eventType == 0) {
            if (mapId == 0) {
                if (stage == 0 && npcIndex == 0) {
                    text = "好像还有什么事没做！暂时还是呆在村子里吧！ ";
                }
            } else if (mapId == 1) {
                if (stage < 3 && npcIndex == 2) {
                    text = "智者还在等你的回复。 ";
                }
            } else if (mapId == 10) {
                if (npcIndex == 3 && stage < 7) {
                    text = "通往荒原的道路被鬼枯藤堵住了，还是先到别处看看吧。 ";
                }
            } else if (mapId == 0x15) {
                if (npcIndex == 2 && stage < 8) {
                    text = "甘德夫：艾尔文就在村子里，我们还是先和她回合吧。 ";
                }
            }
        } else if (eventType == 1) {
            if (mapId == 0) {
                if (npcIndex != 1 && stage == 0) {
                    text = "智者大人正在村子东北处的房子前等你！ ";
                } else if (npcIndex == 1 && stage < 2) {
                    stage = 1;
                    text = "智者：阿莱贡，凶残的蛮族已在村外住扎了一个营地，想要一举将我们全部杀死。绝不能让他们得逞，你这就去他们的营地，杀他们个措手不及。与敌人战斗时1、4、7键攻击敌人，2键切换上排与中排的位置，8键切换中排与下排的位置，3、6、9键可以使用药水治疗。就这些了，快去吧！ ";
                } else if (npcIndex == 1 && stage >= 2) {
                    // Only stage 2 advances to 3; later stages replay the same text and leave
                    // stage unchanged.
                    if (stage == 2) {
                        stage = 3;
                    }

                    text = "智者：消灭了这帮蛮族，西达尔终于安宁了，可我还有更加重要的使命交给你。听我慢慢跟你说，远古战争的胜利本该是我们人类的荣耀，可是事与愿违，命运的安排将我们放逐到这遥远的北方，西达尔已是我们最后的村落。勇敢的年轻人，往南方去，找会我们失去的荣耀。带上这封信，交给森林南方的远征营中的法师甘德夫，他会指引你以后的道路，去吧！我的孩子。 ";
                }
            } else if (mapId == 0x16) {
                // Any stage up to 8 is pulled to 8, so stage 7 advances and stage 8 repeats.
                // Stages 9 and 10 match neither branch and return null.
                if (npcIndex == 3 && stage <= 8) {
                    stage = 8;
                    text = "卡恩杜尔镇镇长：甘德夫，不久前一伙蛮族士兵杀入镇中，将艾尔文给带走了，现在可能被关在了蛮族的基地中，可能是蛮族统领灰格尔要从她那儿获得情报，我们士兵缺乏，没法救她，必须闯入他们的基地把她救回来。东南方不远就是他们的基地，快去吧，把公主平安的带回来。 ";
                } else if (npcIndex == 3 && stage >= 11) {
                    Progress.questComplete = true;
                    text = "卡恩杜尔镇镇长：艾尔文回来我就放心了，看来你们有重要的事情要办，我就不打扰了。";
                }
            }

            // This chain is separate from the one above and ignores stage, so npcIndex 0x64 on
            // these maps always gets its line.
            if (mapId == 6) {
                if (npcIndex == 0x64) {
                    text = "蛮族营长：可恶的人类，居然到我的营地来捣乱！不想活了吧你！ ";
                }
            } else if (mapId == 0x10) {
                if (npcIndex == 0x64) {
                    text = "首领科卡尔：哼哼！可怜的人类，你有什么资格站在我面前，北方是我们的天下！不是让你们人类来这里游玩的，滚回去吧，不然只有死路一条！ ";
                }
            } else if (mapId == 0x1b) {
                if (npcIndex == 0x64) {
                    text = "统领灰格尔：甘德夫，好久不见啊，上次那一战输给了你，这次带来一个不起眼的人类，哼哼哼…… 难不成你想要把我们可爱的公主带走？别忘了，这可是我的地盘，接下来的废话我就不多说了，放马过来吧！";
                }
            }
        } else if (eventType == 2) {
            if (mapId == 0xb) {
                // Stage 3 moves to 4 here. The else-if order means one call advances at most one
                // step, so stage 5 needs two calls to reach 7.
                if (npcIndex == 0 && stage <= 4) {
                    stage = 4;
                    text = "甘德夫：让我看看这信…… 噢！原来你就是阿莱贡，这真是我的荣幸啊。我想你也看到了，现在北方的蛮族越来越猖狂，我们需要你的帮助击败他们。这里东北方的山脚下有个洞穴，那里聚集了不少敌人，你稍作休整，然后去那儿把他们消灭掉，特别注意他们的首领科卡尔。为了人类的荣耀！就看你的了，阿拉贡! ";
                } else if (npcIndex == 0 && stage == 5) {
                    stage = 6;
                    text = "甘德夫：太好了，你终于消灭了这些野蛮人，现在我们一起出发去卡恩杜尔吧，艾尔文会在那里与我们会合。";
                } else if (npcIndex == 0 && stage == 6) {
                    stage = 7;
                    // initUnit(1) copies unit 0's current level, so the new unit joins at the
                    // party's level.
                    this.initUnit(1);
                    // npcIndex is 0 in this branch, so entry 0 of TilePassability.passable is set.
                    TilePassability.passable[npcIndex] = true;
                    text = "（甘德夫加入队伍。） ";
                }
            } else if (mapId == 0x1b) {
                if (npcIndex == 1 && stage == 9) {
                    stage = 10;
                    text = "艾尔文：谢谢你们及时赶来，我们竟快离开这里吧！……咦！这……这不是阿莱贡！国王终究要回来带领他的王国与邪恶作战了，很荣欣见到你。甘德夫，不好的事情发生了，据精灵从魔都传来的消息，魔王索隆似乎察觉到魔戒再次现身，但不知道具体在何处，索隆正在要他的戒灵爪牙在福尔斯特镇那边活动，我们得去那边查个究竟。 ";
                } else if (npcIndex == 1 && stage == 10) {
                    // Unit 2 joins the same way as unit 1, and entry 1 of TilePassability.passable
                    // is set because npcIndex is 1.
                    this.initUnit(2);
                    TilePassability.passable[npcIndex] = true;
                    stage = 11;
                    text = "艾尔文：现在先回到卡恩杜尔，我休整一下与你们一同前去。（艾尔文加入队伍。） ";
                }
            }
        }

        return text;
    }

    // Swaps the unit's weapon or armor with the item in the given slot; the old item goes back into that slot.
    public void swapSlot(boolean isWeapon, int unit, int slot) {
        byte oldItem;
        byte newItem;
        if (isWeapon) {
            oldItem = unitWeaponSlot[unit];
            // In Java, -1 % 10 is -1, so an empty slot yields newItem -1 and the unit ends up
            // unequipped.
            newItem = (byte) (itemSlots[slot] % 10);
            if (oldItem != -1) {
                // The old item's stats come off before the new item's are added, so the totals
                // only reflect what is worn now.
                unitHp[unit] -= weaponStats[oldItem][0];
                unitAttack[unit] -= weaponStats[oldItem][1];
                unitDefense[unit] -= weaponStats[oldItem][2];
                unitSpeed[unit] -= weaponStats[oldItem][3];
                itemSlots[slot] = (byte) (oldItem + 10 + unit * 10);
            } else {
                itemSlots[slot] = -1;
            }

            if (newItem != -1) {
                unitHp[unit] += weaponStats[newItem][0];
                unitAttack[unit] += weaponStats[newItem][1];
                unitDefense[unit] += weaponStats[newItem][2];
                unitSpeed[unit] += weaponStats[newItem][3];
                unitWeaponSlot[unit] = newItem;
            } else {
                unitWeaponSlot[unit] = -1;
            }
        } else {
            oldItem = unitArmorSlot[unit];
            newItem = (byte) (itemSlots[slot] % 10);
            if (oldItem >= 0) {
                unitHp[unit] -= armorStats[oldItem][0];
                unitAttack[unit] -= armorStats[oldItem][1];
                unitDefense[unit] -= armorStats[oldItem][2];
                unitSpeed[unit] -= armorStats[oldItem][3];
                // Unlike weapons, armor is encoded without the unit, so armor 5 always returns as
                // 45.
                itemSlots[slot] = (byte) (oldItem + 40);
            } else {
                itemSlots[slot] = -1;
            }

            if (newItem >= 0) {
                unitHp[unit] += armorStats[newItem][0];
                unitAttack[unit] += armorStats[newItem][1];
                unitDefense[unit] += armorStats[newItem][2];
                unitSpeed[unit] += armorStats[newItem][3];
                unitArmorSlot[unit] = newItem;
            } else {
                unitArmorSlot[unit] = -1;
            }
        }
    }

    /**
     * Returns the first negative slot among indexes 0 to 20, or -1 when all 21 are full.
     */
    public int findFreeSlot() {
        int slot = 0;

        do {
            if (itemSlots[slot] < 0) {
                return slot;
            }
        } while (++slot <= 20);

        return -1;
    }

    public void advanceTime(int expGain) {
        // Only indexes below livingUnits are visited, so units are expected to be active from
        // index 0 upward.
        for (int unit = 0; unit < livingUnits; ++unit) {
            if (unitActive[unit] >= 0) {
                if (unitMaxHp[unit] > 0) {
                    unitExp[unit] += expGain;
                    // Restores a tenth of max mp, capped at the maximum; with max mp 62, integer
                    // division adds 6.
                    unitMp[unit] += unitMaxMp[unit] / 10;
                    if (unitMp[unit] > unitMaxMp[unit]) {
                        unitMp[unit] = unitMaxMp[unit];
                    }
                } else {
                    // A unit whose max hp is 0 or less gets max hp 1 and gains no exp on this
                    // call.
                    unitMaxHp[unit] = 1;
                }

                // At most one level is gained per call, even when exp passes several thresholds.
                if (unitExp[unit] >= unitExpNeeded[unit]) {
                    this.levelUp(unit);
                }
            }
        }

    }

    public void addGold(int amount) {
        gold += amount;
    }

    public void levelUp(int unit) {
        // At the cap, level is set back to 99 and exp is held one below the threshold, so stats
        // stop growing.
        if (++unitLevels[unit] > 99) {
            unitLevels[unit] = 99;
            unitExp[unit] = unitExpNeeded[unit] - 1;
        } else {
            // Extra exp carries over. The new threshold for level 2 is 10 * 1 * 2 + 50 * 1 + 100 =
            // 170; for level 1 the same formula gives 100, as in initUnit.
            unitExp[unit] -= unitExpNeeded[unit];
            unitExpNeeded[unit] = 10 * (unitLevels[unit] - 1) * unitLevels[unit] + 50 * (unitLevels[unit] - 1) + 100;
            unitSkillPoints[unit] += 3;
            // Max hp becomes the current hp plus growth, and mp is refilled to the new maximum.
            unitHp[unit] += unitGrowth[unit][0];
            unitMaxHp[unit] = unitHp[unit];
            unitMaxMp[unit] += unitGrowth[unit][1];
            unitMp[unit] = unitMaxMp[unit];
            unitDefense[unit] += unitGrowth[unit][2];
            unitSpeed[unit] += unitGrowth[unit][3];
            unitAttack[unit] += unitGrowth[unit][4];

            for (int i = 0; i < 3; ++i) {
                unitLevelFlags[unit][i] = unitLevels[unit] / 10 >= i;
            }

            // Progress.leveledUnit is set only on a real level gain, not when the level is capped.
            Progress.leveledUnit = unit;
        }

    }

    public short[] rollEvent() {
        short[] result = new short[2];
        result[0] = (short) Random.range(0, 4);
        // When result[0] is 0, the upper bound grows with dialogueId; for 0xb it is 10 * 12 = 120.
        // When result[0] is 2, result[1] stays 0 from the array default.
        if (result[0] == 0) {
            result[1] = (short) Random.range(1, 10 * (dialogueId + 1));
        }

        if (result[0] == 1) {
            result[1] = (short) Random.range(1, 5);
        }

        if (result[0] == 3 || result[0] == 4) {
            result[1] = (short) Random.range(0, 2);
        }

        return result;
    }

    public void initUnit(int unit) {
        // Each call adds one to livingUnits, with no check for a unit that is already active.
        unitActive[unit] = (byte) unit;
        ++livingUnits;
        unitWeaponSlot[unit] = 0;
        unitArmorSlot[unit] = 0;
        if (unit == 0) {
            unitLevels[unit] = 1;
        } else {
            // Units after the first take unit 0's level and get their growth for that many levels
            // at once.
            unitLevels[unit] = unitLevels[0];
        }

        // Unit 0 at level 1 with item 0 in both slots gets hp 50 + 0 + 3 = 53, defense 18 + 3 + 0
        // = 21, speed 15 + 0 + 4 = 19 and attack 14 + 0 + 0 = 14.
        unitHp[unit] = (short) (unitBaseStats[unit][0] + weaponStats[unitWeaponSlot[unit]][0] + armorStats[unitArmorSlot[unit]][0] + unitGrowth[unit][0] * (unitLevels[unit] - 1));
        // Max mp comes from base and growth only; equipment does not change it.
        unitMaxMp[unit] = (short) (unitBaseStats[unit][1] + unitGrowth[unit][1] * (unitLevels[unit] - 1));
        unitDefense[unit] = (short) (unitBaseStats[unit][2] + weaponStats[unitWeaponSlot[unit]][2] + armorStats[unitArmorSlot[unit]][2] + unitGrowth[unit][2] * (unitLevels[unit] - 1));
        unitSpeed[unit] = (short) (unitBaseStats[unit][3] + weaponStats[unitWeaponSlot[unit]][3] + armorStats[unitArmorSlot[unit]][3] + unitGrowth[unit][3] * (unitLevels[unit] - 1));
        unitAttack[unit] = (short) (unitBaseStats[unit][4] + weaponStats[unitWeaponSlot[unit]][1] + armorStats[unitArmorSlot[unit]][1] + unitGrowth[unit][4] * (unitLevels[unit] - 1));
        unitExpNeeded[unit] = 10 * (unitLevels[unit] - 1) * unitLevels[unit] + 50 * (unitLevels[unit] - 1) + 100;
        unitMaxHp[unit] = unitHp[unit];
        unitMp[unit] = unitMaxMp[unit];
        unitExp[unit] = 0;
        // Three skill points per level, matching the +3 that levelUp grants.
        unitSkillPoints[unit] = (short) (3 * unitLevels[unit]);
        unitMoveFlag[unit] = 0;
        for (int i = 0; i < 3; ++i) {
            unitLevelFlags[unit][i] = unitLevels[unit] / 10 >= i;
        }

    }
}
