/*
 * Lets the user report a breakdown in the room currently being worked on. Accident types are read
 * from the local Realm database and shown as checkable rows, and the user can add an optional
 * message and an optional photo before everything is sent to the hotel service. The send button
 * collects the checked type ids and calls sendBreakdown, which builds the request and runs it off
 * the main thread. Picking a photo goes through AccidentPhotoActivity; the returned image name is
 * stored in _imageName and later put into the request.
 */
package com.teldavio.worktracker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldavio.worktracker.adapter.BreakdownTypeAdapter
import com.teldavio.worktracker.helpers.LocaleContextWrapper
import com.teldavio.worktracker.objects.AccidentType
import com.teldavio.worktracker.objects.Breakdown
import com.teldavio.worktracker.objects.BreakdownRequest
import com.teldavio.worktracker.objects.RoomInWork
import com.teldavio.worktracker.services.ErrorMessageFormatter
import com.squareup.picasso.Picasso
import com.vicpin.krealmextensions.queryFirst
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmResults

class BreakdownActivity : BasicActivity(), View.OnFocusChangeListener {

    /**
     * The adapter is given this same list, and the send handler walks indices 0 until its size to
     * read each row's checked state back through the adapter.
     */
    private val accidentList = ArrayList<Breakdown>()
    /**
     * Stays null until a photo is picked, so a report without a photo sends null here.
     */
    private var _imageName: String? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var realm: Realm
    private var sending: Disposable? = null
    /**
     * Each getter looks the view up again on every access and throws if the id is not found, so
     * these can only be used after setContentView.
     */
    private val send_break_btn: Button get() = findViewById<Button>(R.id.send_break_btn)!!
    private val photo_btn: Button get() = findViewById<Button>(R.id.photo_btn)!!
    private val message_breakdown: EditText get() = findViewById<EditText>(R.id.message_breakdown)!!
    private val break_progress: ProgressBar get() = findViewById<ProgressBar>(R.id.break_progress)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpWorkers(this)
        // A RoomInWork row must exist, because the title line dereferences it with !!.
        val work = RoomInWork().queryFirst()
        setContentView(R.layout.activity_breakdown)
        setSupportActionBar(findViewById<Toolbar>(R.id.breakdown_toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        recyclerView = findViewById<RecyclerView>(R.id.breakdown_list)
        val roomNumberText = getString(R.string.room_number, work!!.roomName)
        title = "${getString(R.string.breakdown)}: $roomNumberText"
        // Passed to each type name's getText to choose the text shown in the list.
        val locale = appLocale.toString()
        realm = Realm.getDefaultInstance()
        val accidentTypesList: RealmResults<AccidentType> =
            realm.where(AccidentType::class.java).findAll()
        // Copying into plain Breakdown objects before realm.close() lets the list outlive the
        // Realm instance. Every row starts unchecked.
        val breakdowns: List<Breakdown> =
            accidentTypesList.map { t ->
                Breakdown(
                    t.id,
                    t.name!!.getText(locale).toString(),
                    false
                )
            }
        realm.close()
        for (breakdown in breakdowns) {
            accidentList.add(breakdown)
        }
        val adapter = BreakdownTypeAdapter(this, accidentList)
        recyclerView!!.run {
            layoutManager = LinearLayoutManager(this@BreakdownActivity)
            addItemDecoration(DividerItemDecoration(this@BreakdownActivity, DividerItemDecoration.VERTICAL))
            this.adapter = adapter
            setHasFixedSize(true)
        }
        send_break_btn.text = getString(R.string.glyph_solid_paper_plane) + " " +getString(R.string.send)
        photo_btn.text = getString(R.string.glyph_solid_camera) + " " +getString(R.string.attach_photo)
        message_breakdown.onFocusChangeListener = this
        send_break_btn.setOnClickListener {
            val accidentTypesStrings = ArrayList<Int>()
            // For example, with three types where rows 0 and 2 are checked, types holds those two
            // ids in list order.
            for (i in 0 until accidentList.size) {
                val reason = adapter.getItem(i)
                if (reason.isChecked) {
                    accidentTypesStrings.add(reason.id)
                }
            }
            // An empty selection stops here with a toast, so no request is sent without a type.
            // The message, by contrast, may be empty after trimming.
            if (accidentTypesStrings.size == 0) {
                Toast.makeText(
                    this@BreakdownActivity,
                    getString(R.string.select_at_least_one_type),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                val message = message_breakdown.text.toString().trim()
                sendBreakdown(message = message, types = accidentTypesStrings)
            }
        }
        photo_btn.setOnClickListener {
            val intent = Intent(this@BreakdownActivity, AccidentPhotoActivity::class.java)
            // Request code 100 is the value onActivityResult checks for.
            startActivityForResult(intent, 100)
        }
    }


    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.message_breakdown -> if (hasFocus) {

            } else {

            }
        }
    }
    private fun sendBreakdown(message: String, types: ArrayList<Int>) {
        showProgress(true)
        // The room is read again at send time rather than reused from onCreate.
        val work = RoomInWork().queryFirst()
        val breakdownRequest = BreakdownRequest(
            work!!.roomId!!,
            types,
            message,
            _imageName
        )
        // subscribeOn runs the call on the IO scheduler, and observeOn delivers success or error
        // on the main thread, so the toasts and the progress bar can be updated there.
        sending = hotelService.sendBreakdown(breakdownRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Action {
                showProgress(false)
                Toast.makeText(
                    this@BreakdownActivity,
                    getString(R.string.breakdown_report_sent),
                    Toast.LENGTH_LONG
                ).show()
                // On success this opens TaskListActivity, but this screen is not finished here.
                val intent = Intent(this@BreakdownActivity, TaskListActivity::class.java)
                startActivity(intent)
            }, Consumer<Throwable> { error ->
                val errorMessage = ErrorMessageFormatter().format(this@BreakdownActivity, error)
                showProgress(false)
                Toast.makeText(this@BreakdownActivity, errorMessage, Toast.LENGTH_LONG)
                    .show()
            })

    }

    private fun showProgress(show: Boolean) {
        break_progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        // A report still being sent no longer calls back into this screen.
        super.onDestroy()
        sending?.dispose()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts the same as the back button.
        this.onBackPressed()
        return true
    }

    override fun attachBaseContext(base: Context) {
        // Wrapping the base context applies the app locale before resources load, so the getString
        // calls in onCreate use it.
        super.attachBaseContext(LocaleContextWrapper().wrap(base))
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and cancelled picks are ignored, and _imageName keeps its previous
        // value.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    // The URI extra is used only for the preview, while the name extra is what
                    // goes into the request.
                    val photoPath = data.getStringExtra("selected-image-uri")
                    _imageName = data.getStringExtra("selected-image-name")
                    Log.d("image", photoPath.toString())
                    val img = findViewById<ImageView>(R.id.image_breakdown)
                    Picasso.with(this).load(photoPath).into(img)
                }
            }
        }
    }
}
