/*
 * Hosts a form for composing a classroom discussion. A CreateDiscussionViewModel owns the list of
 * form entries, and the activity shows them in a RecyclerView and passes every user edit back to
 * it. Callbacks from the adapter, view holders, text watcher and time and date pickers each record
 * the touched row in selectedPosition and then call the matching view model update. That position
 * is used to scroll back to the same row whenever the view model republishes entriesList. Save as
 * draft and publish both validate first, then disable both buttons until the view model reports an
 * error or no network, and a successful creation returns RESULT_OK to the caller and closes.
 */
package com.privatra.collpoll.classroom.discussionforum

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TimePicker
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.discussionforum.adapter.CreateDiscussionAdapter
import com.privatra.collpoll.classroom.discussionforum.viewholder.DiscussionCheckedViewHolder
import com.privatra.collpoll.classroom.discussionforum.viewholder.DiscussionMediaViewHolder
import com.privatra.collpoll.classroom.discussionforum.viewholder.DiscussionToggleViewHolder
import com.privatra.collpoll.classroom.discussionforum.viewmodel.CreateDiscussionViewModel
import com.privatra.collpoll.components.GenericTextWatcher
import com.privatra.collpoll.components.widgets.TimePickerDialogFragment
import com.privatra.collpoll.databinding.ActivityCreateDiscussionBinding
import com.privatra.collpoll.util.AlertUtil
import com.privatra.collpoll.util.FilePickerActivity
import java.util.Locale

