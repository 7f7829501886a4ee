/*
 * Callback the preset list calls with the tapped row's position.
 */
package com.jalvovex.Bassboosterpro.volumebooster.Interface;

public interface Preset_Select {
    void presetclick(int position);
}
