package visualizer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the outside library's view (see BaseVisualizer): the circle of bars, each bar
 * the mean of its two neighbours on either side, so the outline runs smooth.
 */
public class CircleBarVisualizerSmooth extends CircleBarVisualizer {

    public CircleBarVisualizerSmooth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float level(int i, int count) {
        float sum = 0;
        for (int n = i - 2; n <= i + 2; n++) {
            sum += super.level((n + count) % count, count);
        }
        return sum / 5;
    }
}
