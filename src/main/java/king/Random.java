package king;

/**
 * The game's random numbers.
 */
public class Random {
    private static java.util.Random random = new java.util.Random();

    /** Seeds the numbers from the clock. */
    public static void reseed() {
        random.setSeed(System.currentTimeMillis());
    }

    /** Returns a number from min to max, both ends included. */
    public static int range(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
