/*
 * Lists the stored RoomTrolleyItem records from the default Realm in a vertical RecyclerView.
 * Accepting them opens TaskListActivity. A room number passed in the replacementTitle extra
 * becomes the title. Without it the title is the go-back text and the up arrow is shown. The Realm
 * opened in onCreate backs the adapter's results and is closed in onDestroy, so the list can only
 * be read between those two calls.
 */
package com.teldavio.worktracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldavio.worktracker.helpers.LocaleContextWrapper;
import com.teldavio.worktracker.objects.RoomTrolleyItem;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.util.HashMap;

public final class RoomTrolleyActivity extends BasicActivity
{
    private Realm realm;
    private RecyclerView recyclerView;
    private HashMap viewCache;
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setUpWorkers(this);
        // Example: an extra of "12" gives the room_number string formatted with 12. A missing or
        // empty extra gives the go_back string.
        final String stringExtra = this.getIntent().getStringExtra("replacementTitle");
        final String string = this.getString(R.string.go_back);
        final CharSequence charSequence = stringExtra;
        // Without a room number the screen acts as a plain "go back" page with up navigation.
        this.setTitle((charSequence == null || charSequence.length() == 0) ? string : this.getString(R.string.room_number, new Object[] { stringExtra }));
        this.setContentView(R.layout.activity_room_trolley);
        this.setSupportActionBar((Toolbar)this.findViewById(R.id.room_trolley_toolbar));
        if (charSequence == null || charSequence.length() == 0) {
            final ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
        }
        // This must be opened before setUpRecyclerView, which queries through this field.
        this.realm = Realm.getDefaultInstance();
        this.recyclerView = (RecyclerView)this.findViewById(R.id.room_trolley_list);
        this.setUpRecyclerView();
        ((Button)this._$_findCachedViewById(ResourceIds.ViewIds.accept_room_trolley)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // This screen is not finished here, so pressing back on the task list returns to
                // it.
                final Intent intent = new Intent(RoomTrolleyActivity.this, TaskListActivity.class);
                RoomTrolleyActivity.this.startActivity(intent);
            }
        });
    }
    
    private final void setUpRecyclerView() {
        final Realm realm = this.realm;
        // findAll returns every RoomTrolleyItem with no filter or sort. Realm results are live, so
        // the list follows later changes to the stored items while this Realm stays open.
        final OrderedRealmCollection orderedRealmCollection = realm.where(RoomTrolleyItem.class).findAll();
        final com.teldavio.worktracker.adapters.RoomTrolleyAdapter adapter = new com.teldavio.worktracker.adapters.RoomTrolleyAdapter(orderedRealmCollection);
        final RecyclerView recyclerView = this.recyclerView;
        final Context context = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // VERTICAL matches the vertical LinearLayoutManager.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        // setHasFixedSize tells RecyclerView that changes to the adapter's content do not change
        // the RecyclerView's own size. This lets it skip some layout passes.
        recyclerView.setHasFixedSize(true);
    }
    
    @Override
    public boolean onSupportNavigateUp() {
        // Up is passed to the back handling, so both take the same path.
        this.onBackPressed();
        return true;
    }
    
    @Override
    protected void attachBaseContext(final Context context) {
        super.attachBaseContext(new LocaleContextWrapper().wrap(context));
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        final Realm realm = this.realm;
        realm.close();
    }
    
    @Override
    public View _$_findCachedViewById(final int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        final View view;
        // An id that matches no view is cached as null, so the lookup with findViewById is
        // repeated on every later call for that id.
        if ((view = (View)this.viewCache.get(n)) == null) {
            final View viewById = this.findViewById(n);
            this.viewCache.put(n, viewById);
            return viewById;
        }
        return view;
    }
}
