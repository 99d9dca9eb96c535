/*
 * Lets the user pick a transport pickup point and then one of that point's routes from anchored
 * popup lists, and reports each choice to a listener. newInstance packs the pickup points and
 * fee-paid flag into arguments, which onCreateView unpacks into fields. Choosing a pickup point
 * stores its id and list position, clears the route and shows the route selector. Opening the
 * route selector copies that pickup point's routes into transportRoutes before the route popup
 * reads them. Each selection calls the listener with the current pickup, position, route and
 * amounts.
 */
package com.privatra.collpoll.payments.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentTransportOptionBinding
import com.privatra.collpoll.payments.adapter.TransportOptionsListAdapter
import com.privatra.collpoll.payments.adapter.TransportRoutesListAdapter
import com.privatra.collpoll.payments.dto.TransportPickupPoint
import com.privatra.collpoll.payments.dto.TransportRoute

class TransportOptionFragment: AbstractFragment() {
    private lateinit var layoutBinding: FragmentTransportOptionBinding
    /**
     * Id of the chosen pickup point; null until one is chosen.
     */
    var pickUpPoint: Int? = null
    /**
     * Id of the chosen route; set back to null whenever a new pickup point is chosen.
     */
    var route: Int? = null
    var transportOptions: ArrayList<TransportPickupPoint> = ArrayList()
    var transportRoutes: ArrayList<TransportRoute> = ArrayList()
    var mListener: OnTransportSelectionListener? = null
    /**
     * List position of the chosen pickup point, -1 meaning none; the route click handler and
     * loadRoutesForPosition index transportOptions with it.
     */
    var pickUpPosition = -1
    var feePaid: Boolean? = false

    companion object {
        fun newInstance(
            options: ArrayList<TransportPickupPoint>?,
            feePaid: Boolean?
        ): TransportOptionFragment {
            val fragment = TransportOptionFragment()
            val bundle = Bundle()
            // A null options list is stored as an empty list, so the non-null assertion in
            // onCreateView holds for fragments built here.
            bundle.putParcelableArrayList("options", options ?: ArrayList<TransportPickupPoint>())
            bundle.putBoolean("feePaid", feePaid ?: false)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        layoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_transport_option, container, false)

        // Arguments are read here rather than in onCreate, so the fields are refreshed each time
        // the view is created.
        arguments?.let { args ->
            transportOptions = args.getParcelableArrayList<TransportPickupPoint>("options")!!
            feePaid = args.getBoolean("feePaid")
        }
        layoutBinding.transportPickupTextView.text = "Please select the pickup point"
        layoutBinding.transportPickupTextView.setOnClickListener {
            if(transportOptions.isNotEmpty()){
                showPickUpPopup(it)
            } else{
                Toast.makeText(activity, getString(R.string.warning_transport_not_configured), Toast.LENGTH_LONG).show()
            }
        }
        layoutBinding.transportRouteTextView.setOnClickListener {
             // Opens routes only when there are pickup points, the stored position is below the
             // list size and that point has at least one route; otherwise a warning toast is
             // shown.
             if(transportOptions.isNotEmpty() && pickUpPosition < transportOptions.size && !transportOptions[pickUpPosition].routes.isNullOrEmpty()){
             loadRoutesForPosition()
             showRoutePopup(it)
        } else{
            Toast.makeText(activity, getString(R.string.warning_routes_not_configured), Toast.LENGTH_LONG).show()
        }
        }

        return layoutBinding.root
    }

    /**
     * Clears the pickup label and position and hides the route selector; pickUpPoint and route
     * keep their last values.
     */
    fun resetViews(){
        layoutBinding.let {
            it.transportPickupTextView.text = "Please select the pickup point"
            pickUpPosition = -1
            it.transportRouteTextView.visibility = View.GONE
        }
    }

