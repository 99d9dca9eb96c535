/*
 * Contract for a named operation that works on raw lists of paths and ops.
 */
package app.graphics.path;

import java.util.List;

public interface PathOperation {
    void transform(List paths, List ops);

    String getName();
}
