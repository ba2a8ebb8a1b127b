package king;

/**
 * How far the player has come.
 */
public class Progress {
    /** Set when the chief of map 0x16 speaks after stage 11. */
    public static boolean questComplete = false;
    /** The unit that GameState.levelUp raised last. */
    public static int leveledUnit = 0;
}
