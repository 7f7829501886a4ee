/*
 * Inflates the spectrum_fragment layout and looks up its seven visualizer views and its left and
 * right buttons once, exposing them as public final fields. Callers build it only through inflate,
 * which returns a binding rooted at the inflated FrameLayout. getRoot hands that root back for the
 * host to show.
 */
package com.jalvovex.Bassboosterpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.jalvovex.Bassboosterpro.R;

import visualizer.BarVisualizer;
import visualizer.CircleBarVisualizer;
import visualizer.CircleBarVisualizerSmooth;
import visualizer.CircleVisualizer;
import visualizer.LineBarVisualizer;
import visualizer.LineVisualizer;
import visualizer.SquareBarVisualizer;

/**
 * View binding for layout spectrum_fragment, written as the view binding generator would.
 */
public final class SpectrumFragmentBinding {

    private final FrameLayout rootView;
    public final BarVisualizer barvisulizer;
    /**
     * Six visualizer fields share their names with their classes. In an expression inside this
     * class, a bare name such as CircleBarVisualizer therefore means the field, not the type. The
     * declared field types still resolve through the imports.
     */
    public final CircleBarVisualizer CircleBarVisualizer;
    public final LineBarVisualizer LineBarVisualizer;
    public final CircleVisualizer CircleVisualizer;
    public final SquareBarVisualizer SquareBarVisualizer;
    public final LineVisualizer LineVisualizer;
    public final CircleBarVisualizerSmooth CircleBarVisualizerSmooth;
    public final Button left;
    public final Button right;

    private SpectrumFragmentBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id that is absent from the layout, and that null is
        // stored here without any check.
        barvisulizer = rootView.findViewById(R.id.barvisulizer);
        CircleBarVisualizer = rootView.findViewById(R.id.CircleBarVisualizer);
        LineBarVisualizer = rootView.findViewById(R.id.LineBarVisualizer);
        CircleVisualizer = rootView.findViewById(R.id.CircleVisualizer);
        SquareBarVisualizer = rootView.findViewById(R.id.SquareBarVisualizer);
        LineVisualizer = rootView.findViewById(R.id.LineVisualizer);
        CircleBarVisualizerSmooth = rootView.findViewById(R.id.CircleBarVisualizerSmooth);
        left = rootView.findViewById(R.id.left);
        right = rootView.findViewById(R.id.right);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static SpectrumFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // As in the equalizer binding, parent only supplies layout params during inflation. The
        // view is added to parent by hand when attachToParent is true, and a null parent then
        // throws.
        View root = inflater.inflate(R.layout.spectrum_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout's root to be a FrameLayout; any other root type fails here
        // with ClassCastException.
        return new SpectrumFragmentBinding((FrameLayout) root);
    }
}
