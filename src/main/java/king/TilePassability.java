package king;

/**
 * Indexed by person key 0 to 9: true once the story character with that key has joined the party
 * and no longer stands in the way.
 */
public class TilePassability {
    public static boolean[] passable = new boolean[10];
}
