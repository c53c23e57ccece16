/*
 * Serves as the home screen. It greets the user according to the time of day, shows the first
 * stored Employee's name and profile picture, and offers a logout button and a main button. The
 * main button depends on whether a Shift is stored. If any Shift exists, the button continues work
 * in WorkActivity. Otherwise it opens ScannerActivity to scan the day code. The isInWork flag
 * carries this choice from onCreate and onResume to the click handler. If TrolleyItem records are
 * still stored when the screen is created, TrolleyActivity is started on top of it first.
 */
package com.teldavio.worktracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.teldavio.worktracker.helpers.LocaleContextWrapper;
import com.teldavio.worktracker.objects.Employee;
import com.teldavio.worktracker.objects.Shift;
import com.teldavio.worktracker.objects.TrolleyItem;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.HashMap;

import kotlin.text.StringsKt;

public final class StartActivity extends BasicActivity
{
    private HashMap viewCache;
    /**
     * True while at least one Shift record exists, as last checked in onCreate or onResume. The
     * scan button's listener reads it through isInWork(StartActivity).
     */
    private boolean isInWork;
    
    /**
     * This static accessor lets the anonymous click listener read the private flag.
     */
    public static final boolean isInWork(final StartActivity startActivity) {
        return startActivity.isInWork;
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setUpWorkers(this);
        this.setContentView(R.layout.activity_start);
        // Starting TrolleyActivity does not end this method. The rest of the screen is still built
        // underneath it.
        if (RealmExtensionsKt.queryAll(new TrolleyItem()).size() > 0) {
            this.redirectToTrolley();
        }
        final String string = this.getString(R.string.glyph_solid_qrcode);
        final TextView view = (TextView)this.findViewById(R.id.welcomeHeader);
        final TextView userNameView = (TextView)this.findViewById(R.id.userName);
        view.setText(this.getDayTimeWelcomeText());
        // May be null. Then the name line is blank and the image URL is null.
        final Employee employee = (Employee)RealmExtensionsKt.queryFirst(new Employee());
        final StringBuilder sb = new StringBuilder();
        // Example: first name A and last name B give "A B". With no employee the text is a single
        // space.
        final String obj = sb.append(employee != null ? employee.getFirstName() : "").append(" ").append(employee != null ? employee.getLastName() : "").toString();
        userNameView.setText(obj);
        final String value = employee != null ? employee.getProfileImageUrl() : null;
        final CharSequence charSequence = value;
        // The picture is requested only for a non-null URL that is not blank. Otherwise the image
        // from the layout stays.
        if (charSequence != null && !StringsKt.isBlank(charSequence)) {
            final CircleImageView circleImageView = (CircleImageView)this.findViewById(R.id.profile_image);
            // Picasso loads the image asynchronously. The icon drawable is shown while it loads
            // and also when loading fails.
            Picasso.with(this).load(value).placeholder(R.drawable.icon).error(R.drawable.icon).into(circleImageView);
        }
        final int size = RealmExtensionsKt.queryAll(new Shift()).size();
        final Button button = (Button)this._$_findCachedViewById(ResourceIds.ViewIds.scan_button);
        // The default label is the QR-code glyph followed by the scan text. It is replaced just
        // below when a shift is stored.
        button.setText(string + " " + this.getString(R.string.scan_day_code));
        if (size > 0) {
            button.setText(this.getString(R.string.glyph_solid_building) + " " + this.getString(R.string.continue_work));
            // Set again on every onResume, which resets it once the shift is cleared.
            this.isInWork = true;
        }
        final Button button3 = (Button)this.findViewById(R.id.logout_button);
        button3.setText(this.getString(R.string.faw_solid_times) + " " + this.getString(R.string.logout));
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View clicked) {
                final StartActivity activity = StartActivity.this;
                final String message = activity.getString(R.string.you_are_logged_out);
                // What logging out does, including how the message is used, is handled by the
                // inherited logout method.
                activity.logout(message);
            }
        });
        ((Button)this.findViewById(R.id.scan_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View clicked) {
                Intent intent = new Intent(StartActivity.this, ScannerActivity.class);
                // The target is chosen when the button is clicked, using the flag. It therefore
                // reflects the most recent check in onCreate or onResume.
                if (StartActivity.isInWork(StartActivity.this)) {
                    intent = new Intent(StartActivity.this, WorkActivity.class);
                }
                StartActivity.this.startActivity(intent);
            }
        });
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on every resume, so a shift stored or cleared while another screen was open is
        // picked up on return.
        final Button button = (Button)this._$_findCachedViewById(ResourceIds.ViewIds.scan_button);
        if (RealmExtensionsKt.queryAll(new Shift()).size() > 0) {
            button.setText(this.getString(R.string.glyph_solid_building) + " " + this.getString(R.string.continue_work));
            this.isInWork = true;
        } else {
            button.setText(this.getString(R.string.glyph_solid_qrcode) + " " + this.getString(R.string.scan_day_code));
            this.isInWork = false;
        }
        final TextView textView = (TextView)this._$_findCachedViewById(ResourceIds.ViewIds.welcomeHeader);
        textView.setText(this.getDayTimeWelcomeText());
    }
    
    private final String getDayTimeWelcomeText() {
        // HOUR_OF_DAY runs from 0 to 23 and uses the default time zone.
        final int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String s = this.getString(R.string.welcome_text);
        // Example: hour 9 gives the morning text, 15 gives the afternoon text, and 21 gives the
        // evening text. Together the three ranges cover every hour, so welcome_text is only a
        // starting value that always gets replaced.
        if (0 <= hour && 11 >= hour) {
            s = this.getString(R.string.welcome_morning);
        }
        if (12 <= hour && 18 >= hour) {
            s = this.getString(R.string.welcome_afternoon);
        }
        if (19 <= hour && 24 >= hour) {
            s = this.getString(R.string.welcome_evening);
        }
        return s;
    }
    
    @Override
    protected void attachBaseContext(final Context context) {
        super.attachBaseContext(new LocaleContextWrapper().wrap(context));
    }
    
    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }
    
    private final void redirectToTrolley() {
        this.startActivity(new Intent(this, TrolleyActivity.class));
    }
    
    @Override
    public View _$_findCachedViewById(final int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        final View view;
        if ((view = (View)this.viewCache.get(n)) == null) {
            final View viewById = this.findViewById(n);
            this.viewCache.put(n, viewById);
            return viewById;
        }
        return view;
    }
}
