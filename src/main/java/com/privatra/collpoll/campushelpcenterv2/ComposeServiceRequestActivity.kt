/*
 * Runs the request-composition flow. A category grid and a compose form take turns in one
 * container, while an activity-scoped view model fetches service desks, loads a service's dynamic
 * form and posts the request. onCreate starts the desk fetch and observes four LiveData flags, and
 * each flag drives one step: show the grid, warn about invalid input, open the new request's
 * details, or open payment. The view model's currentFragment tag records which screen is showing,
 * which decides what Back does and where activity results go. Callbacks from adapters, bottom
 * sheets and text watchers all arrive here and are passed on to the compose fragment, found by its
 * tag.
 */
package com.privatra.collpoll.campushelpcenterv2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.CHCAnonymousRequestActivity
import com.privatra.collpoll.campushelpcenter.CHCRequestDetailsActivity
import com.privatra.collpoll.campushelpcenter.adapter.ComposeRequestRecyclerAdapter
import com.privatra.collpoll.campushelpcenter.dto.ServiceInfo
import com.privatra.collpoll.campushelpcenterv2.adapter.CategoryListingGridAdapter
import com.privatra.collpoll.campushelpcenterv2.customviews.ChcSingleSelectionBottomSheetFragment
import com.privatra.collpoll.campushelpcenterv2.customviews.IndexedTextWatcher
import com.privatra.collpoll.campushelpcenterv2.fragment.CategoryListingFragment
import com.privatra.collpoll.campushelpcenterv2.fragment.ComposeServiceRequestFragment
import com.privatra.collpoll.campushelpcenterv2.viewmodel.ComposeServiceRequestViewModel
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.databinding.ActivityComposeServiceRequestBinding
import com.privatra.collpoll.payments.PaymentOrderConfirmationActivity
import com.privatra.collpoll.util.AlertUtil
import com.privatra.collpoll.util.FilePickerActivity
import com.google.android.material.snackbar.Snackbar

