package visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Stand-in for the outside library's view (see BaseVisualizer): bars pointing outwards from a
 * circle in the middle.
 */
public class CircleBarVisualizer extends BaseVisualizer {

    static final int BARS = 90;

    public CircleBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawCapture(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        paint.setStrokeWidth((float) (Math.PI * radius / BARS));
        for (int i = 0; i < BARS; i++) {
            double angle = 2 * Math.PI * i / BARS;
            float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
            float outer = radius * (1 + level(i, BARS));
            canvas.drawLine(getWidth() / 2f + radius * cos, getHeight() / 2f + radius * sin,
                    getWidth() / 2f + outer * cos, getHeight() / 2f + outer * sin, paint);
        }
    }
}
