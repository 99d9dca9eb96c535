/*
 * Drives a form that allots an asset to either a department or a member. The activity copies the
 * asset and category from its starting intent into AllotAssetViewModel, which holds every
 * selection, date and attached media, and the views mirror that state. AssetSearchActivity returns
 * a department, member or location under request code 127. FilePickerActivity returns a file path
 * under 14, which SessionResourceUploadFragment uploads before onUploadComplete adds it to the
 * media list. Submitting from the menu validates the form and passes it to the view model, whose
 * infoMessage then sends the user to ProductAssetListActivity.
 */
package com.privatra.collpoll.assetmanagement

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.customviews.AssetDatePickerFragment
import com.privatra.collpoll.assetmanagement.dto.AssetMedia
import com.privatra.collpoll.assetmanagement.dto.AssetProduct
import com.privatra.collpoll.assetmanagement.dto.AssetSearchType
import com.privatra.collpoll.assetmanagement.dto.CollegeDepartment
import com.privatra.collpoll.assetmanagement.viewmodel.AllotAssetViewModel
import com.privatra.collpoll.campushelpcenter.dto.UserCard
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.classroomv2.faculty.fragment.SessionResourceUploadFragment
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.ActivityAllotAssetBinding
import com.privatra.collpoll.databinding.LayoutAssetDetailsResorceBinding
import com.privatra.collpoll.payments.dto.HostelOption
import com.privatra.collpoll.util.FilePickerActivity
import com.google.android.material.snackbar.Snackbar

