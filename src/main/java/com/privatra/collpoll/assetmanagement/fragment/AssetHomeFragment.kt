/*
 * Shows one asset's details from a view model shared with the host activity: a title, audit
 * labels, the first media thumbnail with a count badge, a QR-code status toggle and a fixed list
 * of category rows. onViewCreated wires the swipe-refresh and the LiveData observers, then starts
 * a fetch on a posted runnable. A true infoMessage leads to showDetails, which rebuilds the screen
 * from assetDetail; qrGenerated updates only the QR section; errorMessage swaps to the error
 * container. Taps on category rows go to the host through OnAssetCategoryInteractionListener, when
 * the host implements it.
 */
package com.privatra.collpoll.assetmanagement.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.AssetDetailsActivity
import com.privatra.collpoll.assetmanagement.AssetMediaPreviewActivity
import com.privatra.collpoll.assetmanagement.dto.AssetMedia
import com.privatra.collpoll.assetmanagement.viewmodel.AssetDetailsViewModel
import com.privatra.collpoll.databinding.FragmentAssetHomeBinding
import com.privatra.collpoll.databinding.LayoutAssetDetailCategoryBinding
import com.google.android.material.snackbar.Snackbar

class AssetHomeFragment : AbstractFragment() {
    /**
     * Set in onAttach only when the host context implements the interface, and cleared in
     * onDetach; while null, category taps do nothing.
     */
    private var listener: OnAssetCategoryInteractionListener? = null
    private var viewModel: AssetDetailsViewModel? = null
    private lateinit var binding: FragmentAssetHomeBinding

