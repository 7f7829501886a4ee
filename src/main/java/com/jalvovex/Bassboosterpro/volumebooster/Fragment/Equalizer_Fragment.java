/*
 * Drives up to five bands of an Android Equalizer from five seek bars and a horizontal preset
 * list, and saves its state through SharePrefs. onCreateView builds the equalizer, reads its band
 * count and level range, and seeds the saved slider values from the current levels; updateUI then
 * applies the saved preset, the enable state and the slider positions. The last entry of
 * MainActivity.presets is the custom slot: its levels come from saved slider values (0 to 100)
 * rather than from the preset's five fields. Slider progress is treated as 0 to 3000 and mapped
 * linearly onto the band level range. The switch tag holds the state a click will switch to, so
 * "off" means the equalizer is currently on.
 */
package com.jalvovex.Bassboosterpro.volumebooster.Fragment;

import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvovex.Bassboosterpro.R;
import com.jalvovex.Bassboosterpro.databinding.EqualizerFragmentBinding;
import com.jalvovex.Bassboosterpro.volumebooster.Activity.HelperResizer;
import com.jalvovex.Bassboosterpro.volumebooster.Activity.MainActivity;
import com.jalvovex.Bassboosterpro.volumebooster.Adapter.Preset_Adapter;
import com.jalvovex.Bassboosterpro.volumebooster.Interface.Preset_Select;
import com.jalvovex.Bassboosterpro.volumebooster.Utils.SharePrefs;

public class Equalizer_Fragment extends Fragment implements SeekBar.OnSeekBarChangeListener, Preset_Select {

    EqualizerFragmentBinding binding;
    String logTag = "tag";
    Equalizer equalizer = null;
    int bandCount = 0;
    int minLevel = 0;
    /**
     * Placeholder range until onCreateView replaces both with getBandLevelRange; their difference
     * is the divisor in initialize and saveChanges.
     */
    int maxLevel = 100;
    /**
     * Index i is the seek bar for band i; bands beyond the fifth get no bar.
     */
    SeekBar[] bandSeekBars = new SeekBar[5];
    /**
     * Index into MainActivity.presets; the last index selects the custom slider values.
     */
    int selectedPreset = 0;
    /**
     * presetApplying stops saveChanges from overwriting stored slider values while the custom slot
     * is being restored; ready becomes true only after updateUI succeeds, and eqEnabled mirrors
     * the switch.
     */
    boolean presetApplying = false, eqEnabled, ready;
    Preset_Adapter presetAdapter;
    SharePrefs prefs;

    public Equalizer_Fragment() {
    }

    /**
     * Reads the saved preset index and switch flag, then sets every band either from that preset
     * or from the saved slider values.
     */
    public void applyChanges() {
        selectedPreset = prefs.getInt("spinnerpos");
        // The switch image and tag follow the saved "eqswitch" flag.
        binding.switchEnable.setImageResource(prefs.getBoolean("eqswitch") ? R.drawable.toggle_on : R.drawable.toggle_off);
        // The tag is the inverse of the flag because it names the next state; updateUI reads it to
        // decide whether to enable.
        binding.switchEnable.setTag(prefs.getBoolean("eqswitch") ? "off" : "on");
        if (selectedPreset != MainActivity.presets.size() - 1) {
            try {
                equalizer.setBandLevel((short) 0, (short) MainActivity.presets.get(selectedPreset).getOne());
                equalizer.setBandLevel((short) 1, (short) MainActivity.presets.get(selectedPreset).getTwo());
                equalizer.setBandLevel((short) 2, (short) MainActivity.presets.get(selectedPreset).getThree());
                equalizer.setBandLevel((short) 3, (short) MainActivity.presets.get(selectedPreset).getFoure());
                equalizer.setBandLevel((short) 4, (short) MainActivity.presets.get(selectedPreset).getFive());
            } catch (Throwable t) {
                t.printStackTrace();
                // Rethrown after printing so the catch around updateUI in onCreateView can fall
                // back to disableEvery.
                throw t;
            }
        } else {
            Log.d("TAG", "applyChanges: ");
            // Maps a stored 0–100 value onto the level range, e.g. range -1500..1500 and stored 75
            // gives -1500 + 3000*75/100 = 750.
            equalizer.setBandLevel((short) 0, (short) (minLevel + (maxLevel - minLevel) * prefs.getInt("slider0") / 100));
            equalizer.setBandLevel((short) 1, (short) (minLevel + (maxLevel - minLevel) * prefs.getInt("slider1") / 100));
            equalizer.setBandLevel((short) 2, (short) (minLevel + (maxLevel - minLevel) * prefs.getInt("slider2") / 100));
            equalizer.setBandLevel((short) 3, (short) (minLevel + (maxLevel - minLevel) * prefs.getInt("slider3") / 100));
            equalizer.setBandLevel((short) 4, (short) (minLevel + (maxLevel - minLevel) * prefs.getInt("slider4") / 100));
        }
    }

