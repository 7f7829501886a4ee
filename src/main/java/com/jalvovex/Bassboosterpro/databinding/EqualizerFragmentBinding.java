/*
 * Inflates the equalizer_fragment layout and looks up its header, on/off image, preset list and
 * five band seek bars once, so callers reach them as fields instead of repeated findViewById
 * calls. The constructor is private, so inflate is the only way to build one. It hands the
 * constructor the inflated root, which must be a LinearLayout or the cast fails with
 * ClassCastException.
 */
package com.jalvovex.Bassboosterpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvovex.Bassboosterpro.R;

/**
 * View binding for layout equalizer_fragment, written as the view binding generator would.
 */
public final class EqualizerFragmentBinding {

    private final LinearLayout rootView;
    public final FrameLayout mainHeader;
    public final ImageView switchEnable;
    public final RecyclerView presetrclv;
    public final SeekBar mySeekBar0;
    public final SeekBar mySeekBar1;
    public final SeekBar mySeekBar2;
    public final SeekBar mySeekBar3;
    public final SeekBar mySeekBar4;

    private EqualizerFragmentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup returns null if the layout has no view with that id. Nothing here checks for
        // that, so such a view fails only at its first use, as a NullPointerException.
        mainHeader = rootView.findViewById(R.id.mainHeader);
        switchEnable = rootView.findViewById(R.id.switchEnable);
        presetrclv = rootView.findViewById(R.id.presetrclv);
        mySeekBar0 = rootView.findViewById(R.id.mySeekBar0);
        mySeekBar1 = rootView.findViewById(R.id.mySeekBar1);
        mySeekBar2 = rootView.findViewById(R.id.mySeekBar2);
        mySeekBar3 = rootView.findViewById(R.id.mySeekBar3);
        mySeekBar4 = rootView.findViewById(R.id.mySeekBar4);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static EqualizerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still lets the inflater build layout params from
        // parent. The view is then added by hand below, and only when asked. With attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.equalizer_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new EqualizerFragmentBinding((LinearLayout) root);
    }
}