    private fun showPickUpPopup(v: View) {
        val listPopupWindow: ListPopupWindow
        listPopupWindow = ListPopupWindow(activity)
        listPopupWindow.anchorView = v
        val adapter =
            TransportOptionsListAdapter(activity, transportOptions)
        listPopupWindow.setAdapter(adapter)
        listPopupWindow.setDropDownGravity(Gravity.END)
        listPopupWindow.setContentWidth(v.width)
        listPopupWindow.setModal(true)
        // For example, choosing position 2 whose pickupPointId is 7 shows "Please select the
        // route" and sends (7, 2, null, null, null), so the listener drops any earlier route and
        // amounts.
        listPopupWindow.setOnItemClickListener { parent, view, position, id ->
            pickUpPosition = position
            route = null
            if(position > -1 && transportOptions.isNotEmpty()) {
                pickUpPoint = transportOptions[position].pickupPointId
            }
            if(transportOptions.isNotEmpty() && position < transportOptions.size) {
                layoutBinding.transportPickupTextView.text =
                    transportOptions[position].pickupPoint
            }
            // A missing id or -1 is treated as no usable pickup point, so the route selector stays
            // hidden.
            if(pickUpPoint == null || pickUpPoint == -1) {
                layoutBinding.transportRouteTextView.visibility = View.GONE
            } else{
                layoutBinding.transportRouteTextView.text = "Please select the route"
                layoutBinding.transportRouteTextView.visibility = View.VISIBLE
            }
            mListener?.onTransportSelected(pickUpPoint, pickUpPosition, route, null, null)
            listPopupWindow.dismiss()
        }
        listPopupWindow.show()
    }

    private fun showRoutePopup(v: View) {
        val listPopupWindow: ListPopupWindow
        listPopupWindow = ListPopupWindow(activity)
        listPopupWindow.anchorView = v
        // The fee-paid flag goes to the adapter, defaulting to false.
        val adapter =
            TransportRoutesListAdapter(activity, transportRoutes, feePaid ?: false)
        listPopupWindow.setAdapter(adapter)
        listPopupWindow.setDropDownGravity(Gravity.END)
        listPopupWindow.setContentWidth(v.width)
        listPopupWindow.setModal(true)
        listPopupWindow.setOnItemClickListener { parent, view, position, id ->
            if(position > -1 && transportRoutes.isNotEmpty()) {
                // A route with no routePickupPointId is reported as -1, not null.
                route = transportRoutes[position].routePickupPointId ?: -1
            }
            // Amounts start at 0.0 and a route's null amount or deposit also becomes 0.0, so this
            // path never sends null amounts.
            var amount: Double? = 0.0
            var securityDeposit: Double? = 0.0
            if(transportRoutes.isNotEmpty() && position < transportRoutes.size) {
                layoutBinding.transportRouteTextView.text = transportRoutes[position].routeName
                amount = transportRoutes[position].amount ?: 0.0
                securityDeposit = transportRoutes[position].securityDeposit ?: 0.0
            }
            mListener?.onTransportSelected(pickUpPoint, pickUpPosition, route, amount, securityDeposit)
            listPopupWindow.dismiss()
        }
        listPopupWindow.show()
    }

    /**
     * The bottom sheet is stored as mListener, so it receives every onTransportSelected call from
     * both popups.
     */
    fun setListener(
        fragment: PaymentOptionsBottomSheetFragment
    ) {
        this.mListener = fragment
    }

    /**
     * Called only after the route click check has confirmed this position has a non-empty route
     * list, which keeps the assertion from failing.
     */
    private fun loadRoutesForPosition() {
        this.transportRoutes = transportOptions[pickUpPosition].routes!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives each selection; amount and deposit are null after a pickup choice and numbers after
     * a route choice.
     */
    interface OnTransportSelectionListener {
        fun onTransportSelected(
            pickupPointId: Int?,
            pickupPosition: Int?,
            routeId: Int?,
            totalAmount: Double?,
            securityDeposit: Double?
        )
    }
}
