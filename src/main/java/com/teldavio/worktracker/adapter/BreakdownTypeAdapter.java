/*
 * Shows one checkbox per Breakdown and writes each tick straight into that Breakdown object. The
 * caller therefore reads the choices from the same list it passed in, which is held by reference,
 * not copied.
 */
package com.teldavio.worktracker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.teldavio.worktracker.R;
import com.teldavio.worktracker.objects.Breakdown;

import java.util.List;

/**
 * The accident types as checkbox rows; ticking a row marks its Breakdown checked.
 */
public class BreakdownTypeAdapter extends RecyclerView.Adapter<BreakdownTypeAdapter.Row> {
    private final LayoutInflater inflater;
    private final List<Breakdown> types;

    public BreakdownTypeAdapter(Context context, List<Breakdown> types) {
        this.inflater = LayoutInflater.from(context);
        this.types = types;
    }

    public Breakdown getItem(int position) {
        return types.get(position);
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new Row(inflater.inflate(R.layout.item_breakdown_type, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        final Breakdown type = getItem(position);
        // Cleared first because a recycled row still carries the listener of its previous item.
        // Without this, setChecked below would fire that listener and overwrite the other
        // Breakdown's state.
        row.checkBox.setOnCheckedChangeListener(null);
        row.checkBox.setText(type.getName());
        row.checkBox.setChecked(type.isChecked());
        // Captures this position's Breakdown, so later ticks reach the right item.
        row.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                type.setChecked(checked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    static class Row extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        Row(View view) {
            super(view);
            checkBox = view.findViewById(R.id.row_checkbox);
        }
    }
}