class ComposeServiceRequestActivity : AbstractActivity(), CategoryListingGridAdapter.OnServiceInteractionListener, ChcSingleSelectionBottomSheetFragment.OnItemSelectionListener,
        ComposeServiceRequestFragment.OnCHCServiceSelectionListener, ComposeRequestRecyclerAdapter.OnRequestSubmissionListener,
        IndexedTextWatcher.OnFormFieldUpdateListener {

    /**
     * Obtained from ViewModelProvider scoped to this activity, so the same instance outlives
     * configuration changes.
     */
    private var viewModel: ComposeServiceRequestViewModel? = null
    private lateinit var binding: ActivityComposeServiceRequestBinding
    /**
     * Set only in onCreateOptionsMenu. setSearchVisible(false) dereferences it, so hiding search
     * requires the menu to exist already.
     */
    private var searchView: SearchView? = null
    /**
     * Copied from the last service chosen in onServiceSelected. The anonymous flag decides whether
     * the separate anonymous screen opens instead of the dynamic form.
     */
    private var paid: Boolean = false
    private var anonymous: Boolean = false
    private var searchMenuItem: MenuItem? = null

    companion object {
        /**
         * Tags for finding the two fragments in the container. They are also stored as
         * viewModel.currentFragment, and Back handling and result routing compare against them.
         */
        const val SERVICE_CATEGORY_FRAGMENT = "serviceCategoryFragment"
        const val COMPOSE_REQUEST_FRAGMENT = "composeRequestFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose_service_request)
        configureActionBar()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compose_service_request)
        viewModel = ViewModelProvider(this).get(ComposeServiceRequestViewModel::class.java)
        Snackbar.make(
            findViewById(android.R.id.content),
            R.string.chc_fetching_category_details,
            Snackbar.LENGTH_SHORT
        ).show()
        // The fetch starts before the observers are attached. LiveData delivers its latest value
        // when an observer becomes active, so a result that arrives early is still seen.
        viewModel?.fetchServiceDesks()
        viewModel?.isServiceFetched?.observe(this, Observer { serviceFetched ->
            if (viewModel?.currentFragment != COMPOSE_REQUEST_FRAGMENT) onServiceFetched(serviceFetched)
        })
        viewModel?.isRequestValid?.observe(this, Observer { isRequestValid -> onRequestInvalid(isRequestValid) })
        viewModel?.isFlowComplete?.observe(this, Observer { flowComplete -> onFlowComplete(flowComplete) })
        viewModel?.isPaymentPending?.observe(this, Observer { paymentPending -> onPaymentPending(paymentPending) })
    }

    /**
     * Reacts only to an explicit false. A null value (not yet checked) and true show nothing.
     */
    private fun onRequestInvalid(isValid: Boolean?) {
        if (isValid != null && !isValid)
            AlertUtil.getAlertDialog(
                this@ComposeServiceRequestActivity, null, validationMessage,
                getString(android.R.string.ok)
            ).show()
    }

    /**
     * When an attachment upload is still running, that warning is shown instead of the
     * missing-mandatory-field message, because the upload is the more specific cause.
     */
    private val validationMessage: String
        get() = if (viewModel != null && viewModel!!.isAttachmentUploading)
            getString(R.string.chc_warning_attachment_uploading)
        else
            getString(R.string.chc_warning_mandatory_field)

    private fun onServiceFetched(isFetched: Boolean?) {
        if (isFetched != null && isFetched) showCategoryListing()
    }

    /**
     * Opens the new request's details with the rating-popup flag, using createdRequestId converted
     * to Int. It then finishes, so Back does not return to the completed form.
     */
    private fun onFlowComplete(isFlowComplete: Boolean?) {
        if (isFlowComplete != null && isFlowComplete) {
            val intent = Intent(
                this@ComposeServiceRequestActivity,
                CHCRequestDetailsActivity::class.java
            )
            intent.putExtra("showRatingPopup", true)
            intent.putExtra("requestId", viewModel?.createdRequestId?.toInt())
            startActivity(intent)
            finish()
        }
    }

    private fun onPaymentPending(isPaymentPending: Boolean?) {
        if (isPaymentPending != null && isPaymentPending) openPaymentActivity()
    }

    /**
     * When the container is empty (the first show), the grid is added; otherwise it replaces
     * whatever is there. Both paths use the category tag so that filterCategories can find the
     * fragment. Search is made visible only on this screen.
     */
    private fun showCategoryListing() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (fragmentManager.findFragmentById(R.id.parentContainer) == null)
            fragmentTransaction.add(
                R.id.parentContainer, CategoryListingFragment.newInstance(),
                SERVICE_CATEGORY_FRAGMENT
            ).commit()
        else
            fragmentTransaction.replace(
                R.id.parentContainer, CategoryListingFragment.newInstance(),
                SERVICE_CATEGORY_FRAGMENT
            ).commit()
        setSearchVisible(true)
        viewModel?.currentFragment = SERVICE_CATEGORY_FRAGMENT
    }

    /**
     * Built fresh on every read. It carries the created request id as orderId and names this
     * activity as the caller.
     */
    private val paymentIntent: Intent
        get() {
            val intent = Intent(
                this@ComposeServiceRequestActivity,
                PaymentOrderConfirmationActivity::class.java
            )
            intent.putExtra("orderId", viewModel?.createdRequestId)
            intent.putExtra("fromActivity", "ComposeServiceRequestActivity")
            return intent
        }

    /**
     * When hiding, an expanded search is collapsed first so its query field does not stay open on
     * the compose screen. When showing, only the item's visibility changes.
     */
    private fun setSearchVisible(status: Boolean) {
        if (!status && !searchView!!.isIconified) searchMenuItem?.collapseActionView()
        searchMenuItem?.isVisible = status
    }

    /**
     * Both listener methods return false, which leaves SearchView's default handling in place, and
     * every keystroke and submit refilters the grid. The search item starts hidden here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chc_compose_request, menu)
        searchMenuItem = menu.findItem(R.id.action_search)
        searchView = searchMenuItem!!.actionView as SearchView
        searchView!!.setIconifiedByDefault(true)
        searchView!!.queryHint = "Search by name"
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                filterCategories(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                filterCategories(newText)
                return false
            }
        })
        setSearchVisible(false)
        return true
    }

    /**
     * Does nothing when the category fragment is not found under its tag, for example while the
     * compose form is showing.
     */
    private fun filterCategories(query: String) {
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(SERVICE_CATEGORY_FRAGMENT)
        if (fragment is CategoryListingFragment)
            fragment.filterByQuery(query)
    }

    /**
     * The isRequestCreated check stops a second post once a request exists, so repeated submit
     * taps do not send it again.
     */
    override fun onSubmit() {
        hideSoftKeyboard(this@ComposeServiceRequestActivity)
        if (!viewModel!!.isRequestCreated) {
            viewModel?.postServiceDetails()
        }
    }

    private fun configureActionBar() {
        if (supportActionBar != null) {
            supportActionBar!!.title = "Create Request"
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * Toolbar Up goes through onBackPressed so it follows the same fragment-aware Back logic.
     * Returning false lets other handlers still see the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return false
    }

    /**
     * Called from the category grid. Anonymous services leave this flow for their own screen.
     * Other services request the dynamic form for the service id and show a progress snackbar.
     */
    override fun onServiceSelected(service: ServiceInfo?) {
        if (service != null) {
            paid = service.isPaid
            anonymous = service.isAnonymous
            if (anonymous)
                openAnonymousRequest(service)
            else {
                viewModel?.fetchDynamicFrom(service.id.toInt())
                Snackbar.make(
                    findViewById(android.R.id.content),
                    R.string.chc_fetching_form_details,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Maps the service id to a list position through the view model, with 0 as the second
     * argument, and opens the compose form at that position.
     */
    override fun onServiceSelected(serviceId: Int?) {
        showComposeFragment(viewModel?.getSelectedPositionFromId(serviceId, 0))
    }

    /**
     * Mirrors showCategoryListing: add when the container is empty, otherwise replace. It uses the
     * compose tag, and search is hidden while the form is shown.
     */
    private fun showComposeFragment(selectedPosition: Int?) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (fragmentManager.findFragmentById(R.id.parentContainer) == null)
            fragmentTransaction.add(
                R.id.parentContainer, ComposeServiceRequestFragment.newInstance(selectedPosition),
                COMPOSE_REQUEST_FRAGMENT
            ).commit()
        else
            fragmentTransaction.replace(
                R.id.parentContainer,
                ComposeServiceRequestFragment.newInstance(selectedPosition),
                COMPOSE_REQUEST_FRAGMENT
            ).commit()
        setSearchVisible(false)
        viewModel?.currentFragment = COMPOSE_REQUEST_FRAGMENT
    }

    /**
     * On the compose screen, Back asks the fragment to reset its categories, and only when it
     * reports a reset does the grid return; otherwise nothing more happens here. On any other
     * screen the default Back runs. The cast requires the compose fragment to be attached under
     * its tag.
     */
    override fun onBackPressed() {
        if (viewModel?.currentFragment != null && viewModel?.currentFragment == COMPOSE_REQUEST_FRAGMENT) {
            val fragmentManager = supportFragmentManager
            val fragment = fragmentManager.findFragmentByTag(COMPOSE_REQUEST_FRAGMENT)
            val isCategoriesReset = (fragment as ComposeServiceRequestFragment).resetCategories()
            if (isCategoriesReset) showCategoryListing()
        } else
            super.onBackPressed()
    }

    /**
     * Clears the level data, selected categories and dynamic form list before returning to the
     * grid, so the next service starts with an empty form. The form list is cleared in place
     * through an ArrayList cast, without posting a new LiveData value.
     */
    override fun showCategoriesScreen() {
        viewModel?.levelData?.clear()
        viewModel?.selectedCategories?.clear()
        (viewModel?.dynamicDataSet?.value as ArrayList<*>?)?.clear()
        showCategoryListing()
    }

    /**
     * Only RESULT_OK results are handled; any other result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // This result carries a file path in inputUri and a bundle whose position string names
            // the form slot the file belongs to.
            if (requestCode == FilePickerActivity.FILE_PICKER_RESULT_CODE) {
                val path: String? = data!!.getStringExtra("inputUri")
                val argsBundle = data.getBundleExtra("argsBundle")
                var positionString: String? = null
                if (argsBundle != null && argsBundle.containsKey("position")) positionString =
                    argsBundle.getString("position")
                // Position is passed as "<position>_<childPosition>"
                if (positionString != null && positionString.isNotEmpty() && positionString.contains(
                        "_"
                    )
                ) {
                    // For example, "3_1" gives position 3 and childPosition 1, and the path is
                    // stored for that field. Strings without an underscore, or an empty or missing
                    // position, store nothing.
                    val positionArray =
                        positionString.split("_").toTypedArray()
                    val position = positionArray[0].toInt()
                    val childPosition = positionArray[1].toInt()
                    viewModel?.setAttachmentUri(path, position, childPosition)
                }
            } else if (requestCode == 89) {
                if (data != null && data.hasExtra("requestId")) {
                    val requestId = data.getIntExtra("requestId", -1)
                    val requestIntent = Intent(
                        this@ComposeServiceRequestActivity,
                        CHCRequestDetailsActivity::class.java
                    )
                    requestIntent.putExtra("requestId", requestId)
                    startActivity(requestIntent)
                    finish()
                }
            } else if (requestCode == 97 || requestCode == Constants.REQUEST_CODE_SEARCH_USER_ACTIVITY) {
                if (viewModel?.currentFragment.equals(COMPOSE_REQUEST_FRAGMENT, ignoreCase = true)) {
                    val fragmentManager = supportFragmentManager
                    val fragment = fragmentManager.findFragmentByTag(COMPOSE_REQUEST_FRAGMENT)
                    (fragment as ComposeServiceRequestFragment).updateOnActivityResult(
                        requestCode,
                        data
                    )
                }
            }
        }
    }

    /**
     * Field edits from the text watcher are passed to the compose fragment by key. The cast
     * requires that fragment to be attached under its tag.
     */
    override fun formEdited(keyId: String?, keyValue: String?) {
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(COMPOSE_REQUEST_FRAGMENT)
        (fragment as ComposeServiceRequestFragment).updateFormFieldEdit(keyId, keyValue)
    }

    /**
     * Forwards the bottom-sheet seat choice unchanged to the compose fragment.
     */
    override fun onSeatSelected(position: Int, seatPosition: Int) {
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(COMPOSE_REQUEST_FRAGMENT)
        (fragment as ComposeServiceRequestFragment).onSeatSelected(position, seatPosition)
    }

    /**
     * Only the child category position is forwarded; the first argument is not used here.
     */
    override fun onCategorySelected(position: Int, childCategoryPosition: Int) {
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(COMPOSE_REQUEST_FRAGMENT)
        (fragment as ComposeServiceRequestFragment).onCategorySelected(childCategoryPosition)
    }

    /**
     * Connectivity is mirrored into the view model so that openAnonymousRequest can refuse to
     * start while offline.
     */
    override fun onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet()
        viewModel?.isConnectedToInternet = false
    }

    override fun onConnectedToInternet() {
        super.onConnectedToInternet()
        viewModel?.isConnectedToInternet = true
    }

    /**
     * Starts the anonymous screen for a result (code 89) only when the device is online and both
     * the service and its id are non-null. A missing service or id shows a toast, and being
     * offline shows an alert.
     */
    private fun openAnonymousRequest(serviceInfo: ServiceInfo?) {
        if (viewModel != null && viewModel!!.isConnectedToInternet) {
            if (serviceInfo != null) {
                if (serviceInfo.id != null) {
                    val intent =
                        Intent(this, CHCAnonymousRequestActivity::class.java)
                    intent.putExtra("order_id", serviceInfo.id!!.toInt())
                    startActivityForResult(
                        intent,
                        89
                    )
                } else Toast.makeText(this, "Invalid request!", Toast.LENGTH_SHORT).show()
            } else Toast.makeText(this, "Invalid request!", Toast.LENGTH_SHORT).show()
        } else AlertUtil.getAlertDialog(
            this, null, getString(R.string.network_not_available_error),
            getString(android.R.string.ok)
        ).show()
    }

    /**
     * Finishes after starting payment, so this flow is not returned to once the order is handed
     * over.
     */
    private fun openPaymentActivity() {
        startActivity(paymentIntent)
        finish()
    }

}
