/*
 * Checks the spectrum screen's one-at-a-time paging through visualizerIds. Exactly one visualizer
 * is VISIBLE and the rest are GONE, and the left and right buttons step the index, each button
 * hidden at its own end. A fresh activity per test starts each case at index 0.
 */
package com.jalvovex.Bassboosterpro.volumebooster.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.jalvovex.Bassboosterpro.R;
import com.jalvovex.Bassboosterpro.volumebooster.Activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SpectrumFragmentTest {

    Spectrum_Fragment fragment;

    @Before
    public void open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (Spectrum_Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.spectrum);
    }

    /**
     * index names the one view expected to be VISIBLE; left and right are the expected View
     * visibility constants for the two buttons.
     */
    void assertShown(int index, int left, int right) {
        for (int i = 0; i < fragment.visualizerIds.length; i++) {
            assertEquals(i == index ? View.VISIBLE : View.GONE,
                    fragment.getView().findViewById(fragment.visualizerIds[i]).getVisibility());
        }
        assertEquals(left, fragment.binding.left.getVisibility());
        assertEquals(right, fragment.binding.right.getVisibility());
    }

    @Test
    public void opensOnBarVisualizer() {
        assertShown(0, View.GONE, View.VISIBLE);
    }

    @Test
    public void rightStepsToLastVisualizer() {
        for (int i = 1; i < 6; i++) {
            fragment.binding.right.performClick();
            assertShown(i, View.VISIBLE, View.VISIBLE);
        }
        // This press reaches index 6, the last, so right hides while left stays shown.
        fragment.binding.right.performClick();
        assertShown(6, View.VISIBLE, View.GONE);
    }

    @Test
    public void leftStepsBackToFirstVisualizer() {
        for (int i = 0; i < 6; i++) {
            fragment.binding.right.performClick();
        }
        for (int i = 5; i > 0; i--) {
            fragment.binding.left.performClick();
            assertShown(i, View.VISIBLE, View.VISIBLE);
        }
        // Back at index 0, left hides again while right stays shown.
        fragment.binding.left.performClick();
        assertShown(0, View.GONE, View.VISIBLE);
    }

    /**
     * Detaching destroys the view, and the shown visualizer's visualizer field must then be null.
     * Reattaching builds a fresh view whose index restarts at 0, so one press lands on 1 rather
     * than 2.
     */
    @Test
    public void newViewStartsAtFirst() {
        fragment.binding.right.performClick();
        // The old view is kept so it can still be inspected after the detach replaces the binding.
        Object shown = fragment.binding.CircleBarVisualizer;
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
        assertNull(ReflectionHelpers.getField(shown, "visualizer"));
        fragment.getParentFragmentManager().beginTransaction().attach(fragment).commitNow();
        fragment.binding.right.performClick();
        assertShown(1, View.VISIBLE, View.VISIBLE);
    }
}
