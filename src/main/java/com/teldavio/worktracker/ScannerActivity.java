/*
 * Turns each scanned barcode into a shift or room step: handleResult sends the code with the ids
 * of all stored tasks to the hotel service's sync call and applies the action named in the reply
 * to the local Realm store. shift_start stores floors, accident types, trolley items and the
 * shift, then opens the trolley or work screen; room_start replaces the room's tasks and trolley
 * items and records the room in work; room_end and shift_end clear stored data and move on. The
 * camera view is built in onCreate, started again in onResume and stopped in onPause, and it hands
 * results to handleResult only after setResultHandler(this). The scanner view, the torch flag and
 * the running sync subscription are shared between the lifecycle methods and the callbacks, and
 * onDestroy disposes the subscription.
 */
package com.teldavio.worktracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.scanner.ScannerView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.zxing.Result;
import com.teldavio.worktracker.fragments.MessageDialogFragment.MessageDialogListener;
import com.teldavio.worktracker.helpers.LocaleContextWrapper;
import com.teldavio.worktracker.objects.AccidentType;
import com.teldavio.worktracker.objects.Floor;
import com.teldavio.worktracker.objects.Name;
import com.teldavio.worktracker.objects.RemainingRoomsResponse;
import com.teldavio.worktracker.objects.Room;
import com.teldavio.worktracker.objects.RoomInWork;
import com.teldavio.worktracker.objects.RoomInfo;
import com.teldavio.worktracker.objects.RoomTrolleyItem;
import com.teldavio.worktracker.objects.Shift;
import com.teldavio.worktracker.objects.SyncRequest;
import com.teldavio.worktracker.objects.Task;
import com.teldavio.worktracker.objects.TrolleyItem;
import com.teldavio.worktracker.services.ErrorMessageFormatter;
import com.vicpin.krealmextensions.RealmConfigStore;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;

public final class ScannerActivity extends BasicActivity implements ScannerView.ResultHandler, MessageDialogListener {
   private ScannerView mScannerView;
   /**
    * Torch state as last set by the flash button; it starts false, so the first tap turns the
    * torch on.
    */
   private boolean mFlash;
   /**
    * Holds the subscription of the latest sync; each new scan replaces it, and onDestroy disposes
    * whichever one is current.
    */
   private Disposable syncing;
   /**
    * View lookups keyed by resource id, created on first use by _$_findCachedViewById.
    */
   private HashMap _$_findViewCache;
   /**
    * Request code passed to requestPermissions and checked in onRequestPermissionsResult; the two
    * must match for a grant to start the camera.
    */
   private final int permissionRequestCamera = 1;
   /**
    * Bundle key under which onSaveInstanceState writes the torch flag.
    */
   private final String flashState = "FLASH_STATE";

   @Override
   @SuppressLint("NewApi")
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setUpWorkers(this);
      // queryFirst may give null when no Shift row is stored, which the check below allows for.
      Shift shift = (Shift)RealmExtensionsKt.queryFirst(new Shift());
      // The default title asks for the day code; for example a stored shift with id 0 keeps it,
      // while id 12 switches it to the room code prompt.
      this.setTitle(R.string.scanning_day_code);
      // A stored shift means the day code was already scanned
      if (shift != null && shift.getId() > 0) {
         this.setTitle(R.string.scanning_room_code);
      }

