/*
 * Shows a bottom sheet where a student picks hostel and transport choices for one fee record, then
 * saves the choice to the server and passes the resulting fee items to a listener. newInstance
 * packs JSON strings into the arguments, onCreate parses them, and onCreateView calls setupViews.
 * setupViews gives each section one of three layouts: booked details, a two-tab choice between a
 * conditional fee and the options, or popup menus. Popup picks, tab changes and the child
 * fragments' callbacks all write the same shared fields: chosen ids, the four fee items and the
 * hostelSelected and transportSelected flags. canSave reads those flags, and saveFeeConfiguration
 * copies the ids into components and posts it; saveCallback then reports the fee items and
 * dismisses the sheet.
 */
package com.privatra.collpoll.payments.fragment

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.FragmentFeeDynamicComponentBinding
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.payments.PaymentsApiInterface
import com.privatra.collpoll.payments.adapter.HostelOptionsFragmentAdapter
import com.privatra.collpoll.payments.adapter.HostelOptionsListAdapter
import com.privatra.collpoll.payments.adapter.TransportOptionsFragmentAdapter
import com.privatra.collpoll.payments.adapter.TransportOptionsListAdapter
import com.privatra.collpoll.payments.adapter.TransportRoutesListAdapter
import com.privatra.collpoll.payments.dto.AcademicFeeItem
import com.privatra.collpoll.payments.dto.FeeDynamicComponent
import com.privatra.collpoll.payments.dto.FeeDynamicOptionHostel
import com.privatra.collpoll.payments.dto.FeeDynamicOptionTransport
import com.privatra.collpoll.payments.dto.HostelOption
import com.privatra.collpoll.payments.dto.TransportPickupPoint
import com.privatra.collpoll.payments.dto.TransportRoute
import com.privatra.collpoll.util.AlertUtil
import com.privatra.collpoll.util.dto.ApiError
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * The sheet is also the listener for HostelOptionFragment and TransportOptionFragment, which run
 * inside the tabbed layout. Their picks arrive through onHostelSelected and onTransportSelected
 * and update the same fields that the popup menus write, so both layouts reach canSave and
 * saveFeeConfiguration in the same form.
 */
