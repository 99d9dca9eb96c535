/*
 * Merges the Flow and PathOperation contracts into one type, adding nothing.
 */
package app.graphics.path;

import flow.Flow;

public interface CombinedOperation extends Flow, PathOperation {
}
