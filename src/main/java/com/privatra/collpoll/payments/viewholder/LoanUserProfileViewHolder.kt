/*
 * Fills a loan applicant profile card from a UserProfileVM, one labelled row per field. Each row
 * is an included layout inside parentContainer that holds a prefix_textview for a fixed English
 * label and a content_textview for the value. For each row, bind either shows it and fills both
 * texts, or hides it with GONE. String fields count as present when they are neither null nor
 * empty, and the batch number counts only when it is non-null and above zero. Rows are decided
 * independently, so dropping one field affects no other row.
 */
package com.privatra.collpoll.payments.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutLoanUserProfileBinding
import com.privatra.collpoll.payments.viewmodel.UserProfileVM

/**
 * The binding only supplies the root view to RecyclerView and is not stored, so every view below
 * is reached through itemView lookups.
 */
class LoanUserProfileViewHolder(binding: LayoutLoanUserProfileBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Every row's visibility is set on every call because RecyclerView reuses holders: without the
     * else branches, a row hidden for one profile would stay hidden, or keep stale text, when the
     * holder is bound to the next profile.
     */
    fun bind(userProfile: UserProfileVM) {
        // The name row is shown for a non-empty name and hidden when the name is null or empty.
        if (!userProfile.name.isNullOrEmpty()) {
            // Every row id used here must exist inside parentContainer in the layout, or the
            // chained lookup returns null and the next call throws a NullPointerException.
            itemView.findViewById<LinearLayout>(R.id.parentContainer)
                .findViewById<View>(R.id.layout_user_name).visibility = View.VISIBLE
            // The search goes through the row's id first because all rows reuse the same
            // prefix_textview and content_textview ids; searching from itemView alone would return
            // the first row's views every time.
            itemView.findViewById<LinearLayout>(R.id.parentContainer).findViewById<View>(R.id.layout_user_name)
                .findViewById<TextView>(R.id.prefix_textview).text = "Name"
            itemView.findViewById<LinearLayout>(R.id.parentContainer).findViewById<View>(R.id.layout_user_name)
                .findViewById<TextView>(R.id.content_textview).text = userProfile.name
        } else {
            // GONE rather than INVISIBLE removes the row's space, so the remaining rows close up
            // inside the LinearLayout.
            itemView.findViewById<LinearLayout>(R.id.parentContainer)
                .findViewById<View>(R.id.layout_user_name).visibility = View.GONE
        }
        // Like the name, every string field uses isNullOrEmpty, so a value of only spaces is not
        // empty and its row is shown with blank-looking content.
        if (!userProfile.registrationId.isNullOrEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.parentContainer)
                .findViewById<View>(R.id.layout_registration_id).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.parentContainer).findViewById<View>(R.id.layout_registration_id)
                .findViewById<TextView>(R.id.prefix_textview).text = "Registration ID"
            itemView.findViewById<LinearLayout>(R.id.parentContainer).findViewById<View>(R.id.layout_registration_id)
                .findViewById<TextView>(R.id.content_textview).text = userProfile.registrationId
        } else {
            itemView.findViewById<LinearLayout>(R.id.parentContainer)
                .findViewById<View>(R.id.layout_registration_id).visibility = View.GONE
        }
        if (!userProfile.gender.isNullOrEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.parentContainer)
                .findViewById<View>(R.id.layout_gender).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.parentContainer).findViewById<View>(R.id.layout_gender)
                .findViewById<TextView>(R.id.prefix_textview).text = "Gender"
            itemView.findViewById<LinearLayout>(R.id.parentContainer).findViewById<View>(R.id.layout_gender)
                .findViewById<TextView>(R.id.content_textview).text = userProfile.gender
        } else {
            itemView.findViewById<LinearLayout>(R.id.parentContainer)
                .findViewById<View>(R.id.layout_gender).visibility = View.GONE
        }
        if (!userProfile.programmeName.isNullOrEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.parentContainer)
                .findViewById<View>(R.id.layout_programme_name).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.parentContainer).findViewById<View>(R.id.layout_programme_name)
                .findViewById<TextView>(R.id.prefix_textview).text = "Programme"
            itemView.findViewById<LinearLayout>(R.id.parentContainer).findViewById<View>(R.id.layout_programme_name)
                .findViewById<TextView>(R.id.content_textview).text = userProfile.programmeName
        } else {
            itemView.findViewById<LinearLayout>(R.id.parentContainer)
                .findViewById<View>(R.id.layout_programme_name).visibility = View.GONE
        }
        // Batch is the only numeric field and needs two checks: the outer null test, then a
        // positive test. For example, a batch of 0 or -1 hides the row just as null does, while 3
        // shows its toString text.
        if(userProfile.batch != null){
            // The outer check has already excluded null before this !! is reached.
            if (userProfile.batch!! > 0) {
                itemView.findViewById<LinearLayout>(R.id.parentContainer)
                    .findViewById<View>(R.id.layout_batch_year).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.parentContainer).findViewById<View>(R.id.layout_batch_year)
                    .findViewById<TextView>(R.id.prefix_textview).text = "Batch"
                itemView.findViewById<LinearLayout>(R.id.parentContainer).findViewById<View>(R.id.layout_batch_year)
                    .findViewById<TextView>(R.id.content_textview).text = userProfile.batch.toString()
            } else {
                itemView.findViewById<LinearLayout>(R.id.parentContainer)
                    .findViewById<View>(R.id.layout_batch_year).visibility = View.GONE
            }
        } else {
            itemView.findViewById<LinearLayout>(R.id.parentContainer)
                .findViewById<View>(R.id.layout_batch_year).visibility = View.GONE
        }

        if (!userProfile.quota.isNullOrEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.parentContainer)
                .findViewById<View>(R.id.layout_quota).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.parentContainer).findViewById<View>(R.id.layout_quota)
                .findViewById<TextView>(R.id.prefix_textview).text = "Quota"
            itemView.findViewById<LinearLayout>(R.id.parentContainer).findViewById<View>(R.id.layout_quota)
                .findViewById<TextView>(R.id.content_textview).text = userProfile.quota
        } else {
            itemView.findViewById<LinearLayout>(R.id.parentContainer)
                .findViewById<View>(R.id.layout_quota).visibility = View.GONE
        }

        if (!userProfile.customerId.isNullOrEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.parentContainer)
                .findViewById<View>(R.id.layout_customer_id).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.parentContainer).findViewById<View>(R.id.layout_customer_id)
                .findViewById<TextView>(R.id.prefix_textview).text = "Customer ID"
            itemView.findViewById<LinearLayout>(R.id.parentContainer).findViewById<View>(R.id.layout_customer_id)
                .findViewById<TextView>(R.id.content_textview).text = userProfile.customerId
        } else {
            itemView.findViewById<LinearLayout>(R.id.parentContainer)
                .findViewById<View>(R.id.layout_customer_id).visibility = View.GONE
        }

        if (!userProfile.applicationId.isNullOrEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.parentContainer)
                .findViewById<View>(R.id.layout_application_id).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.parentContainer).findViewById<View>(R.id.layout_application_id)
                .findViewById<TextView>(R.id.prefix_textview).text = "Application ID"
            itemView.findViewById<LinearLayout>(R.id.parentContainer).findViewById<View>(R.id.layout_application_id)
                .findViewById<TextView>(R.id.content_textview).text = userProfile.applicationId
        } else {
            itemView.findViewById<LinearLayout>(R.id.parentContainer)
                .findViewById<View>(R.id.layout_application_id).visibility = View.GONE
        }
    }
}
