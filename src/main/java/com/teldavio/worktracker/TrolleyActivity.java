/*
 * Shows the stored TrolleyItem records and sends the server a confirmation of them for the current
 * shift. Pressing accept shows a progress bar, builds a ShiftRequest from the id of the first
 * stored Shift, and calls confirmTrolleyContent on the service from getHotelService. On success
 * all TrolleyItem records are deleted and WorkActivity opens. On failure a formatted error is
 * shown. The Realm opened in onCreate backs the list, and the pending request is kept in
 * confirmation. Both are released in onDestroy. Up and back are both disabled, so confirming is
 * the only way forward.
 */
package com.teldavio.worktracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldavio.worktracker.helpers.LocaleContextWrapper;
import com.teldavio.worktracker.objects.Shift;
import com.teldavio.worktracker.objects.ShiftRequest;
import com.teldavio.worktracker.objects.TrolleyItem;
import com.teldavio.worktracker.services.ErrorMessageFormatter;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.util.HashMap;

public final class TrolleyActivity extends BasicActivity
{
    private Realm realm;
    /**
     * Holds the subscription of the latest confirmation request. Each send replaces it, and
     * onDestroy disposes it.
     */
    private Disposable confirmation;
    private RecyclerView recyclerView;
    private HashMap viewCache;
    
    /**
     * These static bridges let the anonymous listeners call the private sendConfirmation and
     * setProgressVisible.
     */
    public static final void confirmTrolley(final TrolleyActivity trolleyActivity) {
        trolleyActivity.sendConfirmation();
    }
    
    public static final void showProgress(final TrolleyActivity trolleyActivity, final boolean show) {
        trolleyActivity.setProgressVisible(show);
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setUpWorkers(this);
        this.setTitle(R.string.your_trolley);
        this.setContentView(R.layout.activity_trolley);
        this.setSupportActionBar((Toolbar)this.findViewById(R.id.trolley_toolbar));
        final ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            // The up arrow and the home icon are both turned off, so the toolbar offers no way out
            // of this screen.
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
        final ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
        }
        this.realm = Realm.getDefaultInstance();
        this.recyclerView = (RecyclerView)this.findViewById(R.id.trolley_list);
        this.setUpRecyclerView();
        ((Button)this._$_findCachedViewById(ResourceIds.ViewIds.accept_trolley)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                TrolleyActivity.confirmTrolley(TrolleyActivity.this);
            }
        });
    }
    
    private final void setUpRecyclerView() {
        final Realm realm = this.realm;
        // Every stored TrolleyItem is listed. Realm results are live, so later changes to the
        // stored items show up while this Realm is open.
        final OrderedRealmCollection orderedRealmCollection = realm.where(TrolleyItem.class).findAll();
        final com.teldavio.worktracker.adapters.TrolleyAdapter adapter = new com.teldavio.worktracker.adapters.TrolleyAdapter(orderedRealmCollection);
        final RecyclerView recyclerView = this.recyclerView;
        final Context context = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
    }
    
    private final void sendConfirmation() {
        // The progress bar is shown first and hidden in both callbacks, so it stays visible only
        // while the request is in flight.
        this.setProgressVisible(true);
        // The ShiftRequest is built from this shift's id alone.
        final Shift value = (Shift)RealmExtensionsKt.queryFirst(new Shift());
        final int shiftId = value.getId();
        final ShiftRequest shiftRequest = new ShiftRequest(shiftId);
        // subscribeOn runs the network call on the io scheduler. observeOn delivers both callbacks
        // on the main thread, which the Toast and view calls require.
        this.confirmation = this.getHotelService().confirmTrolleyContent(shiftRequest).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Action() {
            @Override
            public final void run() {
                TrolleyActivity.showProgress(TrolleyActivity.this, false);
                final TrolleyActivity activity = TrolleyActivity.this;
                Toast.makeText(activity, activity.getString(R.string.trolley_content_confirmed), Toast.LENGTH_LONG).show();
                // Items are deleted only in the success path, after the server has accepted the
                // confirmation.
                RealmExtensionsKt.deleteAll(new TrolleyItem());
                final Intent intent = new Intent(TrolleyActivity.this, WorkActivity.class);
                // This screen is not finished here, so it stays on the back stack below
                // WorkActivity.
                TrolleyActivity.this.startActivity(intent);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(final Throwable e) {
                // On failure the user stays here, so confirmation can be sent again. ErrorMessageFormatter
                // turns the throwable into the message text.
                final ErrorMessageFormatter errorHandler = new ErrorMessageFormatter();
                final Context context = TrolleyActivity.this;
                final String s = errorHandler.format(context, e);
                TrolleyActivity.showProgress(TrolleyActivity.this, false);
                Toast.makeText(TrolleyActivity.this, s, Toast.LENGTH_LONG).show();
            }
        });
    }
    
    /**
     * The bar is found through the view cache, so repeated show and hide calls reuse the first
     * lookup.
     */
    private final void setProgressVisible(final boolean show) {
        final ProgressBar progressBar = (ProgressBar)this._$_findCachedViewById(ResourceIds.ViewIds.trolley_progress);
        // Hidden as GONE, so the bar takes no layout space.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    
    @Override
    protected void onDestroy() {
        // Balances the getDefaultInstance call in onCreate. The list's results cannot be read
        // after this, and a confirmation still running no longer calls back.
        super.onDestroy();
        final Realm realm = this.realm;
        realm.close();
        if (this.confirmation != null) {
            this.confirmation.dispose();
        }
    }
    
    @Override
    protected void attachBaseContext(final Context context) {
        super.attachBaseContext(new LocaleContextWrapper().wrap(context));
    }
    
    // Back navigation is disabled until the trolley content is confirmed.
    @Override
    public void onBackPressed() {
    }
    
    @Override
    public View _$_findCachedViewById(final int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        final View view;
        // An id that matches no view is cached as null, so findViewById runs again on every later
        // call for that id.
        if ((view = (View)this.viewCache.get(n)) == null) {
            final View viewById = this.findViewById(n);
            this.viewCache.put(n, viewById);
            return viewById;
        }
        return view;
    }
}
