/*
 * Shows the user's cart and lets them pay the payable amount from a wallet. The host must
 * implement OnCartInteractionListener, or attaching fails. The cart state lives in an
 * activity-scoped ViewModel: onCreateView asks it to build the cart and then observes three
 * signals. These signals rebuild the adapter, refresh the row being paid and the wallet button, or
 * remove a row. A wallet tap passes the payable amount to the host.
 */
package com.privatra.collpoll.marketplace.student.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutUserCartBinding
import com.privatra.collpoll.marketplace.dto.PaymentInfo
import com.privatra.collpoll.marketplace.student.adapter.UserCartRecyclerAdapter
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceVendorCategoryViewModel

class UserCartFragment : AbstractFragment() {

    private var cartViewModel: MarketplaceVendorCategoryViewModel? = null
    private var cartAdapter: UserCartRecyclerAdapter? = null
    private var cartListener: OnCartInteractionListener? = null

    companion object {
        fun newInstance(): UserCartFragment {
            return UserCartFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnCartInteractionListener) {
            cartListener = context
        } else {
            // Fails at attach time instead of silently ignoring wallet taps later.
            throw RuntimeException("$context must implement OnCartInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cartViewModel = ViewModelProvider(requireActivity()).get(
            MarketplaceVendorCategoryViewModel::class.java
        )
    }

    lateinit var vendorBinding: LayoutUserCartBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vendorBinding = DataBindingUtil.inflate(inflater, R.layout.layout_user_cart, container, false)

        // Clears any index left from an earlier view, so the removedIndex observer below does not
        // replay an old removal when it first receives the current value.
        cartViewModel?.removedIndex?.value = null
        // The observers are added after this call; LiveData hands an active observer its latest
        // value, so a result set here still reaches them.
        cartViewModel?.generateUserCart()

        cartViewModel?.refreshUI?.observe(viewLifecycleOwner, { u ->
            if (u == true) {
                // A null or empty cart leaves the current adapter in place.
                setUpCartAdapter(cartViewModel?.userCart)
            }
        })

        cartViewModel?.refreshCart?.observe(viewLifecycleOwner, { u ->
            if (u == true && cartAdapter != null) {
                cartViewModel?.cartPayIndex?.let { safeIndex ->
                    cartAdapter?.notifyItemChanged(safeIndex)
                    // Enabled only for a positive amount: 150.0 enables the button, while 0.0, a
                    // null amount or a null PaymentInfo disables it.
                    vendorBinding.walletTextView.isEnabled = cartViewModel?.payableAmount?.amount?.let {
                        it > 0
                    } ?: false
                }
            }
        })

        cartViewModel?.removedIndex?.observe(viewLifecycleOwner, { integer ->
            if (integer != null && integer > 0) {
                cartAdapter?.removeEntry(integer)
            }
        })

        vendorBinding.walletTextView.setOnClickListener {
            // The PaymentInfo may be null, and it is passed to the host as is.
            cartListener?.useWallet(cartViewModel?.payableAmount)
        }

        return vendorBinding.root
    }

    private fun setUpCartAdapter(vendorList: ArrayList<Any>?) {
        if (!vendorList.isNullOrEmpty()) {
            // The !! depends on onCreate having set the ViewModel before the view is created; the
            // adapter receives the shared instance.
            cartAdapter = UserCartRecyclerAdapter(activity, cartViewModel!!, vendorList)
            vendorBinding.userCartRecyclerView.adapter = cartAdapter

            vendorBinding.userCartRecyclerView.layoutManager = LinearLayoutManager(activity)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so wallet taps after detaching call nothing.
        cartListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnCartInteractionListener {
        fun useWallet(amount: PaymentInfo?)
    }
}
