package visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Stand-in for the outside library's view (see BaseVisualizer): a middle line with density bars
 * reaching up and down from it.
 */
public class LineBarVisualizer extends BarVisualizer {

    public LineBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawCapture(Canvas canvas) {
        float barWidth = getWidth() / (float) density;
        float middle = getHeight() / 2f;
        canvas.drawLine(0, middle, getWidth(), middle, paint);
        for (int i = 0; i < density; i++) {
            float reach = middle * level(i, density);
            canvas.drawRect(i * barWidth, middle - reach, (i + 0.8f) * barWidth, middle + reach, paint);
        }
    }
}
