/*
 * Same rows as RoomTrolleyAdapter, for TrolleyItem records: each row shows the item's name and its
 * count as text.
 */
package com.teldavio.worktracker.adapters;

import com.teldavio.worktracker.objects.TrolleyItem;

import io.realm.OrderedRealmCollection;

public class TrolleyAdapter extends CountedItemAdapter<TrolleyItem> {

    public TrolleyAdapter(OrderedRealmCollection<TrolleyItem> items) {
        super(items);
    }

    @Override
    String name(TrolleyItem item) {
        return item.getName();
    }

    @Override
    int count(TrolleyItem item) {
        return item.getCount();
    }
}
