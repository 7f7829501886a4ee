/*
 * Shows each preset's name as one row. The row at the shared static index pos gets a dark
 * background with white text, and every other row light grey with black text. A tap stores the
 * tapped position in pos, rebinds all rows so the highlight moves, then reports the position
 * through Preset_Select. The handler therefore runs with the new pos already set.
 */
package com.jalvovex.Bassboosterpro.volumebooster.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvovex.Bassboosterpro.R;
import com.jalvovex.Bassboosterpro.volumebooster.Interface.Preset_Select;
import com.jalvovex.Bassboosterpro.volumebooster.Model.Preset_Model;

import java.util.List;

/**
 * The preset strip: one name per preset, the entry at pos highlighted.
 */
public class Preset_Adapter extends RecyclerView.Adapter<Preset_Adapter.ViewHolder> {

    /**
     * Static, so the highlighted index outlives any one adapter and is shared with other code that
     * reads or writes it. It starts at 0, the first preset.
     */
    public static int pos = 0;
    Context context;
    List<Preset_Model> presets;
    Preset_Select presetSelect;

    public Preset_Adapter(Context context, List<Preset_Model> presets, Preset_Select presetSelect) {
        this.context = context;
        this.presets = presets;
        this.presetSelect = presetSelect;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.preset_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView name = (TextView) holder.itemView;
        name.setText(presets.get(position).getName());
        name.setBackgroundColor(position == pos ? Color.rgb(30, 58, 95) : Color.rgb(224, 224, 224));
        name.setTextColor(position == pos ? Color.WHITE : Color.BLACK);
        holder.itemView.setOnClickListener(view -> {
            // The position is read when the click happens rather than taken from the bound
            // position, because the holder is reused for other rows after it is bound.
            pos = holder.getAdapterPosition();
            // All rows are rebound because both the previously highlighted row and the newly
            // highlighted one change colour.
            notifyDataSetChanged();
            presetSelect.presetclick(pos);
        });
    }

    @Override
    public int getItemCount() {
        return presets.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
