/*
 * Checks the equalizer screen under Robolectric. Each test builds MainActivity, finds its
 * Equalizer_Fragment, and then works the switch, preset list and sliders as a user would. It then
 * reads back the fragment's fields, the audio effect's band levels and the stored preferences. The
 * effect reports five bands with levels in -1500..1500 mB, so a seek bar's progress is the level
 * plus 1500. Preferences persist between activities built within one test, and Robolectric resets
 * them between tests.
 */
package com.jalvovex.Bassboosterpro.volumebooster.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.jalvovex.Bassboosterpro.R;
import com.jalvovex.Bassboosterpro.volumebooster.Activity.MainActivity;
import com.jalvovex.Bassboosterpro.volumebooster.Adapter.Preset_Adapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EqualizerFragmentTest {

    /**
     * Index of Custom, the last of the eleven presets that MainActivity builds.
     */
    static final int CUSTOM = 10;
    Equalizer_Fragment fragment;

    @Before
    public void open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (Equalizer_Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.equalizer);
    }

    /**
     * Each level is checked twice: on the effect, and on its seek bar, whose progress is the
     * millibel level shifted by 1500 so that -1500 maps to 0.
     */
    void assertLevels(int... levels) {
        for (int band = 0; band < 5; band++) {
            assertEquals(levels[band], fragment.equalizer.getBandLevel((short) band));
            assertEquals(levels[band] + 1500, fragment.bandSeekBars[band].getProgress());
        }
    }

    /**
     * Scrolling and then idling the main looper for 100 ms lets the RecyclerView lay out the row.
     * Without that, findViewHolderForAdapterPosition returns null for a row that is not on screen.
     */
    void tapPreset(int position) {
        fragment.binding.presetrclv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        fragment.binding.presetrclv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * On and off must agree in four places: the fragment flag, the effect, the stored eqswitch key
     * and the switch image. Every seek bar's enabled state must match as well.
     */
    void assertSwitchedOn(boolean on) {
        assertEquals(on, fragment.eqEnabled);
        assertEquals(on, fragment.equalizer.getEnabled());
        assertEquals(on, fragment.prefs.getBoolean("eqswitch"));
        assertEquals(on ? R.drawable.toggle_on : R.drawable.toggle_off,
                shadowOf(fragment.binding.switchEnable.getDrawable()).getCreatedFromResId());
        for (SeekBar seekBar : fragment.bandSeekBars) {
            assertEquals(on, seekBar.isEnabled());
        }
    }

    @Test
    public void openAppliesFirstPreset() {
        assertEquals(5, fragment.bandCount);
        assertLevels(300, 0, 0, 0, 300);
        assertEquals(0, Preset_Adapter.pos);
        assertEquals(50, fragment.prefs.getInt("slider4"));
        assertSwitchedOn(false);
    }

    @Test
    public void switchTurnsOnThenOff() {
        fragment.binding.switchEnable.performClick();
        assertSwitchedOn(true);
        fragment.binding.switchEnable.performClick();
        assertSwitchedOn(false);
        // The tag still reads on after switching off, so the tag does not track the state that
        // assertSwitchedOn checks.
        assertEquals("on", fragment.binding.switchEnable.getTag());
    }

    @Test
    public void presetPickSetsLevelsOnlyWhileOn() {
        fragment.binding.switchEnable.performClick();
        tapPreset(1);
        assertLevels(500, 300, -200, 400, 400);
        assertEquals(1, Preset_Adapter.pos);
        assertEquals(1, fragment.prefs.getInt("spinnerpos"));

        // Calling open() again builds a fresh activity and fragment in the same test, so the
        // preferences written above carry over.
        open();
        assertSwitchedOn(true);
        fragment.binding.switchEnable.performClick();
        tapPreset(2);
        assertLevels(300, 0, 0, 0, 300);
    }

    @Test
    public void customRestoresStoredSliders() {
        // Stored sliders are percentages, and the level is (percent - 50) * 30. So 10 gives -1200,
        // 50 gives 0 and 90 gives 1200, matching the assertLevels below.
        int[] percents = {10, 30, 50, 70, 90};
        for (int band = 0; band < 5; band++) {
            fragment.prefs.putInt("slider" + band, percents[band]);
        }
        fragment.binding.switchEnable.performClick();
        tapPreset(CUSTOM);
        assertLevels(-1200, -600, 0, 600, 1200);
        assertEquals(90, fragment.prefs.getInt("slider4"));
        assertEquals(CUSTOM, fragment.prefs.getInt("spinnerpos"));
    }

    @Test
    public void sliderDragSelectsCustom() {
        fragment.binding.switchEnable.performClick();
        SeekBar seekBar = fragment.bandSeekBars[2];
        long now = SystemClock.uptimeMillis();
        // A tap a quarter of the way across puts progress near a quarter of 3000, about 750, which
        // is level -750. The test asserts only below -500, which leaves room for the bar's
        // padding.
        float y = seekBar.getHeight() / 2f;
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seekBar.getWidth() / 4f, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, seekBar.getWidth() / 4f, y, 0));

        int level = seekBar.getProgress() - 1500;
        assertTrue(level < -500);
        assertLevels(300, 0, level, 0, 300);
        assertEquals(CUSTOM, Preset_Adapter.pos);
        assertEquals(CUSTOM, fragment.prefs.getInt("spinnerpos"));
        // The stored percent is level * 100 / 3000 + 50. For example, -750 gives -25 + 50 = 25,
        // with Java's integer division rounding toward zero.
        assertEquals(level * 100 / 3000 + 50, fragment.prefs.getInt("slider2"));
    }

    /**
     * Removing the fragment must release the effect, so the next call on it is expected to throw
     * IllegalStateException.
     */
    @Test(expected = IllegalStateException.class)
    public void leavingReleasesEqualizer() {
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        fragment.equalizer.getEnabled();
    }

    @Test
    public void disableEveryLocksControls() {
        // disableEvery is called directly and then the switch is tapped. Two toasts are expected
        // across the two steps, the latest carrying the message below, and the list, effect and
        // sliders all stay disabled.
        fragment.disableEvery();
        fragment.binding.switchEnable.performClick();

        assertEquals("Disable other Equalizers before enabling this", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(fragment.binding.presetrclv.isEnabled());
        assertFalse(fragment.equalizer.getEnabled());
        for (SeekBar seekBar : fragment.bandSeekBars) {
            assertFalse(seekBar.isEnabled());
        }
    }
}
