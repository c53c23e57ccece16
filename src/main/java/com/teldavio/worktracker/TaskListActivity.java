/*
 * Lists the name of every stored Task, then wires two buttons. One opens BreakdownActivity to
 * report a breakdown. The other opens ScannerActivity through setScanBtnListener to scan the
 * room's code again. The list is filled once in onCreate. Both button labels are an icon string, a
 * space and the text, taken from resources that follow the app language set in attachBaseContext.
 */
package com.teldavio.worktracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.teldavio.worktracker.helpers.LocaleContextWrapper;
import com.teldavio.worktracker.objects.Task;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * The tasks of the room in work; from here a breakdown is reported or the room is closed by
 * scanning its code again.
 */
public final class TaskListActivity extends BasicActivity {

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setTitle(R.string.tasks);
        this.setContentView(R.layout.activity_task_list);
        this.setSupportActionBar((Toolbar) this.findViewById(R.id.room_toolbar));
        final List<String> names = new ArrayList<>();
        // All stored tasks are listed, with no filter by room.
        for (Task task : RealmExtensionsKt.queryAll(new Task())) {
            names.add(task.getName());
        }
        ((ListView) this.findViewById(R.id.task_list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        final Button reportButton = (Button) this.findViewById(R.id.accident_report_btn);
        reportButton.setText(this.getString(R.string.glyph_solid_camera) + " " + this.getString(R.string.breakdown));
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                TaskListActivity.this.startActivity(new Intent(TaskListActivity.this, BreakdownActivity.class));
            }
        });
        final Button closeButton = (Button) this.findViewById(R.id.close_room_btn);
        closeButton.setText(this.getString(R.string.glyph_solid_qrcode) + " " + this.getString(R.string.close_room));
        // Closing a room goes through the same scanner screen as opening one, and no room state
        // changes here.
        this.setScanBtnListener(this, closeButton);
    }

    @Override
    protected void attachBaseContext(final Context context) {
        super.attachBaseContext(new LocaleContextWrapper().wrap(context));
    }
}
