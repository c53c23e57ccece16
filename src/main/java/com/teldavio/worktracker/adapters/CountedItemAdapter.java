/*
 * Shared RecyclerView adapter for rows of a name and a count. Subclasses in this package only say
 * how to read both values from their item type. The base class inflates item_trolley rows and
 * fills them.
 */
package com.teldavio.worktracker.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldavio.worktracker.R;

import java.util.List;

/**
 * A list of things to take, a row each with the thing's name and how many.
 */
abstract class CountedItemAdapter<T> extends RecyclerView.Adapter<CountedItemAdapter.Row> {
    /**
     * Kept by reference, so the row count follows the list's current size.
     */
    private final List<T> items;

    CountedItemAdapter(List<T> items) {
        this.items = items;
    }

    abstract String name(T item);

    abstract int count(T item);

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trolley, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        T item = items.get(position);
        row.name.setText(name(item));
        // valueOf is needed because an int passed to setText would be taken as a string resource
        // id.
        row.count.setText(String.valueOf(count(item)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Row extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView count;

        Row(View view) {
            super(view);
            name = view.findViewById(R.id.trolley_row_name);
            count = view.findViewById(R.id.trolley_row_count);
        }
    }
}
