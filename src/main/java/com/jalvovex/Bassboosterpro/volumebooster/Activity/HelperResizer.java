package com.jalvovex.Bassboosterpro.volumebooster.Activity;

import android.view.View;
import android.view.ViewGroup;

/**
 * Scales sizes given for a 1080x1920 design to the screen in width and height.
 */
public class HelperResizer {

    public static int width;
    public static int height;

    /**
     * With sameRatio the height is scaled by the screen width too, so the view keeps its shape.
     */
    public static void setSize(View view, int w, int h, boolean sameRatio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width * w / 1080;
        params.height = sameRatio ? width * h / 1080 : height * h / 1920;
        view.setLayoutParams(params);
    }
}
