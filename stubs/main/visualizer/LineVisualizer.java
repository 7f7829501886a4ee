package visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Stand-in for the outside library's view (see BaseVisualizer): the waveform as one line across
 * the view, strokeWidth wide (0 draws a hairline).
 */
public class LineVisualizer extends BaseVisualizer {

    public LineVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setStrokeWidth(int strokeWidth) {
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void drawCapture(Canvas canvas) {
        Path path = new Path();
        for (int i = 0; i < bytes.length; i++) {
            float y = getHeight() * (1 - (bytes[i] & 0xff) / 255f);
            if (i == 0) {
                path.moveTo(0, y);
            } else {
                path.lineTo(getWidth() * i / (float) (bytes.length - 1), y);
            }
        }
        canvas.drawPath(path, paint);
    }
}
