/*
 * Shows the confirm-shift-end screen: it sets a localized title and layout, installs the toolbar
 * with an up arrow, and passes the confirm button to the inherited setScanBtnListener together
 * with this activity. Up navigation goes through the back handling, and LocaleContextWrapper wraps
 * the base context before any resource is read.
 */
package com.teldavio.worktracker;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.teldavio.worktracker.helpers.LocaleContextWrapper;

import java.util.HashMap;

public final class ConfirmShiftEndActivity extends BasicActivity
{
    /**
     * Created on first use by _$_findCachedViewById. It maps view ids to the views found for them
     * in this activity.
     */
    private HashMap viewCache;
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setTitle(this.getString(R.string.confirmation_title));
        this.setContentView(R.layout.activity_confirm_shift_end);
        this.setSupportActionBar((Toolbar)this.findViewById(R.id.confirm_end_toolbar));
        final ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        final Button button = (Button)this.findViewById(R.id.confirmShiftBtn);
        // What a click on the confirm button does is decided by setScanBtnListener in
        // BasicActivity, not in this class.
        this.setScanBtnListener(this, button);
    }
    
    @Override
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }
    
    @Override
    protected void attachBaseContext(final Context context) {
        super.attachBaseContext(new LocaleContextWrapper().wrap(context));
    }
    
    @Override
    public View _$_findCachedViewById(final int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        final View view;
        // An id that matches no view is stored with a null value, so get returns null again and
        // findViewById runs again on the next call.
        if ((view = (View)this.viewCache.get(n)) == null) {
            final View viewById = this.findViewById(n);
            this.viewCache.put(n, viewById);
            return viewById;
        }
        return view;
    }
}
