/*
 * Runs a form that creates one asset product. The user types a name, code and description, picks a
 * company, category, sub-category and unit of measurement from single-selection bottom sheets, and
 * attaches images through a file picker and an upload fragment. The view model holds the lists,
 * the chosen positions and the uploaded media. The activity reads those back to fill the fields
 * and to build the request body. The binding and view model must exist before labels and listeners
 * are wired in onCreate. Observers on the view model's unit and product status close the add-unit
 * sheet or finish the screen, and back navigation asks before discarding entered data.
 */
package com.privatra.collpoll.assetmanagement

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.customviews.AddMeasurementUnitBottomSheetFragment
import com.privatra.collpoll.assetmanagement.customviews.AssetSingleSelectionBottomSheetFragment
import com.privatra.collpoll.assetmanagement.dto.AssetFromFieldType
import com.privatra.collpoll.assetmanagement.dto.AssetMedia
import com.privatra.collpoll.assetmanagement.dto.AssetProductBody
import com.privatra.collpoll.assetmanagement.viewmodel.AddProductViewModel
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.classroomv2.faculty.fragment.SessionResourceUploadFragment
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.ActivityAddProductBinding
import com.privatra.collpoll.databinding.LayoutAssetDetailsResorceBinding
import com.privatra.collpoll.util.AlertUtil
import com.privatra.collpoll.util.FilePickerActivity
import com.google.android.material.snackbar.Snackbar

