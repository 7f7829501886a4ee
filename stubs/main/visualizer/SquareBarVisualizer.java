package visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Stand-in for the outside library's view (see BaseVisualizer): density columns of square
 * blocks stacked from the bottom edge, gap pixels apart.
 */
public class SquareBarVisualizer extends BarVisualizer {

    int gap = 0;

    public SquareBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    @Override
    protected void drawCapture(Canvas canvas) {
        float step = getWidth() / (float) density;
        for (int i = 0; i < density; i++) {
            int blocks = (int) (level(i, density) * getHeight() / step);
            for (int b = 0; b < blocks; b++) {
                float bottom = getHeight() - b * step;
                canvas.drawRect(i * step, bottom - step + gap, (i + 1) * step - gap, bottom, paint);
            }
        }
    }
}
