/*
 * Maps a view's bounds into the coordinate space of an ancestor ViewGroup. prepareMatrix walks
 * from the child up to that ancestor, building one matrix from each level's position, scroll
 * offset and own transform. offsetDescendantRect maps a rect through that matrix and rounds it,
 * and getDescendantRect starts from the child's own size. One Matrix and one RectF are reused per
 * thread through the ThreadLocals.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ViewRectUtils {

    public static final ThreadLocal<Matrix> matrixLocal = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectLocal = new ThreadLocal<>();

    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        ViewRectUtils.offsetDescendantRect(parent, descendant, out);
    }

    /**
     * Recursion stops at the given ancestor or at the first parent that is not a View; because
     * every step uses pre-operations, outer levels end up applied after inner ones.
     */
    public static void prepareMatrix(ViewParent parent, View child, Matrix matrix) {
        ViewParent p = child.getParent();
        if (p instanceof View && p != parent) {
            prepareMatrix(parent, (View)p, matrix);
            matrix.preTranslate(-((View)p).getScrollX(), -((View)p).getScrollY());
        }

        matrix.preTranslate(child.getLeft(), child.getTop());
        if (!child.getMatrix().isIdentity()) {
            matrix.preConcat(child.getMatrix());
        }
    }

    public static void offsetDescendantRect(ViewGroup parent, View child, Rect rect) {
        // The reused matrix must be reset, otherwise transforms from an earlier call would stack
        // onto this one.
        Matrix m = matrixLocal.get();
        if (m == null) {
            m = new Matrix();
            matrixLocal.set(m);
        } else {
            m.reset();
        }

        prepareMatrix(parent, child, m);

        RectF r = rectLocal.get();
        if (r == null) {
            r = new RectF();
            rectLocal.set(r);
        }
        r.set(rect);
        // mapRect yields the axis-aligned box enclosing the transformed rect, so a rotated child
        // gives a larger box; the rounding below truncates toward zero after adding 0.5, so -1.2
        // becomes 0.
        m.mapRect(r);

        // Round the mapped coordinates to the nearest integer
        rect.set((int) (r.left + 0.5f),
                (int) (r.top + 0.5f),
                (int) (r.right + 0.5f),
                (int) (r.bottom + 0.5f));
    }
}
