/*
 * Runs a screen for returning an asset, keeping all form state in a ReturnAssetViewModel and
 * rebuilding views from it. onCreate copies optional intent extras into the view model, then fills
 * in the labels, the member or department card, the date and the approver, and wires the
 * listeners. A picked date comes back through onDateSelected as a zero-padded string. A picked
 * image goes through an upload dialog whose onUploadComplete adds media and redraws the resource
 * list. The return action checks the start date before calling returnAsset; the view model's info
 * LiveData, when true, starts ProductAssetListActivity.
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
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.customviews.AssetDatePickerFragment
import com.privatra.collpoll.assetmanagement.dto.AssetMedia
import com.privatra.collpoll.assetmanagement.viewmodel.ReturnAssetViewModel
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.classroomv2.faculty.fragment.SessionResourceUploadFragment
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.ActivityReturnAssetBinding
import com.privatra.collpoll.databinding.LayoutAssetDetailsResorceBinding
import com.privatra.collpoll.util.FilePickerActivity
import com.google.android.material.snackbar.Snackbar

class ReturnAssetActivity : AbstractActivity(), AssetDatePickerFragment.OnDateSelectionListener, SessionResourceUploadFragment.OnResourceUploadListener {


    private lateinit var binding: ActivityReturnAssetBinding
    /**
     * Read once when the activity is built; only the approver card uses it.
     */
    private var user = CollPollApplication.getInstance().user


    /**
     * Assigned in onCreate, so every access goes through safe calls.
     */
    private var viewModel: ReturnAssetViewModel? = null



    private fun setupActionBar() {
        if (supportActionBar != null) {
            supportActionBar!!.title = "Return Asset"
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * The single id is sent as a one-element ArrayList under the "data" extra.
     */
    private fun openMediaPreview(mediaId: Int?) {
        val intent = Intent(this, AssetMediaPreviewActivity::class.java)
        val mediaIds = ArrayList<Int?>()
        mediaIds.add(mediaId)
        intent.putExtra("data", mediaIds)
        startActivity(intent)
    }

    /**
     * Despite its name, textColor is a color resource id, resolved with ContextCompat and used as
     * the background tint; null keeps the default snackbar style.
     */
    private fun showSnackbar(content: String, textColor: Int?) {
        if (textColor != null)
            Snackbar.make(findViewById(android.R.id.content), content, Snackbar.LENGTH_LONG).setBackgroundTint(ContextCompat.getColor(this, textColor)).show()
        else
            Snackbar.make(findViewById(android.R.id.content), content, Snackbar.LENGTH_LONG).show()
    }

    private fun setupLabels() {
        binding.memberLayout.titleTextView.text = "Member"
        // The red asterisk marks the date as mandatory, which matches the isStartDateValid check
        // on submit.
        binding.dateLayout.titleTextView.text = Html.fromHtml("Date <font color='#FF0000'>*</font>")
        binding.notesLayout.titleTextView.text = "Notes"
        binding.approvedByLayout.titleTextView.text = "Approved By"
        binding.resourceLayout.titleTextView.text = "Resources"
    }

    /**
     * The ViewSwitcher toggles between the dummy text view (no media) and the resource container.
     * The current view's id is checked before each flip so that repeated calls never flip the
     * wrong way. For example, removing the last media while the container shows clears it and
     * steps back to the dummy text.
     */
    private fun refreshResources() {
        if(viewModel?.mediaList.isNullOrEmpty()) {
            if(binding.resourceLayout.contentViewSwitcher.currentView.id == R.id.resource_container) {
                binding.resourceLayout.resourceContainer.removeAllViews()
                binding.resourceLayout.contentViewSwitcher.showPrevious()
            }
        } else {
            if(binding.resourceLayout.contentViewSwitcher.currentView.id == R.id.dummy_text_view)
                binding.resourceLayout.contentViewSwitcher.showNext();
            showMediaList(viewModel?.mediaList!!)
        }
        // Posting defers the scroll until after layout, so newly added rows are measured before
        // scrolling to the bottom.
        binding.parentContainer.post {
            binding.parentContainer.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * Both the row and its remove indicator are tagged with mediaId, so the click handlers read
     * the id from the clicked view rather than capturing assetMedia.
     */
    private fun addResourceView(assetMedia:AssetMedia, layoutParams: LinearLayout.LayoutParams) {
        val inflater = LayoutInflater.from(this)
        val resourceBinding = LayoutAssetDetailsResorceBinding.inflate(inflater, null, false)
        resourceBinding.removeIndicator.visibility = View.VISIBLE
        resourceBinding.parentContainer.tag = assetMedia.mediaId
        resourceBinding.removeIndicator.tag = assetMedia.mediaId
        resourceBinding.mediaNameTextView.text = assetMedia.mediaName
        resourceBinding.parentContainer.setOnClickListener {
            openMediaPreview(it.tag as Int?)
        }
        // After the view model drops the media, the whole list is rebuilt instead of removing only
        // this row.
        resourceBinding.removeIndicator.setOnClickListener {
            viewModel?.removeMediaInfo(it.tag as Int?)
            refreshResources()
        }
        binding.resourceLayout.resourceContainer.addView(resourceBinding.root, layoutParams)
    }

    private fun setupListeners() {
        // Null or empty messages are ignored.
        viewModel?.errorMessage?.observe(this, Observer {
            if (!it.isNullOrEmpty())
                showSnackbar(it, R.color.primary_color)
        })

        viewModel?.infoMessage?.observe(this, Observer {
            // Only true triggers this. NEW_TASK with CLEAR_TOP reuses an existing list instance in
            // the task and finishes the activities above it. Category and filter values come back
            // from the view model.
            if (it == true) {
                val intent = Intent(this, ProductAssetListActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("returnStatus", true)
                intent.putExtra("filterName", viewModel?.subCategoryName)
                intent.putExtra("filterId", viewModel?.getAssetProductId())
                startActivity(intent)
            }
        })

        binding.dateLayout.startTextView.setOnClickListener {
            // The "start" type is echoed back to onDateSelected; the current formatted date
            // presets the picker.
            val datePickerFragment = AssetDatePickerFragment("start", this, viewModel?.getFormattedStartDate())
            datePickerFragment.show(supportFragmentManager, "datePicker")
        }

        binding.resourceLayout.addResourceButton.setOnClickListener {
            val filePickerIntent = Intent(this, FilePickerActivity::class.java)
            val bundle = Bundle()
            val types = arrayOf("image/*");
            bundle.putStringArray("onlyMediaType", types)
            filePickerIntent.putExtra("argsBundle", bundle)
            // Request code 14 is matched in onActivityResult, and the picker is limited to image
            // MIME types.
            startActivityForResult(filePickerIntent, FilePickerActivity.FILE_PICKER_RESULT_CODE)
        }
    }

    /**
     * One LayoutParams object is shared by every row. Clearing the container first stops repeated
     * calls from duplicating rows.
     */
    private fun showMediaList(allotmentMedia:ArrayList<AssetMedia>) {
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // Margins are 8dp on the left, top and right and 4dp at the bottom.
        params.setMargins(
                Utils.dpToPx(this, 8),
                Utils.dpToPx(this, 8),
                Utils.dpToPx(this, 8),
                Utils.dpToPx(this, 4))
        binding.resourceLayout.resourceContainer.removeAllViews()
        for (assetMedia in allotmentMedia) {
            addResourceView(assetMedia, params)
        }
    }

    /**
     * Besides the member card, this also sets the date and notes hints, the stored date text and
     * the approver card.
     */
    private fun setupMemberInfo() {

        // The card is hidden when neither a member nor a department is set; a member takes
        // precedence over a department.
        if(viewModel?.selectedMember == null && viewModel?.selectedDepartment == null)
            binding.memberLayout.parentContainer.visibility = View.GONE
        else {
            binding.memberLayout.parentContainer.visibility = View.VISIBLE

            if(viewModel?.selectedMember != null) {
                binding.memberLayout.titleTextView.text = "Member"

                binding.memberLayout.setName(viewModel?.selectedMember!!.name)
                binding.memberLayout.setEmail(viewModel?.selectedMember!!.registrationId)
                if(!viewModel?.selectedMember!!.collegeName.isNullOrEmpty()) {
                    binding.memberLayout.departmentTextView.visibility = View.VISIBLE
                    binding.memberLayout.setDepartment(viewModel?.selectedMember!!.collegeName)
                } else
                    binding.memberLayout.departmentTextView.visibility = View.GONE
                if(viewModel?.selectedMember!!.mediaId != null) {
                    binding.memberLayout.memberIconImageView.setImageUrl(viewModel?.selectedMember?.mediaId!!, R.drawable.ic_indicator_user_default)
                } else
                    binding.memberLayout.memberIconImageView.setImageResource(R.mipmap.ic_indicator_profile_pic)
            } else {
                binding.memberLayout.titleTextView.text = "Department"

                binding.memberLayout.setName(viewModel?.selectedDepartment)
                binding.memberLayout.memberIconImageView.setImageResource(R.drawable.ic_indicator_department)
                binding.memberLayout.emailTextView.visibility = View.GONE
                binding.memberLayout.departmentTextView.visibility = View.GONE
            }
        }

        //Start Date
        binding.dateLayout.startTextView.hint = "Select start date"

        //Notes
        binding.notesLayout.contentEditText.hint = "Enter notes"

        // Shows whatever date the view model already holds, which is empty until one is picked or
        // set.
        binding.dateLayout.startTextView.text = viewModel?.getStartDateString()

        binding.approvedByLayout.setName(user.name)
        binding.approvedByLayout.setEmail(user.email)
        // When a photo URL exists, Glide loads it with the default profile icon as both
        // placeholder and error image.
        if(!user?.officialPhotoUrl.isNullOrEmpty()) {
            Glide.with(this).load(Utils.sanitizeUrl(user.officialPhotoUrl))
                    .placeholder(R.mipmap.ic_indicator_profile_pic)
                    .error(R.mipmap.ic_indicator_profile_pic)
                    .into(binding.approvedByLayout.memberIconImageView)
        } else
            binding.approvedByLayout.memberIconImageView.setImageResource(R.mipmap.ic_indicator_profile_pic)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful request 14 is handled. The "inputUri" path goes to the upload dialog,
        // which reports back through onUploadComplete.
        if (resultCode == RESULT_OK && requestCode == FilePickerActivity.FILE_PICKER_RESULT_CODE) {
            val filePath = data!!.getStringExtra("inputUri")

            SessionResourceUploadFragment.newInstance(filePath, null, "OPEN")
                    .show(supportFragmentManager, SessionResourceUploadFragment::class.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val localBinding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_return_asset)
        binding = localBinding as ActivityReturnAssetBinding
        viewModel = ViewModelProvider(this).get<ReturnAssetViewModel>(ReturnAssetViewModel::class.java)

        setupActionBar()
        // Each extra is optional and applied only when its key is present, so the -1 defaults are
        // never stored. generateDataSet runs only after allotment details have been set.
        if (intent.extras != null) {
            if(intent.extras!!.containsKey("filterId")) {
                viewModel?.assetId = intent.getIntExtra("filterId", -1)
            }
            if(intent.extras!!.containsKey("categoryName")) {
                viewModel?.subCategoryName = intent.getStringExtra("categoryName")
            }
            if(intent.extras!!.containsKey("data")) {
                viewModel?.productInfo = intent.getParcelableExtra("data")
            }
            if(intent.extras!!.containsKey("allotmentDetails")) {
                viewModel?.assetAllotmentDetails = intent.getParcelableExtra("allotmentDetails")
                viewModel?.generateDataSet()
            }
            if(intent.extras!!.containsKey("categoryId")) {
                viewModel?.productId = intent.getIntExtra("categoryId", -1)
            }
        }

        // These calls must follow the extras handling, because setupMemberInfo reads the member,
        // department and date from the view model.
        setupLabels()

        setupMemberInfo()

        setupListeners()
        // Resources already held by the view model are drawn again when the form is rebuilt.
        if (!viewModel?.mediaList.isNullOrEmpty()) refreshResources()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_return_asset, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDateSelected(type: String, year: Int, month: Int, day: Int) {
        // Month and day are zero-padded below 10 and used as given. For example, month 3 and day 7
        // become "-03-07", while month 11 stays "11".
        val date = year.toString() + "-" + (if (month < 10) "0$month" else month.toString()) + "-" + (if (day < 10) "0$day" else day.toString())
        if ("start" == type) {
            viewModel?.startDate = date
            binding.dateLayout.startTextView.text = viewModel?.getStartDateString()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            // Notes may be empty; only the start date is validated. The result of the return
            // arrives later through the error or info LiveData.
            R.id.action_return_asset -> {
                val notes = binding.notesLayout.contentEditText.text.toString()
                if(isStartDateValid()) {
                    viewModel?.returnAsset(notes)
                } else {
                    val message = getString(R.string.chc_warning_mandatory_field)
                    showSnackbar(message, R.color.primary_color)
                }
                // The item still falls through to super, whose result is returned.
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The type argument is ignored; only the upload's id and name are kept.
     */
    override fun onUploadComplete(type: String?, uploadDetails: UploadDetails) {
        viewModel?.addMediaInfo(uploadDetails.mediaId, uploadDetails.mediaName)
        refreshResources()
    }

    /**
     * The date counts as set only when the view model returns a non-empty string. A null view
     * model yields null, which counts as empty, so validation fails.
     */
    private fun isStartDateValid() : Boolean{
        return !viewModel?.startDate.isNullOrEmpty()
    }
}