    /**
     * The switcher's two children are the toggle button and a text view. Checking the current
     * child id first makes repeated calls harmless, because showNext or showPrevious on a
     * two-child switcher would otherwise wrap back to the other view.
     */
    private fun updateQrSwitcher(status: Boolean) {
        if (status) {
            if (binding.assetQrStatus.assetQrViewSwitcher.currentView.id == R.id.name_toggle_button) {
                binding.assetQrStatus.assetQrViewSwitcher.showNext()
            }
        } else {
            if (binding.assetQrStatus.assetQrViewSwitcher.currentView.id == R.id.name_text_view) {
                binding.assetQrStatus.assetQrViewSwitcher.showPrevious()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnAssetCategoryInteractionListener) {
            listener = context
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_asset_home, container, false)
        // Scoped to the activity rather than the fragment, so this fragment reads the same
        // assetDetail and LiveData instances as the activity.
        viewModel = ViewModelProvider(requireActivity()).get(AssetDetailsViewModel::class.java)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    /**
     * Returns null for a null or empty list, so callers never get an empty list. A null mediaId
     * becomes -1, which keeps one entry per media; for example, ids [5, null] give [5, -1].
     */
    private fun getMediaIds(medias: ArrayList<AssetMedia>?): ArrayList<Int>? {
        if (medias == null || medias.isEmpty()) {
            return null
        } else {
            val data = ArrayList<Int>()
            for (media in medias) {
                data.add(media.mediaId ?: -1)
            }
            return data
        }
    }

    /**
     * Both present gives "Desk - D01"; both missing or empty gives the default title; otherwise
     * whichever of the two is present.
     */
    private fun buildTitle(name: String?, code: String?): String? {
        return when {
            name.isNullOrEmpty() && code.isNullOrEmpty() -> {
                "Asset Details"
            }
            !name.isNullOrEmpty() && !code.isNullOrEmpty() -> {
                "$name - $code"
            }
            else -> {
                if (name.isNullOrEmpty()) code else name
            }
        }
    }

    /**
     * Inflated with a null parent, so the layoutParams handed to addView alone decide the row's
     * size and margins. The label is stored as the view tag, and the click reads it back to pass
     * the same string to the listener.
     */
    private fun addCategoryView(content: String, layoutParams: LinearLayout.LayoutParams, border: Boolean) {
        val inflater = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: LayoutAssetDetailCategoryBinding = LayoutAssetDetailCategoryBinding.inflate(inflater, null)
        binding.name = content
        binding.nameTextView.tag = content
        binding.nameTextView.setOnClickListener { v: View ->
            listener?.onCategorySelected(v.tag as String)
        }
        if (border) {
            binding.nameTextView.background = ContextCompat.getDrawable(activity!!, R.drawable.border_bottom_gray_e)
        } else {
            binding.nameTextView.background = null
        }
        this.binding.categoriesContainer.addView(binding.root, layoutParams)
    }

    private fun stopRefreshing() {
        if (binding.assetDetailsSwipeRefreshLayout.isRefreshing) {
            binding.assetDetailsSwipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setupListeners() {
        binding.assetDetailsSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light)
        // Posting defers the first refresh until the layout is attached, so setting isRefreshing
        // actually shows the spinner. A fetch starts every time the view is created.
        binding.assetDetailsSwipeRefreshLayout.post {
            showRefreshing()
            viewModel?.fetchDetails()
        }
        binding.assetDetailsSwipeRefreshLayout.setOnRefreshListener {
            viewModel?.fetchDetails()
        }
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // Any emitted value stops the spinner, but only true rebuilds the details and refreshes
        // the options menu.
        viewModel?.infoMessage?.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess == true) {
                showDetails()
                activity!!.invalidateOptionsMenu()
            }
            stopRefreshing()
        }
        // A null value is ignored. On failure the toggle is unchecked, and this does not send a
        // new request, because the toggle listener acts only on checked. On success the QR label
        // changes only if the view model has set isQRGenerated on assetDetail.
        viewModel?.qrGenerated?.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess != null) {
                if (isSuccess) {
                    updateQrStatus()
                    showSnackbar("QR code generated successfully", R.color.material_green)
                } else {
                    showSnackbar("Unable to generate QR code", R.color.primary_color)
                    binding.assetQrStatus.nameToggleButton.isChecked = false
                }
            }
        }
        // A null or empty message leaves the current layout as it is, but it still stops the
        // spinner.
        viewModel?.errorMessage?.observe(viewLifecycleOwner) { errorMessage ->
            if (!errorMessage.isNullOrEmpty()) {
                showSnackbar(errorMessage, R.color.primary_color)
                binding.errorContainer.visibility = View.VISIBLE
                binding.detailsContainer.visibility = View.GONE
            }
            stopRefreshing()
        }
    }

    @Suppress("DEPRECATION")
    private fun formatLabel(prefix: String, value: String): Spanned {
        return Html.fromHtml("<font color='#777777'>$prefix</font>: $value")
    }

    private fun showDetails() {
        // Does nothing while assetDetail is null. The action bar always gets the fixed text, while
        // the in-layout name gets the title built from the name and code.
        if (viewModel?.assetDetail != null) {
            binding.errorContainer.visibility = View.GONE
            binding.detailsContainer.visibility = View.VISIBLE
            val detail = viewModel!!.assetDetail!!
            val title = buildTitle(detail.name, detail.code)
            (activity as AssetDetailsActivity).updateTitle("Asset Details")
            binding.name = title
            binding.createdByTextView.text = formatLabel("Created On", detail.createdOn ?: "")
            binding.editedByTextView.text = formatLabel("Last Edited By", detail.lastEditedByName
                    ?: "")
            binding.createdOnTextView.text = formatLabel("Created By", detail.createdByName ?: "")
            if (!detail.mediaDetails.isNullOrEmpty()) {
                // The badge counts the media beyond the thumbnail; for example, three media show
                // "+2". With exactly one media the badge is hidden.
                if (detail.mediaDetails!!.size > 1) {
                    binding.mediaCountTextView.visibility = View.VISIBLE
                    binding.mediaCountTextView.text = "+" + (detail.mediaDetails!!.size - 1)
                } else {
                    binding.mediaCountTextView.visibility = View.GONE
                }
                binding.assetMediaImageView.setImageUrl(detail.mediaDetails?.get(0)?.mediaId ?: -1, null)
                binding.assetMediaContainer.setOnClickListener {
                    // Re-checked at click time, and the full list of media ids is sent as the
                    // "data" extra.
                    if (!detail.mediaDetails.isNullOrEmpty()) {
                        val intent = Intent(activity, AssetMediaPreviewActivity::class.java)
                        intent.putExtra("data", getMediaIds(detail.mediaDetails))
                        activity?.startActivity(intent)
                    }
                }
            } else {
                binding.mediaCountTextView.visibility = View.GONE
                binding.assetMediaImageView.setImageUrl(-1, null)
            }
            // Cleared first, so each successful refresh replaces the rows instead of adding
            // another set.
            binding.categoriesContainer.removeAllViews()
            val density = resources.displayMetrics
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Converts dp to pixels with the screen density: 8dp on the sides and top, 4dp at the
            // bottom. For example, a density of 2.0 gives 16, 16, 16 and 8 px.
            params.setMargins((8 * density.density).toInt(), (8 * density.density).toInt(), (8 * density.density).toInt(), (4 * density.density).toInt())
            updateQrStatus()
            addCategoryView("Field Details", params, true)
            addCategoryView("Purchase Details", params, true)
            addCategoryView("Warranty Details", params, true)
            addCategoryView("Insurance Details", params, true)
            addCategoryView("Allotment History", params, true)
            addCategoryView("Service/Maintenance History", params, true)
            // Only the last row is created without the bottom border.
            addCategoryView("Sale/Scrap Details", params, false)
        }
    }

    private fun updateQrStatus() {
        // When generated, the toggle listener is removed so the toggle cannot request generation
        // again. Otherwise, checking the toggle requests generation for the current asset id.
        if (viewModel?.assetDetail?.isQRGenerated != null && viewModel?.assetDetail?.isQRGenerated!!) {
            binding.assetQrStatus.name = "QR Code Generated"
            updateQrSwitcher(true)
            binding.assetQrStatus.nameToggleButton.setOnCheckedChangeListener(null)
        } else {
            binding.assetQrStatus.name = "Generate QR Code"
            updateQrSwitcher(false)
            binding.assetQrStatus.nameToggleButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel?.generateQRCode(viewModel?.assetDetail?.id)
                }
            }
        }
    }

    /**
     * Anchored to the activity's content view. A non-null color is a resource id that is resolved
     * and used as the tint; null keeps the default look.
     */
    private fun showSnackbar(content: String, color: Int?) {
        if (color != null) {
            Snackbar.make(activity!!.findViewById(android.R.id.content), content, Snackbar.LENGTH_LONG)
                    .setBackgroundTint(ContextCompat.getColor(activity!!, color)).show()
        } else {
            Snackbar.make(activity!!.findViewById(android.R.id.content), content, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun showRefreshing() {
        // Guarded so that the state is changed only when it differs, matching stopRefreshing.
        if (!binding.assetDetailsSwipeRefreshLayout.isRefreshing) {
            binding.assetDetailsSwipeRefreshLayout.isRefreshing = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The host receives the row's visible label as the type, for example "Warranty Details".
     */
    interface OnAssetCategoryInteractionListener {
        fun onCategorySelected(type: String)
    }
}
