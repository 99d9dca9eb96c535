package app.util.iterate;

import java.io.IOException;

public abstract class IterativeApply {
    /**
     * Applies {@code func} repeatedly; after each step the combiner yields the next input.
     * Stops when the combiner returns null or the iteration budget is used up, and returns
     * the last result of {@code func}.
     */
    public static Object iterate(
            int maxIterations,
            Object seed,
            ThrowingFunction func,
            Combiner combine)
            throws IOException {
        // With a budget of zero or less, func still runs exactly once and its result is returned
        // without calling the combiner.
        if (maxIterations < 1) {
            return func.apply(seed);
        }
        while (true) {
            Object next = func.apply(seed);
            // The combiner gets the old input and the new result; a null return ends the loop.
            seed = combine.combine(seed, next);
            // The budget counts calls to func: with maxIterations 3, func runs at most three
            // times.
            if (seed == null || --maxIterations < 1) {
                return next;
            }
        }
    }
}