class PaymentOptionsBottomSheetFragment : BottomSheetDialogFragment(), HostelOptionFragment.OnHostelSelectionListener,
        TransportOptionFragment.OnTransportSelectionListener {

    /**
     * Set just before the save request is enqueued and cleared in both callback methods. The save
     * button skips saveFeeConfiguration while it is true, so a second tap cannot post the
     * configuration again.
     */
    var isSubmitting = false
    /**
     * Id of the chosen hostel option. The "No Selection" entry gives -1, which
     * saveFeeConfiguration sends as null; bindHostelAllotment fills it from the allotment.
     */
    var hostelOption: Int? = null
    var pickUpPoint: Int? = null
    /**
     * Index into transportOptions of the pickup point picked last, or -1 when none is picked. The
     * route click handler uses it to find the routes to list.
     */
    var pickUpPosition: Int = -1
    /**
     * routePickupPointId of the chosen route. It is sent as routeId exactly as stored, with no
     * check for -1.
     */
    var route: Int? = null
    /**
     * Stays -1 when the argument is missing. It is passed to the save call and logged with save
     * errors.
     */
    var studentFeeId = -1

    /**
     * These four items are what mListener receives after a successful save. Every selection, tab
     * change and pickup change rebuilds or clears them, so they always follow the current choice.
     */
    var hostelItem: AcademicFeeItem? = null
    var hostelCautionItem: AcademicFeeItem? = null
    var transportItem: AcademicFeeItem? = null
    var transportCautionItem: AcademicFeeItem? = null

    /**
     * Created only for the two-tab layout. The tab listeners use them to reach the option fragment
     * and reset it when its tab is left.
     */
    var hostelOptionsFragmentAdapter: HostelOptionsFragmentAdapter? = null
    var transportOptionsFragmentAdapter: TransportOptionsFragmentAdapter? = null

    /**
     * Assigned in onCreateView, which calls setupViews before it returns. Every method that
     * touches views therefore has to run after that.
     */
    lateinit var binding: FragmentFeeDynamicComponentBinding
    var mListener: OnFeeConfigurationSavedListener? = null
    /**
     * Parsed from the dynamicComponents argument. It is the request body: saveFeeConfiguration
     * changes its ids in place before posting it. When it is null, setupViews switches no section
     * views and saving sends nothing.
     */
    var components: FeeDynamicComponent? = null
    /**
     * Stored in onAttach. The alerts use it, and the popup menus read it with !!, so they need the
     * fragment to be attached.
     */
    var mContext: Context? = null

    /**
     * Parsed from their own arguments, separately from components. They hold the option lists and
     * the allotment flags, and the allotment flags decide whether a section shows booked details
     * instead of a chooser.
     */
    var hostelComponent: FeeDynamicOptionHostel? = null
    var transportComponent: FeeDynamicOptionTransport? = null
    /**
     * The server lists, kept unchanged. hostelOptions and transportOptions are rebuilt from them
     * in place.
     */
    var hostelBackupOptions: ArrayList<HostelOption>? = null
    var transportBackupOptions: ArrayList<TransportPickupPoint>? = null
    val apiService = ApiClient.getClient().create(PaymentsApiInterface::class.java)
    val gson = CollPollApplication.getInstance().gson
    /**
     * These list objects are passed by reference to the adapters. They are cleared and refilled
     * rather than reassigned, so the adapters keep seeing the current entries.
     */
    var hostelOptions: ArrayList<HostelOption> = ArrayList()
    var transportOptions: ArrayList<TransportPickupPoint> = ArrayList()
    /**
     * Replaced with the routes of the chosen pickup point each time the route field is tapped.
     */
    var transportRoutes: ArrayList<TransportRoute> = ArrayList()
    /**
     * Read once when the fragment is constructed; it is used only when logging save errors.
     */
    var user = CollPollApplication.getInstance().user

    /**
     * True when a section offers a conditional fee as an alternative to its options. This switches
     * the section to the two-tab layout and removes the "No Selection" entry from its list.
     */
    private var hostelFeeConditional: Boolean? = false
    private var transportFeeConditional: Boolean? = false

    /**
     * Whether a section must be filled before saving; canSave and the save warnings read these.
     * setupViews sets both to true when components exists and turns one to false when components
     * lacks that component.
     */
    private var hasHostelComponent: Boolean? = false
    private var hasTransportComponent: Boolean? = false

    /**
     * Whether the current choice for each section counts as complete. Popup picks, tab selections,
     * fragment callbacks and prepareHostelConditionalFee set them.
     */
    private var hostelSelected: Boolean? = false
    private var transportSelected: Boolean? = false

    /**
     * True when the server reports a booking. canSave then accepts the section with no selection.
     */
    private var hostelAllotted: Boolean? = false
    private var transportAllotted: Boolean? = false

    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
    }

    /**
     * Reads the arguments that newInstance writes. A missing or empty JSON string leaves the
     * related fields null. For example, an empty hostelOptions string leaves hostelBackupOptions
     * null, so tapping the hostel field later shows the not-configured toast.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            studentFeeId = it.getInt("studentFeeId", -1)

            val dynamicComponentsString = it.getString("dynamicComponents")
            val hostelOptionsString = it.getString("hostelOptions")
            val transportOptionsString = it.getString("transportOptions")
            if (!dynamicComponentsString.isNullOrEmpty()) {
                components = gson.fromJson(dynamicComponentsString, FeeDynamicComponent::class.java)
            }
            if (!hostelOptionsString.isNullOrEmpty()) {
                hostelComponent = gson.fromJson(hostelOptionsString, FeeDynamicOptionHostel::class.java)
                hostelBackupOptions = hostelComponent?.options
            }
            if (!transportOptionsString.isNullOrEmpty()) {
                transportComponent = gson.fromJson(transportOptionsString, FeeDynamicOptionTransport::class.java)
                transportBackupOptions = transportComponent?.pickupPoints
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflated with no parent. The loading state set here is replaced right away, because
        // setupViews runs before this method returns.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fee_dynamic_component, null, false)
        binding.loadingImageView.visibility = View.VISIBLE
        binding.contentLinearLayout.visibility = View.GONE

        // Saves only when canSave passes and no request is in flight. Otherwise it shows a warning
        // for the section that is missing. When both sections are required, a chosen hostel means
        // the transport is missing, so the transport warning appears; in every other case the
        // hostel warning appears.
        binding.saveTextView.setOnClickListener {
            if (canSave()) {
                if (!isSubmitting) saveFeeConfiguration()
            } else if (hasHostelComponent != null && hasHostelComponent!!
                    && hasTransportComponent != null && hasTransportComponent!!) {
                if (hostelSelected != null && hostelSelected!!) {
                    AlertUtil.getAlertDialog(mContext, null,
                            getString(R.string.warning_transport_no_options), getString(android.R.string.ok)).show()
                } else {
                    AlertUtil.getAlertDialog(mContext, null,
                            getString(R.string.warning_hostel_no_options), getString(android.R.string.ok)).show()
                }
            } else if (hasHostelComponent != null && hasHostelComponent!!) {
                // When only the hostel section is required, a null hostelSelected and a false one
                // both show the hostel warning.
                if (hostelSelected == null) {
                    AlertUtil.getAlertDialog(mContext, null,
                            getString(R.string.warning_hostel_no_options), getString(android.R.string.ok)).show()
                } else if (!hostelSelected!!) {
                    AlertUtil.getAlertDialog(mContext, null,
                            getString(R.string.warning_hostel_no_options), getString(android.R.string.ok)).show()
                }
            } else if (hasTransportComponent != null && hasTransportComponent!!) {
                if (transportSelected != null && transportSelected!!) {

                } else {
                    AlertUtil.getAlertDialog(mContext, null,
                            getString(R.string.warning_transport_no_options), getString(android.R.string.ok)).show()
                }
            }
        }

        setupViews()
        return binding.root
    }

    /**
     * Builds both sections from the parsed data. It first resets the conditional and allotted
     * flags, so their state comes only from this run. The local paid flags, fee names and amounts
     * gathered in the per-section branches are passed later to the adapters and menu handlers.
     * Both option lists are built after the branches because the conditional flags decide their
     * first entry.
     */
    private fun setupViews() {
        binding.loadingImageView.visibility = View.GONE
        binding.contentLinearLayout.visibility = View.VISIBLE

        var hostelFeePaid = false
        var cautionFeeName = ""
        var amount = 0.0

        var transportFeePaid = false
        var routeFeeName = ""
        var routeFeeAmount = 0.0

        hostelFeeConditional = false
        transportFeeConditional = false
        hostelAllotted = false
        transportAllotted = false

        // When components is null, the has-component flags keep their false defaults and none of
        // the section views below are switched.
        if (components != null) {
            hasHostelComponent = true
            hasTransportComponent = true

            // A booking in the separately parsed hostelComponent takes precedence over what
            // components says. hasHostelComponent stays true, but hostelAllotted lets canSave
            // accept the section anyway.
            if (hostelComponent?.isRoomAlloted == true) {
                hostelAllotted = true
                binding.hostelContentViewSwitcher.visibility = View.GONE
                binding.hostelBookingContainer.visibility = View.VISIBLE

                // Each ViewSwitcher has two children. Every showNext or showPrevious call is
                // guarded by the current child's id, so a repeated call lands on the wanted child
                // instead of toggling back.
                if (binding.hostelHeaderViewSwitcher.currentView.id == R.id.hostelHeaderTextView) {
                    binding.hostelHeaderViewSwitcher.showNext()
                }
                bindHostelAllotment()
            } else {
                if (components!!.hostelComponent != null) {
                    // This local shadows the hostelComponent field. Inside this block it is the
                    // fee component taken from components, not the parsed option list.
                    val hostelComponent = components!!.hostelComponent

                    hostelFeePaid = hostelComponent!!.cautionFeePaid ?: false
                    binding.hostelContentViewSwitcher.visibility = View.VISIBLE
                    binding.hostelBookingContainer.visibility = View.GONE

                    // The tabbed layout needs both a conditional component and a non-empty fee
                    // type name. For example, the name "Deposit" with amount 5000.0 gives the tabs
                    // "DEPOSIT" and "HOSTEL", and 5000.0 is passed to the adapter.
                    if (hostelComponent.conditionalComponent != null
                            && !hostelComponent.conditionalFeeTypeName.isNullOrEmpty()) {
                        hostelFeeConditional = true
                        cautionFeeName = hostelComponent.conditionalFeeTypeName!!
                        amount = hostelComponent.conditionalComponent?.amount ?: 0.0

                        if(binding.hostelHeaderViewSwitcher.currentView.id == R.id.hostelHeaderWithBorderTextView) {
                            binding.hostelHeaderViewSwitcher.showPrevious()
                        }

                        // Builds the conditional fee item now, before the tabs exist, so the fee
                        // tab already has an item if it is the one left selected.
                        prepareHostelConditionalFee()

                        // The header names both choices and highlights each in red.
                        binding.hostelHeaderTextView.text = Html.fromHtml("${"Please choose " +
                                "<font color='#FF0000'>$cautionFeeName</font> or <font color='#FF0000'>${"HOSTEL"}</font>:"}")

                        // Moves the content switcher to the tab container.
                        if (binding.hostelContentViewSwitcher.currentView.id == R.id.hostelOptionTextView) {
                            binding.hostelContentViewSwitcher.showPrevious()
                        }
                    } else {
                        hostelFeeConditional = false
                        // Without a conditional fee, the bordered header and the single option
                        // field are shown.
                        if (binding.hostelHeaderViewSwitcher.currentView.id == R.id.hostelHeaderTextView) {
                            binding.hostelHeaderViewSwitcher.showNext()
                        }
                        if (binding.hostelContentViewSwitcher.currentView.id == R.id.hostelOptionsContainer) {
                            binding.hostelContentViewSwitcher.showNext()
                        }
                    }
                } else {
                    // When components has no hostel component, the section is hidden and is not
                    // required for saving.
                    hasHostelComponent = false
                    binding.hostelHeaderViewSwitcher.visibility = View.GONE
                    binding.hostelContentViewSwitcher.visibility = View.GONE
                    binding.hostelBookingContainer.visibility = View.GONE
                }
            }

            // Follows the hostel logic. The local transportComponent inside the else branch
            // likewise shadows the field and refers to the fee component in components.
            if (transportComponent?.isRouteAlloted == true) {
                transportAllotted = true
                binding.transportContentViewSwitcher.visibility = View.GONE
                binding.transportBookingContainer.visibility = View.VISIBLE

                if (binding.transportHeaderViewSwitcher.currentView.id == R.id.transportHeaderTextView) {
                    binding.transportHeaderViewSwitcher.showNext()
                }
                bindTransportAllotment()
            } else {
                if (components!!.transportComponent != null) {
                    val transportComponent = components!!.transportComponent

                    transportFeePaid = transportComponent!!.cautionFeePaid ?: false
                    binding.transportContentViewSwitcher.visibility = View.VISIBLE
                    binding.transportBookingContainer.visibility = View.GONE

                    if (transportComponent.conditionalComponent != null
                            && !transportComponent.conditionalFeeTypeName.isNullOrEmpty()) {
                        transportFeeConditional = true
                        routeFeeName = transportComponent.conditionalFeeTypeName!!
                        routeFeeAmount = transportComponent.conditionalComponent?.amount ?: 0.0

                        if(binding.transportHeaderViewSwitcher.currentView.id == R.id.transportHeaderWithBorderTextView) {
                            binding.transportHeaderViewSwitcher.showPrevious()
                        }

                        // This header lists TRANSPORT first and then the fee name, which is the
                        // reverse of the hostel header.
                        binding.transportHeaderTextView.text = Html.fromHtml("Please choose " +
                                "<font color='#FF0000'>${"TRANSPORT"}</font> or <font color='#FF0000'>$routeFeeName</font>:")

                        if (binding.transportContentViewSwitcher.currentView.id == R.id.transportOptionsContainer) {
                            binding.transportContentViewSwitcher.showPrevious()
                        }
                    } else {
                        transportFeeConditional = false
                        if (binding.transportHeaderViewSwitcher.currentView.id == R.id.transportHeaderTextView) {
                            binding.transportHeaderViewSwitcher.showNext()
                        }
                        if (binding.transportContentViewSwitcher.currentView.id == R.id.transportTabsContainer) {
                            binding.transportContentViewSwitcher.showNext()
                        }
                    }
                } else {
                    // When components has no transport component, the section is hidden and is not
                    // required for saving.
                    hasTransportComponent = false
                    binding.transportHeaderViewSwitcher.visibility = View.GONE
                    binding.transportContentViewSwitcher.visibility = View.GONE
                    binding.transportBookingContainer.visibility = View.GONE
                }
            }
        }

        // Must run after the branches above, because hostelFeeConditional and
        // transportFeeConditional decide whether each list starts with the "No Selection"
        // placeholder.
        buildHostelOptionList()
        buildTransportPickUpList()

        // A booked section gets no chooser wiring.
        if (hostelAllotted != true) {
            if (hostelFeeConditional == true) {
                // Tab 0 is the conditional fee and tab 1 is the hostel options. The hostel tab
                // listener below depends on this order.
                val tabsList = arrayListOf(cautionFeeName.toUpperCase(Locale.getDefault()), "HOSTEL")
                hostelOptionsFragmentAdapter = HostelOptionsFragmentAdapter(
                        childFragmentManager, this, tabsList, amount, hostelFeePaid, hostelFeeConditional == true, hostelOptions)
                binding.container.adapter = hostelOptionsFragmentAdapter
                binding.tabs.setupWithViewPager(binding.container)
            } else {
                binding.hostelOptionTextView.text = "Please select the hostel option"
                binding.hostelOptionTextView.setOnClickListener {
                    // Checks the server list rather than hostelOptions, because in this layout
                    // hostelOptions always holds at least the placeholder entry.
                    if (hostelBackupOptions != null && hostelBackupOptions!!.isNotEmpty()) {
                        showHostelOptionMenu(it, hostelFeePaid)
                    } else {
                        Toast.makeText(mContext, getString(R.string.warning_hostel_not_configured), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        if (transportAllotted != true) {

            if (transportFeeConditional == true) {
                // The order here is the reverse of the hostel tabs: tab 0 holds the transport
                // options and tab 1 the conditional fee. The transport tab listener depends on
                // this order.
                val tabsList = arrayListOf("TRANSPORT", routeFeeName.toUpperCase(Locale.getDefault()))
                transportOptionsFragmentAdapter = TransportOptionsFragmentAdapter(
                        childFragmentManager, this, tabsList, routeFeeAmount, transportOptions, transportFeePaid)
                binding.containerTransport.adapter = transportOptionsFragmentAdapter
                binding.tabsTransport.setupWithViewPager(binding.containerTransport)
            } else {
                binding.transportPickupTextView.text = "Please select the pickup point"
                binding.transportPickupTextView.setOnClickListener {
                    if (transportBackupOptions != null && transportBackupOptions!!.isNotEmpty()) {
                        showPickUpPointMenu(it)
                    } else {
                        Toast.makeText(mContext, getString(R.string.warning_transport_not_configured), Toast.LENGTH_LONG).show()
                    }
                }

                binding.transportRouteTextView.setOnClickListener {
                    // pickUpPosition is checked against -1 and against the list size. The
                    // routes shown come from the pickup point chosen last, so choosing a new
                    // pickup point changes the route list.
                    if (transportOptions.isNotEmpty() && pickUpPosition > -1 && pickUpPosition < transportOptions.size &&
                            transportOptions[pickUpPosition].routes != null &&
                            transportOptions[pickUpPosition].routes!!.isNotEmpty()) {
                        updateRoutesFromPickUp()
                        showRouteMenu(it, transportFeePaid)
                    } else {
                        Toast.makeText(mContext, getString(R.string.warning_routes_not_configured), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        // Leaving tab 1 resets the hostel option fragment and clears hostelOption. Selecting tab 0
        // rebuilds the conditional fee item. Selecting any other tab clears both hostel items and
        // marks the hostel unchosen until onHostelSelected reports a pick.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab?.position == 1) {
                    // The reset runs only when the adapter returns a HostelOptionFragment for
                    // index 1.
                    val fragment = hostelOptionsFragmentAdapter?.getItem(1)
                    if (fragment is HostelOptionFragment) {
                        fragment.resetViews()
                        hostelOption = null
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab also takes this branch, because null is not equal to 0.
                if (tab?.position != 0) {
                    hostelSelected = false
                    hostelItem = null
                    hostelCautionItem = null
                } else {
                    prepareHostelConditionalFee()
                }
            }
        })

        // This runs for every non-null components, even without a conditional hostel fee. When a
        // conditional hostel fee is shown, or there are no hostel options, it sets hostelSelected
        // to true; otherwise the hostel counts as chosen only after a pick from the menu. It is
        // skipped when components is null.
        if (components != null) prepareHostelConditionalFee()

        // Mirrors the hostel listener with the indices swapped. Leaving tab 0 resets the transport
        // fragment and clears pickUpPoint and route. Selecting tab 1 applies the conditional fee,
        // which marks transport chosen. Selecting any other tab clears the transport items and
        // marks transport unchosen.
        binding.tabsTransport.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    val fragment = transportOptionsFragmentAdapter?.getItem(0)
                    if (fragment is TransportOptionFragment) {
                        fragment.resetViews()
                        pickUpPoint = null
                        route = null
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position != 1) {
                    transportSelected = false
                    transportItem = null
                    transportCautionItem = null
                } else {
                    prepareTransportConditionalFee()
                }
            }
        })
    }

    /**
     * Rebuilds hostelOptions in place. When there is no conditional fee, a placeholder with id -1
     * comes first, so server options [A, B] become [No Selection, A, B]. With a conditional fee
     * the list is just [A, B].
     */
    private fun buildHostelOptionList() {
        hostelOptions.clear()

        if (hostelFeeConditional == null || !hostelFeeConditional!!) {
            hostelOptions.add(HostelOption(-1, "No Selection", null, null, null, null, null, null,
                    null, null, null, null, null))
        }
        if (hostelBackupOptions != null && hostelBackupOptions!!.isNotEmpty()) {
            hostelOptions.addAll(hostelBackupOptions!!)
        }
    }

    /**
     * Works like buildHostelOptionList. The placeholder pickup point has id -1 and no routes, so
     * choosing it never leads to a route list.
     */
    private fun buildTransportPickUpList() {
        transportOptions.clear()
        if (transportFeeConditional == null || !transportFeeConditional!!) {
            transportOptions.add(TransportPickupPoint(-1, "No Selection", null))
        }
        if (transportBackupOptions != null && transportBackupOptions!!.isNotEmpty()) {
            transportOptions.addAll(transportBackupOptions!!)
        }
    }

    /**
     * Each required section must be booked or marked chosen, and transport is checked only if the
     * hostel passed. For example, a chosen hostel with transportSelected false returns false. When
     * neither section is required, the result is true.
     */
    private fun canSave(): Boolean {
        var flag = true

        if (hasHostelComponent != null && hasHostelComponent!!) {
            flag = hostelAllotted == true || hostelSelected == true
        }

        if (hasTransportComponent != null && hasTransportComponent!! && flag) {
            flag = transportAllotted == true || transportSelected == true
        }
        return flag
    }

    /**
     * Fills the booked-hostel card and sets hostelOption to the booked id, so a save keeps the
     * booking. Each line is shown only when its value is positive or non-empty. The total adds the
     * amount and the deposit: 12000.0 and 3000.0 give 15000.0, which is passed through
     * Utils.removeTrailingZero.
     */
    private fun bindHostelAllotment() {
        if (hostelComponent?.hostelAllotmentDetails == null) return

        val hostelDetails = hostelComponent?.hostelAllotmentDetails

        hostelOption = hostelDetails!!.id
        binding.nameTextView.text = hostelDetails.name

        if (hostelDetails.capacity != null && hostelDetails.capacity!! > 0) {
            binding.capacityTextView.visibility = View.VISIBLE
            binding.capacityTextView.text = "Capacity : ${hostelDetails.capacity}"
        }

        if (!hostelDetails.roomType.isNullOrEmpty()) {
            binding.roomTypeTextView.visibility = View.VISIBLE
            binding.roomTypeTextView.text = "Room Type : ${hostelDetails.roomType}"
        }

        var totalAmount = 0.0

        if (hostelDetails.totalAmount != null && hostelDetails.totalAmount!! > 0) {
            binding.capacityTextView.visibility = View.VISIBLE
            totalAmount += hostelDetails.totalAmount!!
            binding.capacityTextView.text = "Amount : ${Utils.removeTrailingZero(hostelDetails.totalAmount)}"
        }

        if (hostelDetails.hostelCautionDepositAmount != null && hostelDetails.hostelCautionDepositAmount!! > 0) {
            binding.depositAmountTextView.visibility = View.VISIBLE
            totalAmount += hostelDetails.hostelCautionDepositAmount!!
            binding.depositAmountTextView.text =
                    "Deposit Amount : ${Utils.removeTrailingZero(hostelDetails.hostelCautionDepositAmount)}"
        }

        if (totalAmount > 0) {
            binding.totalAmountTextView.visibility = View.VISIBLE
            binding.totalAmountTextView.text = "Total Amount : ${Utils.removeTrailingZero(totalAmount)}"
        }
    }

    /**
     * Fills the booked-route card and copies the pickup point and route ids into the fields that
     * saveFeeConfiguration sends. The total is the amount plus the security deposit, and each part
     * counts only when it is positive; with both zero, no total line is shown.
     */
    private fun bindTransportAllotment() {
        if (transportComponent?.routeAllotment == null) return

        val transportDetails = transportComponent?.routeAllotment

        pickUpPoint = transportDetails?.pickupPointId
        route = transportDetails?.routePickupPointId
        binding.routeNameTextView.text = transportDetails?.route

        if (transportDetails?.distance != null && transportDetails.distance!! > 0.0) {
            binding.distanceTextView.visibility = View.VISIBLE
            binding.distanceTextView.text = "Distance : ${Utils.removeTrailingZero(transportDetails.distance)} km"
        }

        if (!transportDetails?.registrationStatus.isNullOrEmpty()) {
            binding.registrationStatusTextView.visibility = View.VISIBLE
            binding.registrationStatusTextView.text = "Registration Status : ${transportDetails?.registrationStatus}"
        }

        var totalAmount = 0.0
        if (transportDetails?.totalAmount != null && transportDetails.totalAmount!! > 0) {
            binding.transportAmountTextView.visibility = View.VISIBLE
            totalAmount += transportDetails.totalAmount!!
            binding.transportAmountTextView.text =
                    "Amount : ${Utils.removeTrailingZero(transportDetails.totalAmount)}"
        }

        if (transportDetails?.securityDeposit != null && transportDetails.securityDeposit!! > 0) {
            binding.transportDepositTextView.visibility = View.VISIBLE
            totalAmount += transportDetails.securityDeposit!!
            binding.transportDepositTextView.text =
                    "Deposit Amount : ${Utils.removeTrailingZero(transportDetails.securityDeposit)}"
        }

        if (totalAmount > 0) {
            binding.transportTotalAmountTextView.visibility = View.VISIBLE
            binding.transportTotalAmountTextView.text = "Total Amount : ${Utils.removeTrailingZero(totalAmount)}"
        }
    }

    /**
     * Writes the current ids into components in place and posts it. A null or negative hostel or
     * pickup id becomes null, so the "No Selection" id -1 is sent as null, while route is copied
     * as it stands. Only components that exist are changed, and nothing is sent when components is
     * null.
     */
    private fun saveFeeConfiguration() {
        if (components != null) {
            if (components?.hostelComponent != null) {
                components?.hostelComponent?.hostelOptionId =
                        if (hostelOption != null && hostelOption!! > -1) {
                            hostelOption
                        } else {
                            null
                        }
            }

            if (components?.transportComponent != null) {
                components?.transportComponent?.pickUpPointId =
                        if (pickUpPoint != null && pickUpPoint!! > -1) {
                            pickUpPoint
                        } else {
                            null
                        }
                components?.transportComponent?.routeId = route
            }

            // Set before enqueueing, so taps that arrive while the request runs are ignored.
            isSubmitting = true
            val authToken = Utils.getToken(context)
            apiService.saveFeeConfiguration(authToken, studentFeeId, components!!).enqueue(saveCallback)
        }
    }

    private val saveCallback = object : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            isSubmitting = false
            // Only status 200 counts as success. Every other code, including other 2xx codes, goes
            // to the error branch.
            if (response.code() == 200) {
                if (activity != null) {
                    Toast.makeText(activity, "Fees saved successfully!", Toast.LENGTH_SHORT).show()
                }
                // The items reported are the ones built by the last selection or tab change. No
                // listener is notified when setListener was never called.
                mListener?.onFeeSaved(hostelItem, hostelCautionItem, transportItem, transportCautionItem)
                dismiss()
            } else {
                var errorMessage: String?
                var status: Int? = null
                try {
                    // Parses the error body as ApiError. If parsing throws, the exception message
                    // is used instead, and an empty message falls back to the fixed text. The log
                    // uses the status from the body when there is one, and the HTTP code
                    // otherwise.
                    val error: ApiError = gson.fromJson(response.errorBody()?.string() ?: "", object : TypeToken<ApiError>() {}.type)
                    errorMessage = error.message
                    status = error.status
                } catch (ex: Exception) {
                    errorMessage = ex.localizedMessage
                }
                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = "Unable to save fees. Please try again!"
                }
                if (activity != null) {
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
                }
                RegisterLog.registerErrorLogV2("PaymentOptionsBottomSheetFragment",
                        AnalyticsTypes.ACADEMIC_FEE_FAILURE,
                        status ?: response.code(), errorMessage, studentFeeId.toString(), user)
            }
        }

        // Unlike the error-response path, no error log is registered here.
        override fun onFailure(call: Call<Void>, t: Throwable) {
            // Network failures reset the submitting flag and show a message.
            isSubmitting = false
            if (activity != null) {
                Toast.makeText(activity, "Unable to save fees. Please try again!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Called by the hostel option fragment. hostelOption is assigned first because buildHostelFees
     * reads it. A null id clears both hostel items and leaves the hostel unchosen.
     */
    override fun onHostelSelected(hostelOptionId: Int?, totalAmount: Double?, cautionAmount: Double?) {
        hostelOption = hostelOptionId
        buildHostelFees(totalAmount, cautionAmount)
        hostelSelected = hostelOptionId != null
    }

    /**
     * Called by the transport option fragment. route is assigned first because buildTransportFees
     * checks it. A null pickupPosition is stored as -1, and transport counts as chosen only when
     * both ids are non-null.
     */
    override fun onTransportSelected(pickupPointId: Int?, pickupPosition: Int?, routeId: Int?, totalAmount: Double?, securityDeposit: Double?) {
        this.pickUpPoint = pickupPointId
        this.pickUpPosition = pickupPosition ?: -1
        this.route = routeId
        buildTransportFees(totalAmount, securityDeposit)
        transportSelected = pickupPointId != null && routeId != null
    }

    /**
     * Callers must first check that pickUpPosition is in range and that its routes are non-null,
     * as the route click handler does; otherwise the index or the !! fails.
     */
    private fun updateRoutesFromPickUp() {
        transportRoutes = transportOptions[pickUpPosition].routes!!
    }

    /**
     * Requires components to be non-null. It builds the fee item for the conditional alternative
     * from the conditional component's amount and minimum. For example, amount 5000.0 with no
     * minimum gives amount and due of 5000.0 and a minimum of 0.0. The caution item is always
     * cleared on this path.
     */
    private fun prepareHostelConditionalFee() {
        if (components!!.hostelComponent != null) {
            val hostelComponent = components!!.hostelComponent
            // The hostel counts as chosen here only while the conditional fee choice is shown, or
            // when there are no hostel options to pick from.
            hostelSelected = hostelFeeConditional == true || hostelBackupOptions.isNullOrEmpty()
            if (hostelComponent!!.conditionalComponent != null) {
                val hostelFeeItem = AcademicFeeItem().apply {
                    name = hostelComponent.conditionalFeeTypeName
                    type = "FEE_TYPE"
                    amount = hostelComponent.conditionalComponent!!.amount ?: 0.0
                    dueAmount = hostelComponent.conditionalComponent!!.amount ?: 0.0
                    minimumAmount = hostelComponent.conditionalComponent!!.minimumAmount ?: 0.0
                }
                hostelItem = hostelFeeItem
            } else {
                hostelItem = null
            }
            hostelCautionItem = null
        } else {
            hostelItem = null
            hostelCautionItem = null
        }
    }

    /**
     * Requires components to be non-null. Unlike the hostel version, this marks transport chosen
     * whenever the transport component exists, whether or not there are options.
     */
    private fun prepareTransportConditionalFee() {
        if (components!!.transportComponent != null) {
            val transportComponent = components!!.transportComponent
            transportSelected = true
            if (transportComponent!!.conditionalComponent != null) {
                val transportFeeItem = AcademicFeeItem().apply {
                    name = transportComponent.conditionalFeeTypeName
                    type = "FEE_TYPE"
                    amount = transportComponent.conditionalComponent!!.amount ?: 0.0
                    dueAmount = transportComponent.conditionalComponent!!.amount ?: 0.0
                    // As in the hostel version, a null minimumAmount defaults to 0.
                    minimumAmount = transportComponent.conditionalComponent!!.minimumAmount ?: 0.0
                }
                transportItem = transportFeeItem
            } else {
                transportItem = null
            }
            transportCautionItem = null
        } else {
            transportItem = null
            transportCautionItem = null
        }
    }

    /**
     * Turns a picked option's amounts into fee items. A missing component, a null id, or an id of
     * -1 or lower (the placeholder) clears both items. Null amounts become 0.0, and the minimum
     * comes from the component, not from the option.
     */
    private fun buildHostelFees(totalAmount: Double?, cautionAmount: Double?) {
        if (components?.hostelComponent == null || hostelOption == null
                || hostelOption!! <= -1) {
            hostelItem = null
            hostelCautionItem = null
            return
        }
        val hostelComponent = components!!.hostelComponent

        val hostelFeeItem = AcademicFeeItem().apply {
            name = "HOSTEL FEE"
            type = "FEE_TYPE"
            this.amount = totalAmount ?: 0.0
            dueAmount = totalAmount ?: 0.0
            minimumAmount = hostelComponent?.minimumAmount ?: 0.0
        }
        hostelItem = hostelFeeItem

        // The caution item is only built while the caution fee is unpaid. A null
        // cautionFeeMinimumAmount defaults to 0.
        if (hostelComponent?.cautionFeePaid != null && hostelComponent.cautionFeePaid!!) {
            hostelCautionItem = null
            return
        }
        val hostelCautionFeeItem = AcademicFeeItem().apply {
            name = "HOSTEL CAUTION FEE"
            type = "FEE_TYPE"
            this.amount = cautionAmount ?: 0.0
            dueAmount = cautionAmount ?: 0.0
            minimumAmount = hostelComponent?.cautionFeeMinimumAmount ?: 0.0
        }
        hostelCautionItem = hostelCautionFeeItem
    }

    /**
     * The check is on route, not the pickup point. A route stored as -1 therefore still produces
     * fee items.
     */
    private fun buildTransportFees(totalAmount: Double?, securityDeposit: Double?) {
        if (components?.transportComponent == null || route == null) {
            transportItem = null
            transportCautionItem = null
            return
        }
        val transportComponent = components!!.transportComponent

        val transportFeeItem = AcademicFeeItem().apply {
            name = "TRANSPORT FEE"
            type = "FEE_TYPE"
            this.amount = totalAmount ?: 0.0
            dueAmount = totalAmount ?: 0.0
            minimumAmount = transportComponent?.minimumAmount ?: 0.0
        }
        transportItem = transportFeeItem

        // A paid caution fee leaves only the transport fee item.
        if (transportComponent?.cautionFeePaid != null && transportComponent!!.cautionFeePaid!!) {
            transportCautionItem = null
            return
        }
        val transportCautionFeeItem = AcademicFeeItem().apply {
            name = "TRANSPORT CAUTION FEE"
            type = "FEE_TYPE"
            this.amount = securityDeposit ?: 0.0
            dueAmount = securityDeposit ?: 0.0
            minimumAmount = transportComponent?.cautionFeeMinimumAmount ?: 0.0
        }
        transportCautionItem = transportCautionFeeItem
    }

    /**
     * Requires the fragment to be attached, because of the !! on mContext and activity. The list
     * includes the placeholder: picking it sets hostelOption to -1, and buildHostelFees then
     * clears both items. hostelSelected still becomes true because -1 is not null, so saving is
     * allowed and the hostel id is sent as null.
     */
    private fun showHostelOptionMenu(v: View, hostelFeePaid: Boolean) {
        val listPopup = ListPopupWindow(mContext!!)
        listPopup.anchorView = v
        listPopup.setAdapter(HostelOptionsListAdapter(activity!!,
                hostelOptions, hostelFeePaid, hostelFeeConditional == true))
        listPopup.setDropDownGravity(Gravity.END)
        listPopup.setContentWidth(v.width)
        listPopup.isModal = true
        listPopup.setOnItemClickListener { _, _, position, _ ->
            if (position > -1 && hostelOptions.isNotEmpty()) {
                hostelOption = hostelOptions[position].id
                buildHostelFees(hostelOptions[position].totalAmount, hostelOptions[position].hostelCautionDepositAmount)
            }
            if (hostelOptions.isNotEmpty() && position < hostelOptions.size) {
                binding.hostelOptionTextView.text = hostelOptions[position].name
            }

            hostelSelected = hostelOption != null

            listPopup.dismiss()
        }
        listPopup.show()
    }

    /**
     * Choosing any pickup point clears the route and both transport items, so a route must be
     * picked again.
     */
    private fun showPickUpPointMenu(v: View) {
        val listPopup = ListPopupWindow(mContext!!)
        listPopup.anchorView = v
        listPopup.setAdapter(TransportOptionsListAdapter(activity!!, transportOptions))
        listPopup.setDropDownGravity(Gravity.END)
        listPopup.setContentWidth(v.width)
        listPopup.isModal = true
        listPopup.setOnItemClickListener { _, _, position, _ ->
            this.pickUpPosition = position
            route = null
            transportItem = null
            transportCautionItem = null
            if (position > -1 && transportOptions.isNotEmpty()) {
                pickUpPoint = transportOptions[position].pickupPointId
            }
            if (transportOptions.isNotEmpty() && position < transportOptions.size) {
                binding.transportPickupTextView.text = transportOptions[position].pickupPoint
            }
            // A real id, such as 12, shows the route field and marks transport unchosen until a
            // route is picked. The placeholder id -1 hides the route field and counts as complete.
            if (pickUpPoint == null || pickUpPoint != -1) {
                transportSelected = false
                binding.transportRouteTextView.text = "Please select the route"
                binding.transportRouteTextView.visibility = View.VISIBLE
            } else {
                transportSelected = true
                binding.transportRouteTextView.visibility = View.GONE
            }
            listPopup.dismiss()
        }
        listPopup.show()
    }

    /**
     * Lists transportRoutes as loaded by updateRoutesFromPickUp. A route without
     * routePickupPointId is stored as -1. That value is non-null, so transport then counts as
     * chosen.
     */
    private fun showRouteMenu(v: View, transportFeePaid: Boolean) {
        val listPopup = ListPopupWindow(mContext!!)
        listPopup.anchorView = v
        listPopup.setAdapter(TransportRoutesListAdapter(activity!!, transportRoutes, transportFeePaid))
        listPopup.setDropDownGravity(Gravity.END)
        listPopup.setContentWidth(v.width)
        listPopup.isModal = true
        listPopup.setOnItemClickListener { _, _, position, _ ->
            if (position > -1 && transportRoutes.isNotEmpty()) {
                route = transportRoutes[position].routePickupPointId ?: -1
                buildTransportFees(transportRoutes[position].amount, transportRoutes[position].securityDeposit)
            }
            if (transportRoutes.isNotEmpty() && position < transportRoutes.size) {
                binding.transportRouteTextView.text = transportRoutes[position].routeName
            }
            transportSelected = pickUpPoint != null && route != null
            listPopup.dismiss()
        }
        listPopup.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives the four fee items after a successful save. Any of them can be null; for example,
     * picking the hostel placeholder leaves both hostel items null.
     */
    interface OnFeeConfigurationSavedListener {
        fun onFeeSaved(hostelItem: AcademicFeeItem?, hostelCautionItem: AcademicFeeItem?,
                       transportItem: AcademicFeeItem?, transportCautionItem: AcademicFeeItem?)
    }

    /**
     * The argument must implement OnFeeConfigurationSavedListener for this assignment to compile.
     * If this is never called, a save still succeeds but no items are reported.
     */
    fun setListener(fragment: AcademicFeeFragment) {
        mListener = fragment
    }

    companion object {
        /**
         * Stores the three JSON strings and the id in the arguments, where onCreate reads them
         * again when the fragment is recreated. A null studentFeeId is stored as -1.
         */
        fun newInstance(dynamicComponents: String, hostelOptions: String,
                        transportOptions: String, studentFeeId: Int?): PaymentOptionsBottomSheetFragment {
            val academicFeeBottomSheetFragment = PaymentOptionsBottomSheetFragment()
            val bundle = Bundle()
            bundle.putString("dynamicComponents", dynamicComponents)
            bundle.putString("hostelOptions", hostelOptions)
            bundle.putString("transportOptions", transportOptions)
            bundle.putInt("studentFeeId", studentFeeId ?: -1)
            academicFeeBottomSheetFragment.arguments = bundle
            return academicFeeBottomSheetFragment
        }
    }
}
