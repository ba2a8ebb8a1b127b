package king;

/**
 * Flags shared across the game.
 */
public class Flags {
    /**
     * Set at start, so the first new game reseeds the random numbers once. GameState.reset clears
     * it.
     */
    public static boolean reseedPending = true;
}
