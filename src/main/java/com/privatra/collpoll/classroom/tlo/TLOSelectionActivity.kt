/*
 * Shows a selectable list of topic-level outcomes and hands the chosen set back to the screen that
 * launched it. The two parcelable lists from the launching intent seed the view model, and the
 * view model's LiveData data set is observed to fill the recycler view. Row taps in the adapter
 * come back through onTloAdded and onTloRemoved, which forward each change to the view model. The
 * Done action returns the view model's updated list under "addedTLOs" with RESULT_OK. The view
 * model has to exist before the adapter is built, because the adapter is given it.
 */
package com.privatra.collpoll.classroom.tlo

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.dto.TopicLevelOutcome
import com.privatra.collpoll.classroom.tlo.adapter.TloSelectionRecyclerAdapter
import com.privatra.collpoll.classroom.tlo.dto.TopicLevelOutcomeVM
import com.privatra.collpoll.classroom.tlo.viewmodel.TLOSelectionViewModel
import com.privatra.collpoll.databinding.ActivityTLOSelectionBinding

class TLOSelectionActivity : AbstractActivity(),
    TloSelectionRecyclerAdapter.OnTloInteractionListener {

    private var binding: ActivityTLOSelectionBinding? = null

    private var viewModel: TLOSelectionViewModel? = null

    /**
     * Created on the first data-set emission. Later emissions reuse it through updateItems.
     */
    private var adapter: TloSelectionRecyclerAdapter? = null

    /**
     * Both lists default to empty, so prepareMasterData always receives non-null lists even when
     * the intent has no extras.
     */
    private var addedTlos: ArrayList<TopicLevelOutcome> = ArrayList()

    private var availableTlos: ArrayList<TopicLevelOutcome> = ArrayList()

    companion object {
        const val REQUEST_CODE_TLO_SELECTION = 121
    }

    /**
     * Returns the result under the same "addedTLOs" key that onCreate reads, so the caller can
     * pass the returned list straight back in on a later launch. setResult must run before finish
     * for the result to reach the caller.
     */
    private fun initiateCallback() {
        val callingActivity: ComponentName? = callingActivity
        val resultIntent = Intent().setComponent(callingActivity)
        resultIntent.putExtra("addedTLOs", viewModel?.getUpdatedTloList())
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun populateTloList(tloList: MutableList<TopicLevelOutcomeVM>) {
        // The first emission builds the adapter and attaches it with a layout manager. Every later
        // emission only swaps the rows.
        if (adapter == null) {
            adapter = TloSelectionRecyclerAdapter(this, tloList, viewModel)
            binding!!.tloSelectionRecyclerView.adapter = adapter
            binding!!.tloSelectionRecyclerView.layoutManager = LinearLayoutManager(this)
        } else {
            adapter!!.updateItems(tloList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_t_l_o_selection
        )
        viewModel = ViewModelProvider(this).get(TLOSelectionViewModel::class.java)
        supportActionBar!!.title = getString(R.string.tlo_selection_title)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        // Without extras, both lists stay empty and the screen opens with no rows.
        if (intent.extras != null) {
            if (intent.hasExtra("addedTLOs")) {
                // getParcelableArrayListExtra yields null when the extra is not a parcelable list,
                // and the !! then throws.
                addedTlos = intent.getParcelableArrayListExtra("addedTLOs")!!
            }
            if (intent.hasExtra("availableTLOs")) {
                availableTlos = intent.getParcelableArrayListExtra("availableTLOs")!!
            }
        }
        // The view model is seeded before its data set is fetched and observed.
        viewModel?.prepareMasterData(
            addedTlos,
            availableTlos
        )
        val dataSet = viewModel?.dataSet
        // The observer is tied to this activity's lifecycle, and each emitted list goes to
        // populateTloList.
        dataSet?.observe(
            this,
            { list -> populateTloList(list.toMutableList()) }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Sets the result and finishes, then falls through to the superclass call below.
            R.id.action_done -> {
                initiateCallback()
            }
            // Up behaves like Back. No result is set, so the caller gets RESULT_CANCELED.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_tlo_selection, menu)
        return true
    }

    /**
     * The adapter calls this after it has set selected to true on the row.
     */
    override fun onTloAdded(tlo: TopicLevelOutcomeVM) {
        viewModel?.addTloToMasterData(tlo)
    }

    override fun onTloRemoved(tlo: TopicLevelOutcomeVM) {
        viewModel?.removeTloFromMasterData(tlo)
    }
}
