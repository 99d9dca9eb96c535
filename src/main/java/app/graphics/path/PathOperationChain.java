/*
 * Collects PathStep objects in insertion order, then replays all of them onto one Path through
 * PathOps.apply, starting from the last added.
 */
package app.graphics.path;

import android.graphics.Path;

import geometry.PathOps;

import java.util.ArrayList;
import java.util.List;

public class PathOperationChain {

    private List operations = new ArrayList();

    void add(PathStep step) {
        operations.add(step);
    }

    public void apply(Path inPlace) {
        // Reverse loop: with steps A, B, C added, C is applied first.
        for (int i = operations.size() - 1; i >= 0; i--) {
            PathOps.apply(inPlace, (PathStep) operations.get(i));
        }
    }
}
