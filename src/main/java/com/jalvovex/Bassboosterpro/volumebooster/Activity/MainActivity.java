package com.jalvovex.Bassboosterpro.volumebooster.Activity;

import android.media.AudioManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.jalvovex.Bassboosterpro.R;
import com.jalvovex.Bassboosterpro.volumebooster.Model.Preset_Model;

import java.util.Arrays;
import java.util.List;

/**
 * The start: fills the presets and the audio manager that the fragments read, then shows the
 * Equalizer screen above the Spectrum screen.
 */
public class MainActivity extends FragmentActivity {

    public static List<Preset_Model> presets;
    public static AudioManager audioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Band levels in millibels for 60Hz, 230Hz, 910Hz, 3.6kHz and 14kHz. Custom stays last.
        presets = Arrays.asList(
                new Preset_Model("Normal", 300, 0, 0, 0, 300),
                new Preset_Model("Classical", 500, 300, -200, 400, 400),
                new Preset_Model("Dance", 600, 0, 200, 400, 100),
                new Preset_Model("Flat", 0, 0, 0, 0, 0),
                new Preset_Model("Folk", 300, 0, 0, 200, -100),
                new Preset_Model("Heavy Metal", 400, 100, 900, 300, 0),
                new Preset_Model("Hip Hop", 500, 300, 0, 100, 300),
                new Preset_Model("Jazz", 400, 200, -200, 200, 500),
                new Preset_Model("Pop", -100, 200, 500, 100, -200),
                new Preset_Model("Rock", 500, 300, -100, 300, 500),
                new Preset_Model("Custom", 0, 0, 0, 0, 0));
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
