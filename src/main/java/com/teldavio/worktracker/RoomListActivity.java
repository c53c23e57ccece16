/*
 * Reads every stored Floor from Realm and shows one text row per floor. The rows are built once in
 * onCreate, so later changes to the store show only on a new screen.
 */
package com.teldavio.worktracker;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.teldavio.worktracker.helpers.LocaleContextWrapper;
import com.teldavio.worktracker.objects.Floor;
import com.teldavio.worktracker.objects.Room;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * The shift's rooms, a row for each floor: the floor's name, then its rooms' names.
 */
public final class RoomListActivity extends BasicActivity {

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setTitle(R.string.room_list);
        this.setContentView(R.layout.activity_room_list);
        this.setSupportActionBar((Toolbar) this.findViewById(R.id.room_list_toolbar));
        final List<String> rows = new ArrayList<>();
        // Rows follow the order of the query results, and rooms keep the order of the floor's
        // list.
        for (Floor floor : RealmExtensionsKt.queryAll(new Floor())) {
            final List<String> rooms = new ArrayList<>();
            for (Room room : floor.getRooms()) {
                rooms.add(room.getName());
            }
            // For example, floor "1" with rooms "101" and "102" gives "1: 101, 102", and a floor
            // without rooms gives "1: ".
            rows.add(floor.getName() + ": " + String.join(", ", rooms));
        }
        ((ListView) this.findViewById(R.id.room_list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    protected void attachBaseContext(final Context context) {
        super.attachBaseContext(new LocaleContextWrapper().wrap(context));
    }
}