    /**
     * Clearing ready makes every later switch click come back here with the toast instead of
     * toggling.
     */
    public void disableEvery() {
        Toast.makeText(getContext(), "Disable other Equalizers before enabling this", Toast.LENGTH_LONG).show();
        binding.presetrclv.setEnabled(false);
        binding.switchEnable.setTag("off");
        ready = false;
        for (int i = 0; i < 5; i++) {
            bandSeekBars[i].setEnabled(false);
        }
        equalizer.setEnabled(false);
    }

    /**
     * Inverse of the slider mapping, e.g. level 750 over a range of 3000 gives 75000/3000 + 50 =
     * 75; the +50 offset matches applyChanges only when minLevel equals minus maxLevel. Resetting
     * "spinnerpos" to 0 means updateUI starts from the first preset.
     */
    public void initialize() {
        prefs.putInt("slider0", (equalizer.getBandLevel((short) 0) * 100) / (maxLevel - minLevel) + 50);
        prefs.putInt("slider1", (equalizer.getBandLevel((short) 1) * 100) / (maxLevel - minLevel) + 50);
        prefs.putInt("slider2", (equalizer.getBandLevel((short) 2) * 100) / (maxLevel - minLevel) + 50);
        prefs.putInt("slider3", (equalizer.getBandLevel((short) 3) * 100) / (maxLevel - minLevel) + 50);
        prefs.putInt("slider4", (equalizer.getBandLevel((short) 4) * 100) / (maxLevel - minLevel) + 50);
        prefs.putInt("spinnerpos", 0);
    }

