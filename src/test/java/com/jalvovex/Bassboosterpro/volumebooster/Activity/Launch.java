/*
 * Drives the real activity through all seven visualizer screens and captures each one as an image.
 * On each pass, the visible visualizer is fed a synthetic waveform through Robolectric's
 * ShadowVisualizer so its frame has data, then the decor view is drawn into a bitmap. The
 * visualizers are found as siblings of the right button, so the loop depends on that button and
 * the visualizers sharing one parent.
 */
package com.jalvovex.Bassboosterpro.volumebooster.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.audiofx.Visualizer;
import android.view.View;
import android.view.ViewGroup;

import com.jalvovex.Bassboosterpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;

import visualizer.BaseVisualizer;

/**
 * The start: launches MainActivity under Robolectric on a 1080x1920 phone screen, plays a tone
 * into the visualizer on show and saves the whole screen as target/screen-0.png, then presses the
 * spectrum screen's right button six times, saving target/screen-1.png .. screen-6.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Launch {

    /**
     * Each byte is 128 plus 120 times the product of two sines, so values span 8..248 around the
     * unsigned midpoint 128. The fast sin(0.3 i) carries the wave, and the slow sin(0.011 i)
     * swells and fades it across the capture.
     */
    static final ShadowVisualizer.VisualizerSource TONE = new ShadowVisualizer.VisualizerSource() {
        @Override
        public int getWaveForm(byte[] waveform) {
            for (int i = 0; i < waveform.length; i++) {
                waveform[i] = (byte) (128 + 120 * Math.sin(i * 0.3) * Math.sin(i * 0.011));
            }
            return Visualizer.SUCCESS;
        }
    };

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup views = (ViewGroup) activity.findViewById(R.id.right).getParent();
        for (int screen = 0; ; screen++) {
            for (int i = 0; i < views.getChildCount(); i++) {
                View view = views.getChildAt(i);
                // Only the visible visualizer is fed; hidden ones get no capture, and views such
                // as the buttons are skipped.
                if (view instanceof BaseVisualizer && view.getVisibility() == View.VISIBLE) {
                    // The view's field named visualizer is read by reflection to reach the effect
                    // it listens to. triggerDataCapture then delivers TONE's waveform to that
                    // effect's capture listener.
                    ShadowVisualizer visualizer = shadowOf((Visualizer) ReflectionHelpers.getField(view, "visualizer"));
                    visualizer.setSource(TONE);
                    visualizer.triggerDataCapture();
                }
            }
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the test's working directory. The target folder
            // must already exist, or FileOutputStream throws.
            try (FileOutputStream out = new FileOutputStream("target/screen-" + screen + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Six right presses reach the seventh and last visualizer, so the loop ends after
            // saving screen 6 without pressing again.
            if (screen == 6) {
                return;
            }
            activity.findViewById(R.id.right).performClick();
        }
    }
}