      this.setContentView(R.layout.activity_scanner);
      this.setSupportActionBar((Toolbar)this.findViewById(R.id.scanner_toolbar));
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayShowHomeEnabled(true);
      }

      // The room list button is made visible only when at least one Room row is stored;
      // handleResult repeats this check after each sync.
      Collection rooms = (Collection)RealmExtensionsKt.queryAll(new Room());
      if (rooms.size() > 0) {
         Button roomListButton = (Button)this._$_findCachedViewById(ResourceIds.ViewIds.btnRoomList);
         roomListButton.setVisibility(View.VISIBLE);
      }

      // Below API 23 haveCameraPermission reports true, so the runtime request is made only on
      // newer systems; the answer arrives in onRequestPermissionsResult.
      if (!this.haveCameraPermission()) {
         String[] permissions = new String[]{"android.permission.CAMERA"};
         this.requestPermissions(permissions, this.permissionRequestCamera);
      }

      ViewGroup contentFrame = (ViewGroup)this.findViewById(R.id.content_frame);
      // The anonymous subclass replaces the default view finder with CustomViewFinderView, giving
      // a square frame.
      this.mScannerView = new ScannerView((Context)this) {
         @Override
         protected IViewFinder createViewFinderView(Context context) {
            return new ScannerActivity.CustomViewFinderView(context);
         }
      };
      ScannerView scannerView = this.mScannerView;
      // Registering this activity as result handler is what routes decoded codes to handleResult;
      // onResume registers it again.
      scannerView.setResultHandler(this);
      scannerView = this.mScannerView;
      scannerView.startCamera(-1);
      contentFrame.addView((View)this.mScannerView);
      // The button text joins an icon glyph string and a label with a space; the room list button
      // below is built the same way.
      Button flashButton = (Button)this._$_findCachedViewById(ResourceIds.ViewIds.switchFlash);
      flashButton.setText((CharSequence)(this.getString(R.string.glyph_solid_lightbulb) + " " + this.getString(R.string.toggle_torch)));
      ((Button)this._$_findCachedViewById(ResourceIds.ViewIds.switchFlash)).setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Flips the stored flag and then pushes it to the camera, so the flag and the torch
            // stay in step as long as every change goes through this listener.
            ScannerActivity.this.mFlash = !ScannerActivity.this.mFlash;
            ScannerActivity.this.mScannerView.setFlash(ScannerActivity.this.mFlash);
         }
      });
      Button roomListButton = (Button)this._$_findCachedViewById(ResourceIds.ViewIds.btnRoomList);
      roomListButton.setText((CharSequence)(this.getString(R.string.faw_solid_clipboard_list) + " " + this.getString(R.string.room_list)));
      ((Button)this._$_findCachedViewById(ResourceIds.ViewIds.btnRoomList)).setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            ScannerActivity.this.redirectToRoomList();
         }
      });
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putBoolean(this.flashState, this.mFlash);
   }

   @Override
   public boolean onSupportNavigateUp() {
      // Up in the toolbar does the same as Back; returning true marks the event as handled.
      this.onBackPressed();
      return true;
   }

   private final boolean haveCameraPermission() {
      boolean granted;
      // Runtime permissions exist from API 23; older systems grant camera access at install, so
      // true is returned there.
      if (Build.VERSION.SDK_INT >= 23) {
         granted = this.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
      } else {
         granted = true;
      }

      return granted;
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // Empty arrays mean the request was cancelled; then nothing happens and the camera is not
      // started from here.
      if (permissions.length != 0 && grantResults.length != 0) {
         if (requestCode == this.permissionRequestCamera) {
            // Only the first result is read, which matches the single camera permission asked for
            // in onCreate; a denial closes the scanner, since it cannot work without the camera.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               this.mScannerView.startCamera(-1);
            } else {
               this.finish();
            }
         }

      }
   }

   @Override
   public void onResume() {
      super.onResume();
      ScannerView scannerView = this.mScannerView;
      // The handler is set again before the camera restarts on each return to the foreground.
      scannerView.setResultHandler(this);
      scannerView = this.mScannerView;
      scannerView.startCamera();
   }

   @Override
   public void onPause() {
      super.onPause();
      ScannerView scannerView = this.mScannerView;
      // Releases the camera while the activity is not in the foreground; onResume starts it again.
      scannerView.stopCamera();
   }

   @Override
   protected void onDestroy() {
      // A sync still running no longer calls back into this screen.
      super.onDestroy();
      if (this.syncing != null) {
         this.syncing.dispose();
      }
   }

   @Override
   public void handleResult(final Result rawResult) {
      // The progress bar stays visible until the success or the error consumer hides it.
      this.showProgress(true);
      // Every stored task id is sent with the code; for example code A1 and tasks with ids 4, 7
      // and 9 give SyncRequest(A1, [4, 7, 9]), and with no stored tasks the list is empty.
      List taskList = RealmExtensionsKt.queryAll(new Task());
      Collection taskIds = new ArrayList(taskList.size());

      for (Object item : taskList) {
         Task task = (Task)item;
         taskIds.add(task.getId());
      }

      String code = rawResult.getText();
      final SyncRequest syncJSON = new SyncRequest(code, (List)taskIds);
      // The request runs on the io scheduler while both consumers run on the main thread, which
      // lets them change views and start activities; the Disposable is kept so onDestroy can
      // cancel it.
      this.syncing = this.getHotelService().sync(syncJSON).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<RemainingRoomsResponse>() {
         @Override
         public final void accept(final RemainingRoomsResponse result) {
            // Becomes true only when a shift_start reply carries trolley items; it then picks the
            // trolley screen over the work screen.
            boolean begin = false;
            if ("shift_start".equals(result.getAction())) {
               // Accident types are replaced rather than merged: old rows are cleared before the
               // new list is stored, while floors and trolley items are not cleared first.
               RealmExtensionsKt.deleteAll(new AccidentType());
               final Collection floors = result.getFloors();
               // Each list is stored with the model's own Realm configuration, or the default Realm
               if (!floors.isEmpty() && result.getFloors().size() > 0) {
                  RealmConfiguration realmConfig = RealmConfigStore.Companion.fetchConfiguration(Floor.class);
                  Realm realmInstance;
                  if (realmConfig == null || (realmInstance = Realm.getInstance(realmConfig)) == null) {
                     realmInstance = Realm.getDefaultInstance();
                  }

                  RealmExtensionsKt.transaction(realmInstance, new Function1<Realm, Unit>() {
                     @Override
                     public Unit invoke(Realm realm) {
                        // Only the first element decides whether keys must be generated; initPk
                        // then assigns keys to the whole list before any write.
                        if (RealmExtensionsKt.isAutoIncrementPK((RealmModel)CollectionsKt.first((Iterable)floors))) {
                           RealmExtensionsKt.initPk(floors, realm);
                        }

                        for (RealmModel element : (Collection<RealmModel>)floors) {
                           // Models with a primary key go through copyToRealmOrUpdate, so a row
                           // with the same key is overwritten instead of raising a duplicate-key
                           // error; models without one are inserted as new rows.
                           if (RealmExtensionsKt.hasPrimaryKey(element, realm)) {
                              realm.copyToRealmOrUpdate(element, new ImportFlag[0]);
                           } else {
                              realm.copyToRealm(element, new ImportFlag[0]);
                           }
                        }

                        return Unit.INSTANCE;
                     }
                  });
               }

               final Collection accidentTypes = result.getAccidentTypes();
               if (!accidentTypes.isEmpty() && result.getAccidentTypes().size() > 0) {
                  RealmConfiguration realmConfig = RealmConfigStore.Companion.fetchConfiguration(AccidentType.class);
                  Realm realmInstance;
                  if (realmConfig == null || (realmInstance = Realm.getInstance(realmConfig)) == null) {
                     realmInstance = Realm.getDefaultInstance();
                  }

                  RealmExtensionsKt.transaction(realmInstance, new Function1<Realm, Unit>() {
                     @Override
                     public Unit invoke(Realm realm) {
                        if (RealmExtensionsKt.isAutoIncrementPK((RealmModel)CollectionsKt.first((Iterable)accidentTypes))) {
                           RealmExtensionsKt.initPk(accidentTypes, realm);
                        }

                        for (RealmModel element : (Collection<RealmModel>)accidentTypes) {
                           if (RealmExtensionsKt.hasPrimaryKey(element, realm)) {
                              realm.copyToRealmOrUpdate(element, new ImportFlag[0]);
                           } else {
                              realm.copyToRealm(element, new ImportFlag[0]);
                           }
                        }

                        return Unit.INSTANCE;
                     }
                  });
               }

               final Collection trolleyItems = result.getTrolleyItems();
               if (!trolleyItems.isEmpty()) {
                  if (result.getTrolleyItems().size() > 0) {
                     RealmConfiguration realmConfig = RealmConfigStore.Companion.fetchConfiguration(TrolleyItem.class);
                     Realm realmInstance;
                     if (realmConfig == null || (realmInstance = Realm.getInstance(realmConfig)) == null) {
                        realmInstance = Realm.getDefaultInstance();
                     }

                     RealmExtensionsKt.transaction(realmInstance, new Function1<Realm, Unit>() {
                        @Override
                        public Unit invoke(Realm realm) {
                           if (RealmExtensionsKt.isAutoIncrementPK((RealmModel)CollectionsKt.first((Iterable)trolleyItems))) {
                              RealmExtensionsKt.initPk(trolleyItems, realm);
                           }

                           for (RealmModel element : (Collection<RealmModel>)trolleyItems) {
                              if (RealmExtensionsKt.hasPrimaryKey(element, realm)) {
                                 realm.copyToRealmOrUpdate(element, new ImportFlag[0]);
                              } else {
                                 realm.copyToRealm(element, new ImportFlag[0]);
                              }
                           }

                           return Unit.INSTANCE;
                        }
                     });
                  }

                  // begin follows only whether the trolley list has entries, not how many rows
                  // were written.
                  begin = true;
               }
            }

            // Runs for every action, so the room list button appears as soon as any Room rows
            // exist, without reopening the screen.
            if (((Collection)RealmExtensionsKt.queryAll(new Room())).size() > 0) {
               Button roomListButton = (Button)ScannerActivity.this._$_findCachedViewById(ResourceIds.ViewIds.btnRoomList);
               roomListButton.setVisibility(View.VISIBLE);
            }

            if ("shift_start".equals(result.getAction())) {
               Shift shift = new Shift();
               Integer shiftId = result.getShiftId();
               // The shift id from the reply and the scanned text are saved together; onCreate
               // reads this row and shows the room code title when its id is above 0.
               shift.setId(shiftId.intValue());
               shift.setCode(rawResult.getText());
               shift.setDescription(result.getDescription());
               RealmExtensionsKt.save(shift);
               // Trolley items must be checked before work starts
               if (begin) {
                  ScannerActivity.this.redirectToTrolley();
               } else {
                  ScannerActivity.this.redirectToWorkActivity();
               }
            }

            if ("room_start".equals(result.getAction())) {
               // Data of the previous room is cleared first, so Task then holds only this room's
               // tasks and the next scan sends just their ids.
               RealmExtensionsKt.deleteAll(new RoomInWork());
               RealmExtensionsKt.deleteAll(new RoomTrolleyItem());
               RealmExtensionsKt.deleteAll(new Task());
               final Collection tasks = result.getTasks();
               if (!tasks.isEmpty() && result.getTasks().size() > 0) {
                  RealmConfiguration realmConfig = RealmConfigStore.Companion.fetchConfiguration(Task.class);
                  Realm realmInstance;
                  if (realmConfig == null || (realmInstance = Realm.getInstance(realmConfig)) == null) {
                     realmInstance = Realm.getDefaultInstance();
                  }

                  RealmExtensionsKt.transaction(realmInstance, new Function1<Realm, Unit>() {
                     @Override
                     public Unit invoke(Realm realm) {
                        if (RealmExtensionsKt.isAutoIncrementPK((RealmModel)CollectionsKt.first((Iterable)tasks))) {
                           RealmExtensionsKt.initPk(tasks, realm);
                        }

                        for (RealmModel element : (Collection<RealmModel>)tasks) {
                           if (RealmExtensionsKt.hasPrimaryKey(element, realm)) {
                              realm.copyToRealmOrUpdate(element, new ImportFlag[0]);
                           } else {
                              realm.copyToRealm(element, new ImportFlag[0]);
                           }
                        }

                        return Unit.INSTANCE;
                     }
                  });
               }

               final Collection roomTrolleyItems = result.getRoomTrolleyItems();
               if (!roomTrolleyItems.isEmpty() && result.getRoomTrolleyItems().size() > 0) {
                  RealmConfiguration realmConfig = RealmConfigStore.Companion.fetchConfiguration(RoomTrolleyItem.class);
                  Realm realmInstance;
                  if (realmConfig == null || (realmInstance = Realm.getInstance(realmConfig)) == null) {
                     realmInstance = Realm.getDefaultInstance();
                  }

                  RealmExtensionsKt.transaction(realmInstance, new Function1<Realm, Unit>() {
                     @Override
                     public Unit invoke(Realm realm) {
                        if (RealmExtensionsKt.isAutoIncrementPK((RealmModel)CollectionsKt.first((Iterable)roomTrolleyItems))) {
                           RealmExtensionsKt.initPk(roomTrolleyItems, realm);
                        }

                        for (RealmModel element : (Collection<RealmModel>)roomTrolleyItems) {
                           if (RealmExtensionsKt.hasPrimaryKey(element, realm)) {
                              realm.copyToRealmOrUpdate(element, new ImportFlag[0]);
                           } else {
                              realm.copyToRealm(element, new ImportFlag[0]);
                           }
                        }

                        return Unit.INSTANCE;
                     }
                  });
               }

               // Records the room being worked on: the scanned code plus the room name and id from
               // the reply.
               RoomInWork roomInWork = new RoomInWork();
               roomInWork.setCode(rawResult.getText());
               RoomInfo room = result.getRoom();
               roomInWork.setRoomName(room.getName());
               roomInWork.setRoomId(room.getId());
               RealmExtensionsKt.save(roomInWork);
               // Counted after the writes above: with room trolley items stored, the room trolley
               // screen opens titled with the room name; with none, the task list opens.
               if (RealmExtensionsKt.count(new RoomTrolleyItem()) > 0L) {
                  ScannerActivity activity = ScannerActivity.this;
                  RoomInfo currentRoom = result.getRoom();
                  activity.redirectToRoomTrolley(currentRoom.getName());
               } else {
                  ScannerActivity.this.redirectToTaskActivity();
               }
            }

            if ("room_end".equals(result.getAction())) {
               // Closing a room clears the same three models that room_start replaces and leaves
               // shift data such as floors and accident types in place.
               RealmExtensionsKt.deleteAll(new RoomInWork());
               RealmExtensionsKt.deleteAll(new Task());
               RealmExtensionsKt.deleteAll(new RoomTrolleyItem());
               Toast.makeText(ScannerActivity.this, ScannerActivity.this.getString(R.string.room_closed), Toast.LENGTH_LONG).show();
               ScannerActivity.this.redirectToWorkActivity();
            }

            if ("shift_end".equals(result.getAction())) {
               // Ending the shift clears nine models, including Room and Name, then opens
               // StartActivity, so the next scan starts again from the day code.
               RealmExtensionsKt.deleteAll(new Shift());
               RealmExtensionsKt.deleteAll(new AccidentType());
               RealmExtensionsKt.deleteAll(new Task());
               RealmExtensionsKt.deleteAll(new Room());
               RealmExtensionsKt.deleteAll(new Name());
               RealmExtensionsKt.deleteAll(new Floor());
               RealmExtensionsKt.deleteAll(new RoomInWork());
               RealmExtensionsKt.deleteAll(new TrolleyItem());
               RealmExtensionsKt.deleteAll(new RoomTrolleyItem());
               Toast.makeText(ScannerActivity.this, ScannerActivity.this.getString(R.string.thank_you_for_work), Toast.LENGTH_LONG).show();
               Intent startIntent = new Intent((Context)ScannerActivity.this, StartActivity.class);
               ScannerActivity.this.startActivity(startIntent);
            }

            // Hidden for every action, including ones not handled above.
            ScannerActivity.this.showProgress(false);
            // An action that opens no other screen leaves the scanner ready for the next code.
            if (!Arrays.asList("shift_start", "room_start", "room_end", "shift_end").contains(result.getAction())) {
               ScannerActivity.this.mScannerView.startScanning(ScannerActivity.this);
            }
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable error) {
            // The formatter turns the Throwable into a message for this context, shown as a long
            // toast once the progress bar is hidden.
            ErrorMessageFormatter errorFormatter = new ErrorMessageFormatter();
            Context context = (Context)ScannerActivity.this;
            String message = errorFormatter.format(context, error);
            ScannerActivity.this.showProgress(false);
            Toast.makeText(ScannerActivity.this, message, Toast.LENGTH_LONG).show();
            // Let the scanner take the next code after a short pause
            (new Handler()).postDelayed(new Runnable() {
               @Override
               public final void run() {
                  ScannerView scannerView = ScannerActivity.this.mScannerView;
                  scannerView.startScanning(ScannerActivity.this);
               }
            }, 2000L);
         }
      });
   }

   private final void showProgress(boolean show) {
      // Shown while a sync is running and hidden by both consumers of handleResult.
      ProgressBar progressBar = (ProgressBar)this._$_findCachedViewById(ResourceIds.ViewIds.api_progress);
      // Hidden as GONE, so the bar takes no layout space.
      progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
   }

   private final void redirectToWorkActivity() {
      this.startActivity(new Intent((Context)this, WorkActivity.class));
   }

   private final void redirectToTrolley() {
      this.startActivity(new Intent((Context)this, TrolleyActivity.class));
   }

   /**
    * Adds the replacementTitle extra only for a non-empty name; for example null or an empty name
    * starts RoomTrolleyActivity with no extra, while 204 is passed unchanged.
    */
   private final void redirectToRoomTrolley(String replacementTitle) {
      Intent intent = new Intent((Context)this, RoomTrolleyActivity.class);
      CharSequence title = (CharSequence)replacementTitle;
      boolean titleEmpty;
      if (title != null && title.length() != 0) {
         titleEmpty = false;
      } else {
         titleEmpty = true;
      }

      if (!titleEmpty) {
         intent.putExtra("replacementTitle", replacementTitle);
      }

      this.startActivity(intent);
   }

   private final void redirectToRoomList() {
      this.startActivity(new Intent((Context)this, RoomListActivity.class));
   }

   private final void redirectToTaskActivity() {
      this.startActivity(new Intent((Context)this, TaskListActivity.class));
   }

   @Override
   protected void attachBaseContext(Context base) {
      // Every resource and string lookup of this activity goes through the context that
      // LocaleContextWrapper.wrap returns.
      super.attachBaseContext(new LocaleContextWrapper().wrap(base));
   }

   @Override
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   /**
    * View finder used by mScannerView; it changes only its setup in init and keeps the drawing of
    * ViewFinderView.
    */
   private static final class CustomViewFinderView extends ViewFinderView {
      private final Paint paint;

      /**
       * Must run after paint is assigned, which the constructor ensures; it sets the paint to
       * white with anti-aliasing and asks for a square finder frame.
       */
      private final void init() {
         this.paint.setColor(Color.WHITE);
         this.paint.setAntiAlias(true);
         this.setSquareViewFinder(true);
      }

      public CustomViewFinderView(Context context) {
         super(context);
         // Created before init, because init sets the colour on this paint and would fail on a
         // null field.
         this.paint = new Paint();
         this.init();
      }
   }
}
