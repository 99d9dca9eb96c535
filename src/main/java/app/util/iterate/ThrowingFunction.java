/*
 * One-argument function over Object whose application may throw IOException.
 */
package app.util.iterate;

import java.io.IOException;

public interface ThrowingFunction {
    Object apply(Object x) throws IOException;
}