    /**
     * Integer division truncates: 60000 gives "60Hz", 14000000 gives "14kHz", and anything under
     * 1000 gives an empty string.
     */
    public String milliHzToString(int milliHz) {
        if (milliHz < 1000) {
            return "";
        }
        if (milliHz < 1000000) {
            return (milliHz / 1000) + "Hz";
        }
        return (milliHz / 1000000) + "kHz";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = EqualizerFragmentBinding.inflate(inflater, container, false);
        HelperResizer.width = getResources().getDisplayMetrics().widthPixels;
        HelperResizer.height = getResources().getDisplayMetrics().heightPixels;
        HelperResizer.setSize(binding.mainHeader, 1080, 150, true);
        HelperResizer.setSize(binding.switchEnable, 105, 66, true);
        prefs = new SharePrefs(getContext());
        try {
            // Priority Integer.MAX_VALUE on audio session 0; if that constructor throws, a fresh
            // session id from MainActivity.audioManager is used instead.
            equalizer = new Equalizer(Integer.MAX_VALUE, 0);
        } catch (Exception e) {
            Log.d(logTag, "onCreateView: " + e.getMessage());
            equalizer = new Equalizer(Integer.MAX_VALUE, MainActivity.audioManager.generateAudioSessionId());
        }
        bandSeekBars[0] = binding.mySeekBar0;
        bandSeekBars[1] = binding.mySeekBar1;
        bandSeekBars[2] = binding.mySeekBar2;
        bandSeekBars[3] = binding.mySeekBar3;
        bandSeekBars[4] = binding.mySeekBar4;
        if (equalizer != null) {
            bandCount = equalizer.getNumberOfBands();
            short[] bandLevelRange = equalizer.getBandLevelRange();
            minLevel = bandLevelRange[0];
            maxLevel = bandLevelRange[1];
            // Only the first five bands get a listener, since only five seek bars exist.
            for (int i = 0; i < bandCount; i++) {
                if (i >= 5) {
                    break;
                }
                equalizer.getCenterFreq((short) i);
                bandSeekBars[i].setOnSeekBarChangeListener(this);
            }
            binding.presetrclv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            presetAdapter = new Preset_Adapter(getContext(), MainActivity.presets, this::presetclick);
            binding.presetrclv.setAdapter(presetAdapter);
            // Must run before updateUI so that applyChanges finds preset 0 and slider values taken
            // from the equalizer's current levels.
            initialize();
            try {
                updateUI();
                ready = true;
            } catch (Throwable th) {
                disableEvery();
                th.printStackTrace();
            }
            if (equalizer != null) {
                binding.switchEnable.setOnClickListener(view -> {
                    if (ready) {
                        if (binding.switchEnable.getTag().equals("on")) {
                            binding.presetrclv.suppressLayout(false);
                            eqEnabled = true;
                            equalizer.setEnabled(true);
                            // Called after eqEnabled changes, so "eqswitch" stores the new state.
                            saveChanges();
                            for (int i = 0; i < 5; i++) {
                                bandSeekBars[i].setEnabled(true);
                            }
                            binding.switchEnable.setImageResource(R.drawable.toggle_on);
                            binding.switchEnable.setTag("off");
                        } else {
                            binding.presetrclv.suppressLayout(true);
                            eqEnabled = false;
                            equalizer.setEnabled(false);
                            saveChanges();
                            for (int i = 0; i < 5; i++) {
                                bandSeekBars[i].setEnabled(false);
                            }
                            binding.switchEnable.setImageResource(R.drawable.toggle_off);
                            binding.switchEnable.setTag("on");
                        }
                    } else {
                        disableEvery();
                    }
                });
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            if (equalizer != null) {
                if (ready) {
                    // Example with range -1500..1500: progress 2250 gives -1500 + 3000*2250/3000 =
                    // 750. The loop finds which band the bar belongs to; bars past bandCount
                    // change nothing.
                    int level = minLevel + ((maxLevel - minLevel) * progress) / 3000;
                    for (int i = 0; i < bandCount; i++) {
                        if (bandSeekBars[i] == seekBar) {
                            equalizer.setBandLevel((short) i, (short) level);
                            saveChanges();
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // On failure the equalizer is released and rebuilt as in onCreateView, its enabled
            // state restored, and every band reapplied from its bar's current progress.
            equalizer.setEnabled(false);
            equalizer.release();
            try {
                equalizer = new Equalizer(Integer.MAX_VALUE, 0);
            } catch (Exception eq) {
                Log.d(logTag, "onCreateView: " + eq.getMessage());
                equalizer = new Equalizer(Integer.MAX_VALUE, MainActivity.audioManager.generateAudioSessionId());
            }
            equalizer.setEnabled(eqEnabled);
            for (int i = 0; i < Math.min(bandCount, 5); i++) {
                equalizer.setBandLevel((short) i, (short) (minLevel + ((maxLevel - minLevel) * bandSeekBars[i].getProgress()) / 3000));
            }
            saveChanges();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Touching any bar moves the selection to the custom slot in the adapter, list and
        // selectedPreset, so later saveChanges calls store slider values.
        Preset_Adapter.pos = MainActivity.presets.size() - 1;
        presetAdapter.notifyDataSetChanged();
        binding.presetrclv.getLayoutManager().scrollToPosition(MainActivity.presets.size() - 1);
        selectedPreset = MainActivity.presets.size() - 1;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void presetclick(int position) {
        // Preset taps do nothing while the equalizer is switched off.
        if (!eqEnabled) {
            return;
        }
        if (position < MainActivity.presets.size() - 1) {
            try {
                setBandLevels(position);
            } catch (Throwable th) {
                equalizer.release();
                try {
                    equalizer = new Equalizer(Integer.MAX_VALUE, 0);
                } catch (Exception e) {
                    equalizer = new Equalizer(Integer.MAX_VALUE, MainActivity.audioManager.generateAudioSessionId());
                }
                equalizer.setEnabled(true);
                Log.d(logTag, "presetclick: " + equalizer.getProperties());
                setBandLevels(position);
            }
        } else {
            // For the custom slot, presetApplying keeps saveChanges, including the calls fired by
            // updateSliders through onProgressChanged, from overwriting the stored slider values
            // before applyChanges restores levels from them.
            presetApplying = true;
            selectedPreset = position;
            saveChanges();
            applyChanges();
            updateSliders();
            presetApplying = false;
        }
    }

    /**
     * Always stores the switch and preset index; slider values are stored only for the custom slot
     * and never while it is being restored.
     */
    public void saveChanges() {
        prefs.putBoolean("eqswitch", eqEnabled);
        prefs.putInt("spinnerpos", selectedPreset);
        if (selectedPreset != MainActivity.presets.size() - 1 || presetApplying) {
            return;
        }
        Log.d(logTag, "saveChanges: ");
        prefs.putInt("slider0", (equalizer.getBandLevel((short) 0) * 100) / (maxLevel - minLevel) + 50);
        prefs.putInt("slider1", (equalizer.getBandLevel((short) 1) * 100) / (maxLevel - minLevel) + 50);
        prefs.putInt("slider2", (equalizer.getBandLevel((short) 2) * 100) / (maxLevel - minLevel) + 50);
        prefs.putInt("slider3", (equalizer.getBandLevel((short) 3) * 100) / (maxLevel - minLevel) + 50);
        prefs.putInt("slider4", (equalizer.getBandLevel((short) 4) * 100) / (maxLevel - minLevel) + 50);
    }

    /**
     * After setting the preset's levels, updateSliders moves the bars, and each move re-applies a
     * level derived from progress through onProgressChanged.
     */
    public void setBandLevels(int position) {
        equalizer.setBandLevel((short) 0, (short) MainActivity.presets.get(position).getOne());
        equalizer.setBandLevel((short) 1, (short) MainActivity.presets.get(position).getTwo());
        equalizer.setBandLevel((short) 2, (short) MainActivity.presets.get(position).getThree());
        equalizer.setBandLevel((short) 3, (short) MainActivity.presets.get(position).getFoure());
        equalizer.setBandLevel((short) 4, (short) MainActivity.presets.get(position).getFive());
        selectedPreset = position;
        updateSliders();
        saveChanges();
    }

    public void updateSliders() {
        if (selectedPreset != MainActivity.presets.size() - 1) {
            // Preset levels are offset by 1500 into progress, so level 0 puts the bar at 1500, the
            // middle of 0..3000.
            bandSeekBars[0].setProgress(MainActivity.presets.get(selectedPreset).getOne() + 1500);
            bandSeekBars[1].setProgress(MainActivity.presets.get(selectedPreset).getTwo() + 1500);
            bandSeekBars[2].setProgress(MainActivity.presets.get(selectedPreset).getThree() + 1500);
            bandSeekBars[3].setProgress(MainActivity.presets.get(selectedPreset).getFoure() + 1500);
            bandSeekBars[4].setProgress(1500 + MainActivity.presets.get(selectedPreset).getFive());
            return;
        }
        // A stored 0–100 value times 30 gives progress, e.g. 75 becomes 2250.
        bandSeekBars[0].setProgress(prefs.getInt("slider0") * 30);
        bandSeekBars[1].setProgress(prefs.getInt("slider1") * 30);
        bandSeekBars[2].setProgress(prefs.getInt("slider2") * 30);
        bandSeekBars[3].setProgress(prefs.getInt("slider3") * 30);
        bandSeekBars[4].setProgress(prefs.getInt("slider4") * 30);
    }

    /**
     * Applies saved levels first, then enables or disables the equalizer and controls from the
     * switch tag, and finally syncs the preset list and bars.
     */
    public void updateUI() {
        applyChanges();
        if (binding.switchEnable.getTag().equals("off")) {
            binding.presetrclv.suppressLayout(false);
            eqEnabled = true;
            for (int i = 0; i < 5; i++) {
                bandSeekBars[i].setEnabled(true);
            }
            equalizer.setEnabled(true);
        } else {
            binding.presetrclv.suppressLayout(true);
            eqEnabled = false;
            for (int i = 0; i < 5; i++) {
                bandSeekBars[i].setEnabled(false);
            }
            equalizer.setEnabled(false);
        }
        // The adapter's static pos marks which preset is shown as selected.
        Preset_Adapter.pos = selectedPreset;
        presetAdapter.notifyDataSetChanged();
        binding.presetrclv.getLayoutManager().scrollToPosition(selectedPreset);
        updateSliders();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the view; onCreateView creates a new equalizer each time.
        equalizer.release();
    }
}
