/*
 * Package-private PathOperation that can also hand out an android.graphics.Path.
 */
package app.graphics.path;

import android.graphics.Path;

interface PathProvider extends PathOperation {
    Path getPath();
}
