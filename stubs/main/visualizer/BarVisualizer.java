package visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Stand-in for the outside library's view (see BaseVisualizer): density bars rising from the
 * bottom edge.
 */
public class BarVisualizer extends BaseVisualizer {

    int density = 50;

    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDensity(int density) {
        this.density = density;
    }

    @Override
    protected void drawCapture(Canvas canvas) {
        float barWidth = getWidth() / (float) density;
        for (int i = 0; i < density; i++) {
            float top = getHeight() * (1 - level(i, density));
            canvas.drawRect(i * barWidth, top, (i + 0.8f) * barWidth, getHeight(), paint);
        }
    }
}