class AllotAssetActivity : AbstractActivity(), AssetDatePickerFragment.OnDateSelectionListener,
        SessionResourceUploadFragment.OnResourceUploadListener {

    /**
     * Read once when the activity is constructed; this user is always shown as the approver.
     */
    private val currentUser = CollPollApplication.getInstance().user
    /**
     * Assigned in onCreate, and every use goes through ?. so calls made before that do nothing.
     */
    private var viewModel: AllotAssetViewModel? = null
    private lateinit var binding: ActivityAllotAssetBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled search or file pick leaves the form as it was.
        if (resultCode == RESULT_OK)
            when (requestCode) {
                // search result
                Constants.REQUEST_CODE_ASSET_SEARCH_ACTIVITY -> if (data?.hasExtra("filterType") == true) {
                    // The cast expects an AssetSearchType under "filterType"; any other type
                    // throws here.
                    val searchType = data.getSerializableExtra("filterType") as AssetSearchType
                    if (data.hasExtra("data")) {
                        // Every type other than LOCATION and MEMBER, DEPARTMENT included, is read
                        // as a CollegeDepartment.
                        when (searchType) {
                            AssetSearchType.LOCATION -> {
                                val hostelOption = data.getParcelableExtra<HostelOption>("data")
                                viewModel?.selectedHostel = hostelOption
                                showSelectedLocation()
                            }
                            AssetSearchType.MEMBER -> {
                                val user = data.getParcelableExtra<UserCard>("data")
                                viewModel?.selectedMember = user
                                showSelectedMember()
                            }
                            else -> {
                                val department = data.getParcelableExtra<CollegeDepartment>("data")
                                viewModel?.selectedDepartment = department
                                showSelectedDepartment()
                            }
                        }
                    }
                }
                // file picker result
                FilePickerActivity.FILE_PICKER_RESULT_CODE -> {
                    // The result intent is asserted non-null. The picked path goes to the upload
                    // fragment opened in "OPEN" mode, which reports back through onUploadComplete.
                    val filePath = data!!.getStringExtra("inputUri")
                    SessionResourceUploadFragment.newInstance(filePath, null, "OPEN")
                            .show(supportFragmentManager, SessionResourceUploadFragment::class.simpleName)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_allot_asset)
        viewModel = ViewModelProvider(this).get(AllotAssetViewModel::class.java)
        setupActionBar()


        // Each extra is copied only when its key is present, so missing keys leave the view
        // model's own values in place; the -1 defaults apply only if a present key holds no int.
        intent?.extras?.also {
            if (it.containsKey("filterId"))
                viewModel?.assetId = intent.getIntExtra("filterId", -1)

            if (intent.extras?.containsKey("categoryName") == true) {
                viewModel?.subCategoryName = intent.getStringExtra("categoryName")
            }
            if (intent.extras?.containsKey("data") == true) {
                viewModel?.productInfo = intent.getParcelableExtra<AssetProduct>("data")
            }

            if (intent.extras?.containsKey("categoryId") == true) {
                viewModel?.productId = intent.getIntExtra("categoryId", -1)
            }

        }

        // The labels and hints are set before setupListeners, because setupListeners checks the
        // department radio button and that immediately runs the type listener.
        setTitleLabels()
        bindFormFields()
        setupListeners()
        // Selections already held by the view model are drawn again when the form is rebuilt.
        showSelectedDepartment()
        showSelectedLocation()
        if (viewModel?.selectedMember != null) showSelectedMember()
        if (!viewModel?.mediaList.isNullOrEmpty()) refreshResources()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_allot_asset, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDateSelected(type: String, year: Int, month: Int, day: Int) {
        // Month and day are padded to two digits: month 3 and day 7 become "03" and "07", while 12
        // stays "12".
        var monthString = month.toString()
        var daysString = day.toString()
        if (month < 10) {
            monthString = "0$monthString"
        }
        if (day < 10) {
            daysString = "0$daysString"
        }
        val date = "$year-$monthString-$daysString"
        val dateTime = "$year-$monthString-$daysString 00:00:00"
        // A start date is kept only when no end date is set or isFuture, evaluated in the
        // Asia/Kolkata zone, accepts the end date against it; an end date only when isFuture
        // accepts it against the formatted start date. Otherwise a toast is shown and the date
        // stays unchanged.
        if (type == "start") {
            if (!viewModel?.endDate.isNullOrEmpty() &&
                    viewModel?.isFuture(dateTime, viewModel?.formattedEndDate, "Asia/Kolkata") == false) {
                Toast.makeText(this, "Start date cannot be after end date", Toast.LENGTH_SHORT).show()
            } else {
                viewModel?.startDate = date
                binding.dateLayout.startTextView.text = viewModel?.startDateString
            }
        } else {
            if (viewModel?.isFuture(viewModel?.formattedStartDate, dateTime, "Asia/Kolkata")!!) {
                viewModel?.endDate = date
                binding.dateLayout.endTextView.text = viewModel?.endDateString
            } else {
                Toast.makeText(this, "End date cannot be before start date", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_confirmed_allotment -> {
                // Both allotment actions read the same two fields and differ only in the status
                // string handed to submitAllotment.
                val purpose = binding.purposeLayout.contentEditText.text.toString()
                val notes = binding.notesLayout.contentEditText.text.toString()

                // If validation fails, a snackbar is shown and nothing is submitted; either way
                // the method falls through to super.
                if (validateForm())
                    viewModel?.submitAllotment("confirmed", purpose, notes)
                else
                    showMessage(getString(R.string.chc_warning_mandatory_field), R.color.primary_color)
            }
            R.id.action_provisional_allotment -> {
                val purpose = binding.purposeLayout.contentEditText.text.toString()
                val notes = binding.notesLayout.contentEditText.text.toString()
                if (validateForm())
                    viewModel?.submitAllotment("provisional", purpose, notes)
                else
                    showMessage(getString(R.string.chc_warning_mandatory_field), R.color.primary_color)
            }
            android.R.id.home -> {
                onBackPressed()
                // Returning true consumes the up button so super never sees it.
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The id and name from the finished upload are stored in the view model, and the list is
     * redrawn from that state.
     */
    override fun onUploadComplete(type: String?, details: UploadDetails) {
        viewModel?.addMediaInfo(details.mediaId, details.mediaName)
        refreshResources()
    }

    /**
     * Rebuilds the whole container on each call: it clears every row and then adds one per media
     * entry, each with 8dp margins on the left, top and right and 4dp at the bottom.
     */
    private fun renderMediaList(allotmentMedia: java.util.ArrayList<AssetMedia>) {

        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        layoutParams.setMargins(Utils.dpToPx(this, 8), Utils.dpToPx(this, 8),
                Utils.dpToPx(this, 8), Utils.dpToPx(this, 4))

        binding.resourceLayout.resourceContainer.removeAllViews()

        for (media: AssetMedia in allotmentMedia) {
            addMediaView(media, layoutParams)
        }

    }

    private fun bindFormFields() {
        binding.departmentLayout.contentTextView.hint = "Select a department"
        binding.memberLayout.contentTextView.hint = "Select a member"
        binding.dateLayout.startTextView.hint = "Select start date"
        binding.dateLayout.endTextView.hint = "Select end date"
        binding.purposeLayout.contentEditText.hint = "Enter purpose"
        binding.notesLayout.contentEditText.hint = "Enter notes"
        binding.locationLayout.contentTextView.hint = "Select a location"

        // The end date view is made visible here, so the end date can always be picked.
        binding.dateLayout.endTextView.visibility = View.VISIBLE

        // Dates come from the view model, so any values it already holds show up when the form is
        // built.
        binding.dateLayout.startTextView.text = viewModel?.startDateString
        binding.dateLayout.endTextView.text = viewModel?.endDateString

        binding.approvedByLayout.setName(currentUser.name)
        binding.approvedByLayout.setEmail(currentUser.email)
        // An empty photo URL skips Glide. Otherwise the default profile icon serves as both
        // placeholder and error image.
        if (!currentUser.officialPhotoUrl.isNullOrEmpty())
            Glide.with(this).load(Utils.sanitizeUrl(currentUser.officialPhotoUrl)).placeholder(R.mipmap.ic_indicator_profile_pic)
                    .error(R.mipmap.ic_indicator_profile_pic)
                    .into(binding.approvedByLayout.memberIconImageView)
        else
            binding.approvedByLayout.memberIconImageView.setImageResource(R.mipmap.ic_indicator_profile_pic)

    }

    private fun showSelectedDepartment() {
        val department = viewModel?.selectedDepartment
        if (department != null) {
            binding.departmentLayout.contentTextView.text = department.name
        }
    }

    private fun showSelectedLocation() {
        val hostel = viewModel?.selectedHostel
        if (hostel != null) {
            binding.locationLayout.contentTextView.text = hostel.name
        }
    }

    /**
     * The switcher's dummy text view is the empty state. showNext runs only when that child is
     * showing, which moves the switcher to the member card.
     */
    private fun showSelectedMember() {
        val user = viewModel?.selectedMember

        if (user != null) {
            if (binding.memberLayout.contentViewSwitcher.currentView.id == R.id.dummy_text_view) {
                binding.memberLayout.contentViewSwitcher.showNext()
            }
            binding.memberLayout.setName(user.name)
            binding.memberLayout.setEmail(user.email)

            if (!user.photo.isNullOrEmpty())
                Glide.with(this).load(Utils.sanitizeUrl(user.photo)).placeholder(R.mipmap.ic_indicator_profile_pic)
                        .error(R.mipmap.ic_indicator_profile_pic)
                        .into(binding.memberLayout.memberIconImageView)
            else
                binding.memberLayout.memberIconImageView.setImageResource(R.mipmap.ic_indicator_profile_pic)

            // The remove icon gets a fresh listener on each selection; it clears the member from
            // both the card and the view model.
            binding.memberLayout.removeIconImageView.setOnClickListener {
                clearSelectedMember()
            }
        } else {
            // With no member, the switcher goes back to the empty state and the text is cleared.
            binding.memberLayout.contentViewSwitcher.showPrevious()
            binding.memberLayout.contentTextView.text = ""
        }
    }

    /**
     * Dropping the member from the view model makes validateForm fail again while the type is
     * "member".
     */
    private fun clearSelectedMember() {
        binding.memberLayout.contentViewSwitcher.showPrevious()
        viewModel?.selectedMember = null
    }

    private fun setupActionBar() {
        if (supportActionBar != null) {
            supportActionBar?.title = "Allot Asset"
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(true)
        }
    }

    private fun openMediaPreview(mediaId: Int?) {
        val previewIntent = Intent(this, AssetMediaPreviewActivity::class.java)
        // The preview receives a one-element list holding this media id under "data".
        previewIntent.putExtra("data", arrayListOf(mediaId))
        startActivity(previewIntent)
    }

    /**
     * color is a color resource id, resolved through ContextCompat; passing null shows the
     * snackbar with its default background.
     */
    private fun showMessage(content: String, color: Int?) {
        if (color != null)
            Snackbar.make(findViewById(android.R.id.content), content,
                    Snackbar.LENGTH_LONG).setBackgroundTint(ContextCompat.getColor(this, color)).show()
        else Snackbar.make(findViewById(android.R.id.content), content,
                Snackbar.LENGTH_LONG).show()
    }

    private fun setTitleLabels() {
        binding.allotmentTypeLayout.titleTextView.text = "Type"
        // Html.fromHtml draws a red asterisk on the fields that validateForm insists on; Member
        // gets its asterisk only when the member type is chosen.
        binding.departmentLayout.titleTextView.text = Html.fromHtml("Department <font color='#FF0000'>*</font>")
        binding.dateLayout.titleTextView.text = Html.fromHtml("Date <font color='#FF0000'>*</font>")
        binding.purposeLayout.titleTextView.text = Html.fromHtml("Purpose <font color='#FF0000'>*</font>")
        binding.notesLayout.titleTextView.text = "Notes"
        binding.locationLayout.titleTextView.text = "Location"
        binding.approvedByLayout.titleTextView.text = "Approved By"
        binding.resourceLayout.titleTextView.text = "Resources"
    }

    private fun refreshResources() {
        // The switcher toggles between the dummy text, shown when the list is empty, and the
        // resource container. It steps only when the wrong child is showing, so repeated refreshes
        // do not cycle through the children.
        if (viewModel?.mediaList.isNullOrEmpty()) {
            if (binding.resourceLayout.contentViewSwitcher.currentView.id == R.id.resource_container) {
                binding.resourceLayout.resourceContainer.removeAllViews()
                binding.resourceLayout.contentViewSwitcher.showPrevious()
            }
        } else {
            if (binding.resourceLayout.contentViewSwitcher.currentView.id == R.id.dummy_text_view) {
                binding.resourceLayout.contentViewSwitcher.showNext()
            }
            renderMediaList(viewModel?.mediaList!!)
        }
        // The scroll is posted so it runs after the new rows are laid out and can reach the true
        // bottom.
        binding.parentContainer.post {
            binding.parentContainer.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * A null type skips every check and counts as valid. Otherwise the chosen department or
     * member, a start date and a non-blank trimmed purpose are all required; the end date and
     * notes are not.
     */
    private fun validateForm(): Boolean {
        if (viewModel?.type != null) {


            if (viewModel?.type == "department" && viewModel?.selectedDepartment == null) {
                return false
            }

            if (viewModel?.type == "member" && viewModel?.selectedMember == null) {
                return false
            }

            if (viewModel?.startDate.isNullOrEmpty()) {
                return false
            }

            if (binding.purposeLayout.contentEditText.text.toString().trim() == "") {
                return false
            }
        }
        return true
    }

    /**
     * The media id is stored in the row's tags, and both click handlers read it back from the
     * clicked view. The remove handler casts the tag to a non-null Int.
     */
    private fun addMediaView(mediaInfo: AssetMedia, layoutParams: LinearLayout.LayoutParams) {
        val inflater = LayoutInflater.from(this)
        val mediaItemBinding = LayoutAssetDetailsResorceBinding.inflate(inflater, null, false)

        mediaItemBinding.removeIndicator.visibility = View.VISIBLE
        mediaItemBinding.parentContainer.tag = mediaInfo.mediaId
        mediaItemBinding.removeIndicator.tag = mediaInfo.mediaId


        mediaItemBinding.mediaNameTextView.text = mediaInfo.mediaName

        mediaItemBinding.parentContainer.setOnClickListener {
            val view: View = it
            openMediaPreview(view.tag as Int?)
        }
        mediaItemBinding.removeIndicator.setOnClickListener {
            val view: View = it
            viewModel?.removeMediaInfo(view.tag as Int)
            refreshResources()
        }
        binding.resourceLayout.resourceContainer.addView(mediaItemBinding.root, layoutParams)

    }

    private fun setupListeners() {
        // Observers are tied to this activity's lifecycle, and an empty error string is ignored.
        viewModel?.errorMessage?.observe(this) { errorMessage ->
            if (!errorMessage.isNullOrEmpty()) {
                showMessage(errorMessage, R.color.primary_color)
            }
        }

        viewModel?.infoMessage?.observe(this) { infoMessage ->
            if (infoMessage == true) {
                val intent = Intent(this, ProductAssetListActivity::class.java)
                intent.apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("allotmentStatus", true)
                    putExtra("filterName", viewModel?.subCategoryName)
                    putExtra("filterId", viewModel?.assetProductId)
                }
                startActivity(intent)
            }
        }
        // Switching type always clears the department in both the view and the view model, while a
        // selected member is kept. The department field is hidden for the member type.
        binding.allotmentTypeLayout.sessionModeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.member_radio_button -> {
                    binding.memberLayout.titleTextView.text = Html.fromHtml("Member <font color='#FF0000'>*</font>")
                    binding.departmentLayout.parentContainer.visibility = View.GONE
                    viewModel?.type = "member"
                    binding.departmentLayout.contentTextView.text = ""
                    viewModel?.selectedDepartment = null
                }
                else -> {
                    binding.memberLayout.titleTextView.text = "Member"
                    binding.departmentLayout.parentContainer.visibility = View.VISIBLE
                    viewModel?.type = "department"
                    binding.departmentLayout.contentTextView.text = ""
                    viewModel?.selectedDepartment = null

                }
            }
        }
        // check fires the listener above right away, so the type starts as "department" with the
        // department field shown; a department the view model already holds is put back.
        val retainedDepartment = viewModel?.selectedDepartment
        binding.allotmentTypeLayout.sessionModeRadioGroup.check(R.id.department_radio_button)
        viewModel?.selectedDepartment = retainedDepartment

        // All three searches use request code 127, and their results are told apart by the
        // filterType sent back. The department and location searches pass the current selection's
        // id as "sessionId"; the member search passes none.
        binding.departmentLayout.contentTextView.setOnClickListener {
            val searchIntent = Intent(this, AssetSearchActivity::class.java)
            searchIntent.putExtra("filterType", AssetSearchType.DEPARTMENT)
            searchIntent.putExtra("shouldPaginate", false)
            if (viewModel?.selectedDepartment != null) {
                searchIntent.putExtra("sessionId", viewModel?.selectedDepartment?.id)
            }
            startActivityForResult(searchIntent, Constants.REQUEST_CODE_ASSET_SEARCH_ACTIVITY)
        }
        binding.memberLayout.contentTextView.setOnClickListener {
            val searchIntent = Intent(this, AssetSearchActivity::class.java)
            searchIntent.putExtra("filterType", AssetSearchType.MEMBER)
            searchIntent.putExtra("shouldPaginate", false)
            startActivityForResult(searchIntent, Constants.REQUEST_CODE_ASSET_SEARCH_ACTIVITY)
        }
        binding.locationLayout.contentTextView.setOnClickListener {
            val searchIntent = Intent(this, AssetSearchActivity::class.java)
            searchIntent.putExtra("filterType", AssetSearchType.LOCATION)
            searchIntent.putExtra("shouldPaginate", false)
            if (viewModel?.selectedHostel != null) {
                searchIntent.putExtra("sessionId", viewModel?.selectedHostel?.id)
            }
            startActivityForResult(searchIntent, Constants.REQUEST_CODE_ASSET_SEARCH_ACTIVITY)
        }

        // The "start" and "end" strings come back as the type in onDateSelected and decide which
        // date is set. The current formatted date is passed to the picker as well.
        binding.dateLayout.startTextView.setOnClickListener {
            AssetDatePickerFragment("start", this, viewModel?.formattedStartDate)
                    .show(this.supportFragmentManager, "datePicker")
        }
        binding.dateLayout.endTextView.setOnClickListener {
            AssetDatePickerFragment("end", this, viewModel?.formattedEndDate)
                    .show(this.supportFragmentManager, "datePicker")
        }
        // The picker is limited to image MIME types through argsBundle, and its path returns under
        // request code 14 to be uploaded.
        binding.resourceLayout.addResourceButton.setOnClickListener {
            val intent = Intent(this, FilePickerActivity::class.java)
            val bundle = Bundle()
            bundle.putStringArray("onlyMediaType", arrayOf("image/*"))
            intent.putExtra("argsBundle", bundle)
            startActivityForResult(intent, FilePickerActivity.FILE_PICKER_RESULT_CODE)
        }
    }
}
