/*
 * Start screen of a shift with two buttons. The scan button opens ScannerActivity through
 * setScanBtnListener, and the end-shift button opens ConfirmShiftEndActivity. Each label pairs an
 * icon string with localized text.
 */
package com.teldavio.worktracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.teldavio.worktracker.helpers.LocaleContextWrapper;

/**
 * The shift's main screen: scan a room's code, or go on to end the shift.
 */
public final class WorkActivity extends BasicActivity {

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setTitle(R.string.your_work);
        this.setContentView(R.layout.activity_work);
        this.setSupportActionBar((Toolbar) this.findViewById(R.id.work_toolbar));
        final Button scanButton = (Button) this.findViewById(R.id.scan_work_button);
        scanButton.setText(this.getString(R.string.glyph_solid_qrcode) + " " + this.getString(R.string.scan_room_code));
        this.setScanBtnListener(this, scanButton);
        final Button endShiftButton = (Button) this.findViewById(R.id.end_shift_button);
        endShiftButton.setText(this.getString(R.string.faw_solid_times) + " " + this.getString(R.string.end_shift));
        endShiftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Only starts the next screen; this one stays on the back stack.
                WorkActivity.this.startActivity(new Intent(WorkActivity.this, ConfirmShiftEndActivity.class));
            }
        });
    }

    @Override
    protected void attachBaseContext(final Context context) {
        // Because the context is wrapped before any resource is read, getString in onCreate
        // returns the chosen language.
        super.attachBaseContext(new LocaleContextWrapper().wrap(context));
    }
}
