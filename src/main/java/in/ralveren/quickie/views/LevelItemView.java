/*
 * Shows its children only inside a triangle and ignores touches that start outside it. getTriangle
 * rebuilds the shape from the current width, height and alignment on every call, and both draw and
 * onTouchEvent use it, so the drawn and touchable areas always match.
 */
package in.ralveren.quickie.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

@SuppressWarnings("unused")
public class LevelItemView extends FrameLayout {

    /**
     * Decides where the triangle's base sits: LEFT puts the base on x = 0 with the apex at the
     * middle of the right edge, RIGHT mirrors it.
     */
    private TriangleAlignment triangleAlignment = TriangleAlignment.LEFT;

    public LevelItemView(Context context) {
        super(context);
    }

    public LevelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Sign-of-cross-product test against the three edges of the triangle.
    private boolean isPointInTriangle(Point point, Point a, Point b, Point c) {
        final int dx = point.x - a.x;
        final int dy = point.y - a.y;
        final boolean side1 = ((b.x - a.x) * dy - (b.y - a.y) * dx) > 0;
        final boolean side2 = (dy * (c.x - a.x) - dx * (c.y - a.y)) > 0;
        final boolean side3 = ((c.x - b.x) * (point.y - b.y) - (c.y - b.y) * (point.x - b.x)) > 0;
        // Example for a 100 by 100 LEFT view and point (10, 50): side1 is false (-1020), side2
        // true (4590), side3 false (-4590), so the point counts as inside.
        return (side2 != side1) && (side3 == side1);
    }

    private Point[] getTriangle() {
        final boolean left = triangleAlignment == TriangleAlignment.LEFT;
        return new Point[]{new Point(left ? 0 : getWidth(), -1),
                new Point(left ? 0 : getWidth(), getHeight() + 1),
                new Point(left ? getWidth() : 0, getHeight() / 2)};
    }

    @Override
    public void draw(Canvas canvas) {
        Path clipTri = new Path();
        Point[] trianglePoints = getTriangle();
        clipTri.moveTo(trianglePoints[0].x, trianglePoints[0].y);
        clipTri.lineTo(trianglePoints[1].x, trianglePoints[1].y);
        clipTri.lineTo(trianglePoints[2].x, trianglePoints[2].y);
        clipTri.close();
        // Saving before clipping and restoring afterwards keeps the triangle clip off anything
        // drawn later on the same canvas.
        canvas.save();
        canvas.clipPath(clipTri);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Point point = new Point((int) event.getX(), (int) event.getY());
            Point[] trianglePoints = getTriangle();
            if (!isPointInTriangle(point, trianglePoints[0], trianglePoints[1], trianglePoints[2])) {
                // Declining the down event means the rest of that gesture is not delivered here,
                // so it can reach views underneath.
                return false;
            }
        }

        return super.onTouchEvent(event);
    }

    public void setTriangleAlignment(TriangleAlignment value) {
        triangleAlignment = value;
    }
}
