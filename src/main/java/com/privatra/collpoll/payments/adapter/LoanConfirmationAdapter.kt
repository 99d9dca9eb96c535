/*
 * Shows a list of UserProfileVM and ParentsInfoVM entries in a RecyclerView, choosing one of two
 * data-binding layouts for each element. Any element that is not a UserProfileVM gets the parent
 * layout and is cast to ParentsInfoVM at bind time, so elements of any other class throw there. A
 * null list shows zero rows, and updateViews replaces the list and redraws every row.
 */
package com.privatra.collpoll.payments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutLoanParentProfileBinding
import com.privatra.collpoll.databinding.LayoutLoanUserProfileBinding
import com.privatra.collpoll.payments.dto.ParentsInfoVM
import com.privatra.collpoll.payments.viewholder.LoanParentProfileViewHolder
import com.privatra.collpoll.payments.viewholder.LoanUserProfileViewHolder
import com.privatra.collpoll.payments.viewmodel.UserProfileVM

class LoanConfirmationAdapter(masterList: ArrayList<Any>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    private var items: ArrayList<Any>? = masterList

    override fun getItemViewType(position: Int): Int {
        // A null or empty list falls back to the user type; in a non-empty list, anything that is
        // not a UserProfileVM gets the parent type.
        return if (items == null || items!!.isEmpty() || items!![position] is UserProfileVM)
            VIEW_TYPE_USER_PROFILE
        else
            VIEW_TYPE_PARENT_PROFILE
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A null list reports zero rows, so binding is not expected while items is null; if it
        // happens anyway, the !! throws.
        if (position == RecyclerView.NO_POSITION || position >= items!!.size) {
            return
        }
        // There is no else branch, so a holder of any other type is left unbound.
        when (viewHolder.itemViewType) {
            VIEW_TYPE_USER_PROFILE -> bindUserProfile(viewHolder as LoanUserProfileViewHolder, position)
            VIEW_TYPE_PARENT_PROFILE -> bindParentProfile(
                viewHolder as LoanParentProfileViewHolder,
                position
            )
        }
    }

    private fun bindUserProfile(userProfileViewHolder: LoanUserProfileViewHolder, position: Int) {
        // This repeats the caller's bounds check, so the method stays safe to call on its own.
        if (position == RecyclerView.NO_POSITION || position >= items!!.size) {
            return
        }
        userProfileViewHolder.bind(items!![position] as UserProfileVM)
    }

    private fun bindParentProfile(
        parentProfileViewHolder: LoanParentProfileViewHolder,
        position: Int
    ) {
        if (position == RecyclerView.NO_POSITION || position >= items!!.size) {
            return
        }
        parentProfileViewHolder.bind(items!![position] as ParentsInfoVM)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var genericViewHolder: RecyclerView.ViewHolder? = null

        when (viewType) {
            VIEW_TYPE_USER_PROFILE -> {
                // Inflates through DataBindingUtil as a generic binding, then casts it to the
                // class generated for this layout.
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        inflater,
                        R.layout.layout_loan_user_profile,
                        parent,
                        false
                    ) as LayoutLoanUserProfileBinding

                genericViewHolder = LoanUserProfileViewHolder(binding)
            }
            VIEW_TYPE_PARENT_PROFILE -> {
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        inflater,
                        R.layout.layout_loan_parent_profile,
                        parent,
                        false
                    ) as LayoutLoanParentProfileBinding

                genericViewHolder = LoanParentProfileViewHolder(binding)
            }
        }

        // The !! throws for any view type other than the two handled above, though getItemViewType
        // returns only those two.
        return genericViewHolder!!
    }

    fun updateViews(masterList: ArrayList<Any>?) {
        // Keeps the caller's list itself, so later edits to it appear only after another notify
        // call.
        items = masterList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (items == null)
            0
        else
            items!!.size
    }

    companion object {
        /**
         * The values only need to differ from each other; user profile is also the type reported
         * for a null or empty list.
         */
        private const val VIEW_TYPE_PARENT_PROFILE = 1

        private const val VIEW_TYPE_USER_PROFILE = 2
    }
}
