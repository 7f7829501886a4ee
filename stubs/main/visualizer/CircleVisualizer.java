package visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Stand-in for the outside library's view (see BaseVisualizer): the waveform bent round a circle
 * in the middle, whose radius grows with radiusMultiplier, drawn strokeWidth wide.
 */
public class CircleVisualizer extends BaseVisualizer {

    float radiusMultiplier = 1f;

    public CircleVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setRadiusMultiplier(float radiusMultiplier) {
        this.radiusMultiplier = radiusMultiplier;
    }

    public void setStrokeWidth(int strokeWidth) {
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void drawCapture(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 8f * radiusMultiplier;
        Path path = new Path();
        for (int i = 0; i < bytes.length; i++) {
            double angle = 2 * Math.PI * i / bytes.length;
            float r = radius * (1 + ((bytes[i] & 0xff) - 128) / 256f);
            float x = getWidth() / 2f + r * (float) Math.cos(angle);
            float y = getHeight() / 2f + r * (float) Math.sin(angle);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
