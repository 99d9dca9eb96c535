/*
 * PathOperation that draws onto a Canvas under a Matrix and maps a bounds rectangle through that
 * Matrix.
 */
package app.graphics.path;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface RenderOperation extends PathOperation {
    void draw(Canvas canvas, Matrix matrix, int count);

    void transformBounds(RectF boundsRect, Matrix matrix, boolean useStroke);
}