class AddProductActivity : AbstractActivity(), AddMeasurementUnitBottomSheetFragment.OnAddUoMInteractionListener,
    AssetSingleSelectionBottomSheetFragment.OnItemSelectionListener,
    SessionResourceUploadFragment.OnResourceUploadListener {

    /**
     * Null until onCreate sets it; every use goes through safe calls, so touching views before
     * that silently does nothing.
     */
    private var binding: ActivityAddProductBinding? = null
    private var viewModel: AddProductViewModel? = null
    /**
     * Holds the most recently opened add-unit sheet so the unit status observer can close it or
     * re-enable its button; while it is null that observer has nothing to act on.
     */
    private var uomFragment: AddMeasurementUnitBottomSheetFragment? = null


    /**
     * True when any of name, code, or the selected company, category, sub-category or unit name is
     * non-empty; description and attached images are not checked, so a form holding only those
     * exits without a prompt.
     */
    private fun hasUnsavedInput(): Boolean {
        val name = binding?.productNameContainer?.contentEditText?.text.toString()
        val code = binding?.productCodeContainer?.contentEditText?.text.toString()
        val vendor = viewModel?.selectedVendor?.name
        val category = viewModel?.selectedCategory?.name
        val subCat = viewModel?.selectedSubCategory?.name
        val uom = viewModel?.selectedUnit?.unit

        return name.isNotEmpty() || code.isNotEmpty() || !vendor.isNullOrEmpty() ||
                !category.isNullOrEmpty() || !subCat.isNullOrEmpty() || !uom.isNullOrEmpty()
    }

    /**
     * When started for a result, it sets RESULT_OK and finishes; otherwise it calls the superclass
     * onBackPressed, so the saved form closes without the unsaved-input check.
     */
    private fun finishWithResult() {
        if (callingActivity != null) {
            setResult(Activity.RESULT_OK, Intent().setComponent(callingActivity))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Every row shares one params object with 8dp left, top and right margins and a 4dp bottom
     * margin. The container is cleared first, so each call rebuilds the rows from the list and
     * never appends to earlier ones.
     */
    private fun showMediaList(allotmentMedia: ArrayList<AssetMedia>) {
        val layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(
            Utils.dpToPx(this, 8),
            Utils.dpToPx(this, 8),
            Utils.dpToPx(this, 8),
            Utils.dpToPx(this, 4)
        )
        binding?.resourcesContainer?.contentContainer?.removeAllViews()
        allotmentMedia.forEach { mediaInfo -> addMediaView(mediaInfo, layoutParams) }
    }

    /**
     * Required fields get a red asterisk through HTML markup, while description and images get
     * plain titles. The unit field also shows its "+ Add New UoM" link, which setupListeners wires
     * to the add-unit sheet.
     */
    private fun setupFieldLabels() {
        binding?.companyContainer?.titleTextView?.text =
            Html.fromHtml("Company Name <font color='#FF0000'>*</font>")
        binding?.categoryContainer?.titleTextView?.text =
            Html.fromHtml("Category <font color='#FF0000'>*</font>")
        binding?.subCategoryContainer?.titleTextView?.text =
            Html.fromHtml("Sub - Category <font color='#FF0000'>*</font>")
        binding?.productNameContainer?.titleTextView?.text =
            Html.fromHtml("Product Name <font color='#FF0000'>*</font>")
        binding?.productCodeContainer?.titleTextView?.text =
            Html.fromHtml("Product Code <font color='#FF0000'>*</font>")
        binding?.productDescriptionContainer?.titleTextView?.text =
            "Product Description"
        binding?.uomContainer?.titleTextView?.text =
            Html.fromHtml("Unit of Measurement <font color='#FF0000'>*</font>")
        binding?.resourcesContainer?.titleTextView?.text =
            "Product Images"
        binding?.companyContainer?.contentTextView?.hint = "Select Company"
        binding?.categoryContainer?.contentTextView?.hint = "Select Category"
        binding?.subCategoryContainer?.contentTextView?.hint = "Select Sub Category"
        binding?.productNameContainer?.contentEditText?.hint = "Product Name"
        binding?.productCodeContainer?.contentEditText?.hint = "Product Code"
        binding?.productDescriptionContainer?.contentEditText?.hint = "Description"
        binding?.uomContainer?.contentTextView?.hint = "Select Unit of Measurement"
        binding?.uomContainer?.addTextView?.visibility = View.VISIBLE
        binding?.uomContainer?.addTextView?.text = "+ Add New UoM"

    }

    /**
     * The preview always receives a one-element list under "data", even when the id is null.
     */
    private fun openMediaPreview(mediaId: Int?) {
        val intent = Intent(this, AssetMediaPreviewActivity::class.java)
        intent.putExtra("data", arrayListOf(mediaId))
        startActivity(intent)
    }

    /**
     * The color is a color resource id resolved through ContextCompat; passing null keeps the
     * snackbar's default background.
     */
    private fun showSnackbar(content: String, color: Int?) {
        if (color != null) {
            Snackbar.make(
                findViewById(android.R.id.content), content,
                Snackbar.LENGTH_LONG
            ).setBackgroundTint(
                ContextCompat.getColor(this, color)
            )
                .show()
        } else {
            Snackbar.make(findViewById(android.R.id.content), content, Snackbar.LENGTH_LONG)
                .show()
        }
    }

    /**
     * All four selectors open the same single-selection sheet, tagged with an AssetFromFieldType
     * so onItemSelected can tell which field answered. Each passes the view model's current
     * position for that field, and a null or empty list shows a toast instead.
     */
    private fun setupListeners() {
        binding?.companyContainer?.contentTextView?.setOnClickListener {
            val list = viewModel?.getAssetVendorList()
            if (list.isNullOrEmpty()) {
                Toast.makeText(this, "No company found", Toast.LENGTH_SHORT).show()
            } else {
                val bottomSheetFragment = AssetSingleSelectionBottomSheetFragment.newInstance(
                    "Select Company",
                    AssetFromFieldType.company, viewModel?.getVendorPosition(), list
                )
                bottomSheetFragment.show(supportFragmentManager, "SingleSelectionBottomSheetFragment")
            }
        }
        binding?.categoryContainer?.contentTextView?.setOnClickListener {
            val list = viewModel?.getCategories()
            if (list.isNullOrEmpty()) {
                Toast.makeText(this, "No category found", Toast.LENGTH_SHORT).show()
            } else {
                val bottomSheetFragment = AssetSingleSelectionBottomSheetFragment.newInstance(
                    "Select Category",
                    AssetFromFieldType.category, viewModel?.getCategoryPosition(), list
                )
                bottomSheetFragment.show(supportFragmentManager, "SingleSelectionBottomSheetFragment")
            }
        }
        // The category check runs before the list check, so without a category the user is told to
        // select one even when the list is also empty.
        binding?.subCategoryContainer?.contentTextView?.setOnClickListener {
            val list = viewModel?.getSubCategories()
            if (viewModel?.selectedCategory == null) {
                Toast.makeText(this, "Please select category", Toast.LENGTH_SHORT).show()
            } else if (list.isNullOrEmpty()) {
                Toast.makeText(this, "No subcategories found", Toast.LENGTH_SHORT).show()
            } else {
                val bottomSheetFragment = AssetSingleSelectionBottomSheetFragment.newInstance(
                    "Select Category",
                    AssetFromFieldType.subcategory, viewModel?.getSubCategoryPosition(), list
                )
                bottomSheetFragment.show(supportFragmentManager, "SingleSelectionBottomSheetFragment")
            }
        }
        binding?.uomContainer?.contentTextView?.setOnClickListener {
            val list = viewModel?.getAssetUnits()
            if (list.isNullOrEmpty()) {
                Toast.makeText(this, "No subcategories found", Toast.LENGTH_SHORT).show()
            } else {
                val bottomSheetFragment = AssetSingleSelectionBottomSheetFragment.newInstance(
                    "Select UoM",
                    AssetFromFieldType.uom, viewModel?.getUnitPosition(), list
                )
                bottomSheetFragment.show(supportFragmentManager, "SingleSelectionBottomSheetFragment")
            }
        }

        // A new sheet replaces any earlier reference. Its entered values come back through
        // onActionCompleted, and the save outcome arrives through the unit status observer below.
        binding?.uomContainer?.addTextView?.setOnClickListener {
            uomFragment = AddMeasurementUnitBottomSheetFragment.newInstance()
            uomFragment?.show(supportFragmentManager, "AddMeasurementBottomSheetFragment")
        }

        // True closes the add-unit sheet; false re-enables its action button so the user can try
        // again; null is ignored.
        viewModel?.uomStatus?.observe(this, Observer {
            it?.apply {
                if (this) {
                    uomFragment?.dismissDialog()
                } else {
                    uomFragment?.setActionButtonStatus(true)
                }
            }
        })

        // Request code 14 ties this picker to the matching branch in onActivityResult, and the
        // picker is limited to image MIME types.
        binding?.resourcesContainer?.clusterIconImageView?.setOnClickListener {
            val intent = Intent(this, FilePickerActivity::class.java)
            val argsBundle = Bundle()
            argsBundle.putStringArray("onlyMediaType", arrayOf("image/*"))
            intent.putExtra("argsBundle", argsBundle)
            startActivityForResult(intent, FilePickerActivity.FILE_PICKER_RESULT_CODE)
        }

        // Only a true status finishes the screen; false or null leaves the form open.
        viewModel?.productStatus?.observe(this, Observer {
            it?.apply {
                if (this)
                    finishWithResult()
            }
        })
    }

    /**
     * Called after every upload and removal. A null or empty list just clears the rows, and
     * anything else rebuilds them.
     */
    private fun refreshMediaList() {
        val allotmentMedia: ArrayList<AssetMedia>? = viewModel?.mediaList
        if (allotmentMedia.isNullOrEmpty()) {
            binding?.resourcesContainer?.contentContainer?.removeAllViews()
        } else {
            showMediaList(allotmentMedia)
        }
        // The scroll is posted rather than run directly so it happens after the rebuilt rows are
        // queued for layout, keeping the newest attachment in view.
        binding?.parentContainer?.post { binding?.parentContainer?.fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * Builds a single request body from trimmed field text and the view model's selections,
     * sending sub-category name and code but no category field. It is wrapped in a list because
     * addAssetProduct takes a list. Validation is left to isValid, and on failure only a snackbar
     * is shown, with the form left as it was.
     */
    private fun submitProduct() {
        val assetProductList = arrayListOf<AssetProductBody>()
        val assetProduct = AssetProductBody()
        assetProduct.name = binding?.productNameContainer?.contentEditText?.text.toString().trim()
        assetProduct.code = binding?.productCodeContainer?.contentEditText?.text.toString().trim()
        assetProduct.description = binding?.productDescriptionContainer?.contentEditText?.text.toString().trim()
        assetProduct.companyName = viewModel?.selectedVendor?.name?.trim()
        assetProduct.subCategoryName = viewModel?.selectedSubCategory?.name?.trim()
        assetProduct.subCategoryCode = viewModel?.selectedSubCategory?.code?.trim()
        assetProduct.unitName = viewModel?.selectedUnit?.unit?.trim()
        assetProduct.mediaIds = viewModel?.getProductMedias()
        if (viewModel?.isValid(assetProduct) == true) {
            assetProductList.add(assetProduct)
            viewModel?.addAssetProduct(assetProductList)
        } else {
            showSnackbar(getString(R.string.chc_warning_mandatory_field), R.color.primary_color)
        }
    }


    /**
     * The media id is stored as the tag on both the row and its remove icon, and the click
     * handlers read it back from the clicked view. Removing updates the view model first and then
     * rebuilds every row from the view model's list.
     */
    private fun addMediaView(mediaInfo: AssetMedia, layoutParams: LinearLayout.LayoutParams) {
        val mediaViewBinding: LayoutAssetDetailsResorceBinding =
            LayoutAssetDetailsResorceBinding.inflate(LayoutInflater.from(this), null, false)
        mediaViewBinding.removeIndicator.visibility = View.VISIBLE
        mediaViewBinding.parentContainer.tag = mediaInfo.mediaId
        mediaViewBinding.removeIndicator.tag = mediaInfo.mediaId
        mediaViewBinding.mediaNameTextView.text = mediaInfo.mediaName
        mediaViewBinding.parentContainer.setOnClickListener { v: View -> openMediaPreview(v.tag as Int?) }
        mediaViewBinding.removeIndicator.setOnClickListener { v: View ->
            viewModel?.removeMediaInfo(v.tag as Int?)
            refreshMediaList()
        }
        binding?.resourcesContainer?.contentContainer?.addView(mediaViewBinding.root, layoutParams)
    }

    /**
     * Only a successful result for request code 14 is handled; the picked URI string goes to the
     * upload fragment, whose completion arrives in onUploadComplete.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                FilePickerActivity.FILE_PICKER_RESULT_CODE -> {
                    val inputUri = intent!!.getStringExtra("inputUri")
                    val sessionResourceUploadFragment: SessionResourceUploadFragment =
                        SessionResourceUploadFragment.newInstance(
                            inputUri,
                            null,
                            "OPEN"
                        )
                    sessionResourceUploadFragment.show(
                        supportFragmentManager,
                        SessionResourceUploadFragment::class.java.simpleName
                    )
                }
            }
        }
    }

    /**
     * With unsaved input, a Yes/No dialog is shown. Yes calls the superclass directly, so the
     * check is not run a second time; No only closes the dialog.
     */
    override fun onBackPressed() {
        if (hasUnsavedInput()) {
            AlertUtil.getAlertDialog(
                this, null, getString(R.string.asset_form_exit_warning),
                getString(R.string.action_ok)
            )
                .setPositiveButton(R.string.yes) { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    super@AddProductActivity.onBackPressed()
                }
                .setNegativeButton(R.string.no) { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                }.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Order matters here. The binding and view model are assigned before setupFieldLabels and
     * setupListeners, whose safe calls would otherwise do nothing. The three loads start before
     * listeners are attached, which works because each selector reads its list at click time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_product)
        viewModel = ViewModelProvider(this).get(AddProductViewModel::class.java)
        // The non-null assertions require the theme to provide an action bar; without one onCreate
        // throws.
        supportActionBar!!.title = "Add Product"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        setupFieldLabels()
        viewModel?.getAssetCategoriesAndProducts()
        viewModel?.getVendors()
        viewModel?.getAssetMeasurementUnits()
        setupListeners()
        // Selections already held by the view model are drawn again when the form is rebuilt.
        binding?.companyContainer?.contentTextView?.text = viewModel?.selectedVendor?.name
        binding?.categoryContainer?.contentTextView?.text = viewModel?.selectedCategory?.name
        binding?.subCategoryContainer?.contentTextView?.text = viewModel?.selectedSubCategory?.name
        binding?.uomContainer?.contentTextView?.text = viewModel?.selectedUnit?.unit
        if (!viewModel?.mediaList.isNullOrEmpty()) refreshMediaList()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_asset_add_product, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The selection is saved first so the getters below return the newly picked item. Picking a
     * category also blanks the sub-category field's text.
     */
    override fun onItemSelected(type: AssetFromFieldType?, position: Int) {
        viewModel?.saveSelection(type, position)
        when (type) {
            AssetFromFieldType.company -> binding?.companyContainer?.contentTextView?.setText(
                viewModel?.selectedVendor?.name
            )
            AssetFromFieldType.category -> {
                binding?.categoryContainer?.contentTextView?.setText(viewModel?.selectedCategory?.name)
                binding?.subCategoryContainer?.contentTextView?.setText("")
            }
            AssetFromFieldType.subcategory -> binding?.subCategoryContainer?.contentTextView?.setText(
                viewModel?.selectedSubCategory?.name
            )
            AssetFromFieldType.uom -> binding?.uomContainer?.contentTextView?.setText(viewModel?.selectedUnit?.unit)
            else -> {}
        }
    }

    /**
     * Home goes through onBackPressed so the unsaved-input prompt still applies. The add action
     * submits and then falls through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_add_product -> submitProduct()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Records the uploaded media's id and name in the view model, then redraws the attachment rows
     * from it.
     */
    override fun onUploadComplete(type: String?, details: UploadDetails) {
        viewModel?.addMediaInfo(details.getMediaId(), details.getMediaName())
        refreshMediaList()
    }

    /**
     * Forwards the name and content entered in the add-unit sheet to the view model; the outcome
     * comes back through the unit status observer set up in setupListeners.
     */
    override fun onActionCompleted(name: String?, content: String?) {
        viewModel?.addMeasurementUnit(name, content)
    }
}