class CreateDiscussionActivity : AbstractActivity(),
    DiscussionMediaViewHolder.OnMediaInteractionListener,
    CreateDiscussionAdapter.OnMediaInteractionListener, TimePickerDialogFragment.TimePickerDialogListener,
    DiscussionCheckedViewHolder.OnChoiceInteractionListener, DiscussionToggleViewHolder.OnToggleInteractionListener,
    GenericTextWatcher.OnGenericTextChangeCallback {
    /**
     * Inflated in onCreate; every later access goes through safe calls.
     */
    private var binding: ActivityCreateDiscussionBinding? = null
    var viewModel: CreateDiscussionViewModel? = null

    // For maintaining the previous position and holding the current focused position
    var selectedPosition = -1
    /**
     * Read from the "classId" extra; stays -1 when that extra is absent and is passed unchanged to
     * publishDiscussion.
     */
    var classId = -1

    var adapter: CreateDiscussionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set globally accessible binding and content
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_discussion)

        // The toolbar in which the activity options would be
        supportActionBar!!.title = getString(R.string.classroom_title_new_discussion_forum)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        // Filtering out the extras if present
        intent.extras?.let {
            if (it.containsKey("classId"))
                classId = it.getInt("classId", -1)
        }

        // Forming the view model
        viewModel = ViewModelProvider(this).get(CreateDiscussionViewModel::class.java)
        // Builds the initial entries before the observer below is attached; LiveData hands its
        // current value to a new observer once the activity is started.
        viewModel?.generateEntriesList(this)

        // Setting up the LiveData callback for new data
        viewModel?.entriesList?.observe(this, Observer { entries: ArrayList<Any>? ->
            if (entries != null
                && entries.isNotEmpty()
                && !viewModel?.overrideRefresh!!
            )
                // The list is rebuilt only for a non-empty list while overrideRefresh is unset;
                // otherwise the flag is cleared, so a suppressed update skips exactly one rebuild.
                setupRecyclerView(entries)
            else
                viewModel?.resetOverrideRefresh()
        }
        )

        // Handling the click events of the buttons
        binding?.saveAsDraftTextView?.setOnClickListener {
            // A null or empty message means the input passed validation; any other text is shown
            // as a long toast and nothing is sent.
            val errorMessage = viewModel?.validateUserInput()

            if (errorMessage.isNullOrEmpty()) {
                // Both buttons are disabled so neither can submit a second request while one is
                // pending; only the isError and isNoNetwork observers enable them again.
                binding?.saveAsDraftTextView?.isEnabled = false
                binding?.publishTextView?.isEnabled = false
                // The first argument marks the discussion as a draft.
                viewModel?.publishDiscussion(true, classId)
            } else
                showError(errorMessage)
        }

        binding?.publishTextView?.setOnClickListener {
            val errorMessage = viewModel?.validateUserInput()

            if (errorMessage.isNullOrEmpty()) {
                binding?.saveAsDraftTextView?.isEnabled = false
                binding?.publishTextView?.isEnabled = false
                // Same flow as the draft button, but with false so the discussion is published.
                viewModel?.publishDiscussion(false, classId)
            } else
                showError(errorMessage)
        }

        // Success does not enable the buttons again, because a successful creation closes the
        // activity.
        viewModel?.isError?.observe(this, Observer {
            if (it == true) {
                binding?.saveAsDraftTextView?.isEnabled = true
                binding?.publishTextView?.isEnabled = true
            }
        })

        viewModel?.isNoNetwork?.observe(this, Observer {
            if (it == true) {
                binding?.saveAsDraftTextView?.isEnabled = true
                binding?.publishTextView?.isEnabled = true
            }
        })

        viewModel?.discussionCreated?.observe(this, Observer {
            if (it == true) {
                Toast.makeText(this, "Discussion created successfully!", Toast.LENGTH_SHORT).show()
                initiateCallback()
            }
        })
    }

    private fun setupRecyclerView(entriesList: ArrayList<Any>) {
        adapter = CreateDiscussionAdapter(this, supportFragmentManager, entriesList)

        binding?.createDiscussionRecyclerView?.adapter =
            CreateDiscussionAdapter(this, supportFragmentManager, entriesList)
        binding?.createDiscussionRecyclerView?.layoutManager = LinearLayoutManager(this)
        // Returns the view to the last row the user touched, with -1 mapped to the top; for
        // example, after an edit in row 5 the rebuilt list reopens at row 5.
        binding?.createDiscussionRecyclerView?.scrollToPosition(
            if (selectedPosition <= -1) 0 else selectedPosition
        )
    }

    private fun initiateCallback() {
        // callingActivity is non-null only when this activity was started for a result, so only
        // then is RESULT_OK sent back; otherwise it performs a plain back navigation.
        if (callingActivity != null) {
            val intent = Intent().setComponent(callingActivity)
            setResult(RESULT_OK, intent)
            finish()
        } else
            super.onBackPressed()
    }


    private fun showError(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow goes through onBackPressed, so it gets the same unsaved-changes prompt as
        // the system back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled, and only request code 14, whose data carries the
        // chosen file's uri, display name and an argument bundle.
        if (resultCode == RESULT_OK) {
            //Initializing files attributes
            when (requestCode) {
                FilePickerActivity.FILE_PICKER_RESULT_CODE -> {
                    val uri = data!!.getStringExtra("inputUri")
                    val displayName = data.getStringExtra("fileName")
                    val bundle = data.getBundleExtra("argsBundle")

                    // When the bundle has no position, the previous selectedPosition is used as
                    // the target row.
                    if (bundle != null && bundle.containsKey("position")) {
                        selectedPosition = bundle.getInt("position")
                    }

                    viewModel?.updateComponent(uri, displayName, selectedPosition)
                }
            }
        }
    }

    /**
     * Cancelling and removing an attachment both clear the component at that row in the same way.
     */
    override fun onAttachmentCancelled(position: Int) {
        selectedPosition = position
        viewModel?.resetComponent(position)
    }

    override fun onAttachmentRemoved(position: Int) {
        selectedPosition = position
        viewModel?.resetComponent(position)
    }

    override fun onAttachmentUploaded(position: Int, mediaId: Int) {
        selectedPosition = position
        viewModel?.markAsUploaded(position, mediaId)
    }

    override fun onBackPressed() {
        // The confirmation appears only when the view model reports edits and the activity is in
        // the foreground. Choosing yes calls super.onBackPressed directly and skips
        // initiateCallback, so no result is set.
        if (viewModel?.isModified() == true && isActivityAlive) {
            // If the current activity is alive and some text has been changed
            AlertUtil.getAlertDialog(this, null, getString(R.string.post_discussion_exit_warning), getString(R.string.action_ok))
                .setPositiveButton(R.string.yes) { _, _ -> super.onBackPressed() }
                .setNegativeButton(R.string.no) { dialogInterface, _ -> dialogInterface.dismiss() }
                .show()
        } else
            initiateCallback()
    }

    override fun onChoiceClicked(position: Int, isChecked: Boolean) {
        selectedPosition = position
        viewModel?.markSelection(position, isChecked)
    }

    override fun onFeatureEnabled(position: Int, isChecked: Boolean) {
        selectedPosition = position
        viewModel?.setFeatureStatus(position, isChecked)
    }

    override fun onTextChange(view: View, value: String?) {
        // The view's tag must hold its row position as an Int; any other tag makes this cast
        // throw.
        selectedPosition = view.tag as Int
        viewModel?.onDataUpdated(selectedPosition, value)
    }

    override fun onTimeSet(args: Bundle, view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Both keys are required, and a time with either key missing is ignored.
        if (args.containsKey("position") && args.containsKey("type")) {
            selectedPosition = args.getInt("position")
            // Builds a zero-padded time with seconds fixed at zero; for example, hour 9 and minute
            // 5 give "09:05:00".
            val time = String.format(Locale.US, "%02d:%02d:00", hourOfDay, minute)
            viewModel?.updateDateTime(selectedPosition, time, args.getString("type")!!)
        }
    }

    /**
     * Dates arrive already formatted and go to the same updateDateTime as times, with the type
     * telling them apart.
     */
    override fun onDateSet(position: Int, value: String, type: String) {
        selectedPosition = position
        viewModel?.updateDateTime(position, value, type)
    }

    /**
     * Clearing the flag here keeps onBackPressed from opening the exit dialog while the activity
     * is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        // Update the checker if the activity is in foreground or not
        isActivityAlive = false
    }

    /**
     * Set again on resume so the exit prompt works once the activity is visible.
     */
    override fun onResume() {
        super.onResume()
        isActivityAlive = true
    }
}
