/*
 * Holds what the app's screens share: a Retrofit client for HotelService, a scan button that opens
 * ScannerActivity, the current locale and a logout that empties the Realm store. A screen must
 * call setUpWorkers before getHotelService, because the field stays null until then. The server
 * address is read from the settings at that call, so a changed address takes effect only on the
 * next setUpWorkers.
 */
package com.teldavio.worktracker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.teldavio.worktracker.objects.AccidentType;
import com.teldavio.worktracker.objects.Employee;
import com.teldavio.worktracker.objects.Floor;
import com.teldavio.worktracker.objects.Name;
import com.teldavio.worktracker.objects.Room;
import com.teldavio.worktracker.objects.RoomInWork;
import com.teldavio.worktracker.objects.RoomTrolleyItem;
import com.teldavio.worktracker.objects.Shift;
import com.teldavio.worktracker.objects.Task;
import com.teldavio.worktracker.objects.TrolleyItem;
import com.teldavio.worktracker.services.HotelService;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the app's screens: the connection to the hotel server, the scan button and logout.
 */
public class BasicActivity extends AppCompatActivity {
    /** Every kind of record the app stores. */
    private static final List<Class<? extends RealmModel>> STORED = Arrays.asList(
            Shift.class, Employee.class, AccidentType.class, Name.class, Task.class, Floor.class,
            Room.class, RoomInWork.class, TrolleyItem.class, RoomTrolleyItem.class);

    private HotelService hotelService;

    /** Connects the screen to the hotel server at the address in the settings. */
    public void setUpWorkers(Activity activity) {
        // Retrofit resolves the relative paths in HotelService against this address, so it needs a
        // trailing slash. Gson maps bodies and replies, and RxJava2 turns the calls into Single
        // and Completable.
        this.hotelService = new Retrofit.Builder()
                .baseUrl(PrefsHolder.getPrefs().getServerAddress())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HotelService.class);
    }

    public HotelService getHotelService() {
        return this.hotelService;
    }

    public Locale getAppLocale() {
        // First locale of the resources' configuration. This is the app's language when the
        // screen's base context was wrapped by LocaleContextWrapper.
        return this.getResources().getConfiguration().getLocales().get(0);
    }

    public void setScanBtnListener(final Activity activity, Button button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, ScannerActivity.class));
            }
        });
    }

    /** Deletes every stored record, shows the message and closes the screen. */
    public void logout(String message) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // A single transaction covers all kinds, so the store is either fully cleared or left
            // as it was. A newly stored class must be added to STORED, or its records outlive
            // logout.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm transactionRealm) {
                    for (Class<? extends RealmModel> stored : STORED) {
                        transactionRealm.delete(stored);
                    }
                }
            });
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        this.finish();
    }

    public View _$_findCachedViewById(int id) {
        return this.findViewById(id);
    }
}
