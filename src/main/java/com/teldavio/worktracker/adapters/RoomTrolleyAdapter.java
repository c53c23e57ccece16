/*
 * Shows RoomTrolleyItem records from a Realm collection as name and count rows through
 * CountedItemAdapter, reading each item's own name and count.
 */
package com.teldavio.worktracker.adapters;

import com.teldavio.worktracker.objects.RoomTrolleyItem;

import io.realm.OrderedRealmCollection;

public class RoomTrolleyAdapter extends CountedItemAdapter<RoomTrolleyItem> {

    public RoomTrolleyAdapter(OrderedRealmCollection<RoomTrolleyItem> items) {
        super(items);
    }

    @Override
    String name(RoomTrolleyItem item) {
        return item.getName();
    }

    @Override
    int count(RoomTrolleyItem item) {
        return item.getCount();
    }
}
