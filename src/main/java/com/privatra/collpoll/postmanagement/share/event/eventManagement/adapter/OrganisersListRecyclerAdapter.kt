/*
 * Shows event organisers as user rows with name, email, phone and photo, and opens a filtered feed
 * for a user when the card is tapped. Rows the logged-in admin may remove also offer a Remove
 * Organiser context menu. The adapter passes the activity and isLoggedInUserAdmin into each bind,
 * and the view holder decides per row whether to register itself as the context menu listener. The
 * menu item it creates carries the row position as its group id and the row view's id as its item
 * id, so the position travels with the selected item.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.adapter

import android.app.Activity
import android.text.Html
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.databinding.UserListItemBinding
import com.privatra.collpoll.feedmanagement.FeedUtils

import java.util.Locale

/**
 * isLoggedInUserAdmin is read on every bind, so changing it affects only rows bound afterwards.
 */
class OrganisersListRecyclerAdapter(private val activity: Activity,var isLoggedInUserAdmin:Boolean) :
    RecyclerView.Adapter<OrganisersListRecyclerAdapter.OrganisersListViewHolder>() {
    var organisersList: MutableList<User>? = null

    override fun getItemCount(): Int {
        return organisersList?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: OrganisersListViewHolder, position: Int) {
        viewHolder.bind(organisersList!![position],activity,isLoggedInUserAdmin)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): OrganisersListViewHolder {
        val binding = UserListItemBinding.inflate(LayoutInflater.from(viewGroup.context),
            viewGroup, false)
        return OrganisersListViewHolder(binding)
    }


    class OrganisersListViewHolder(val bindingUserListItemBinding : UserListItemBinding) :
        RecyclerView.ViewHolder(bindingUserListItemBinding.root), View.OnCreateContextMenuListener{
        fun bind(user : User,activity: Activity,isLoggedInUserAdmin: Boolean){
            // A null name shows an empty string, and a non-null one is trimmed of surrounding
            // whitespace.
            bindingUserListItemBinding.userNameTextView.text = if (user.name != null) user.name.trim() else ""
            // The field is set back to visible when a value is present, so a recycled row that once
            // lacked an email is shown again when a later user has one; the same holds for the phone
            // below.
            if (user.email != null) {
                bindingUserListItemBinding.userDesignationTextView.text = user.email
                bindingUserListItemBinding.userDesignationTextView.visibility = View.VISIBLE
            } else
                bindingUserListItemBinding.userDesignationTextView.visibility = View.GONE

            if (user.phone != null) {
                bindingUserListItemBinding.userDepartmentTextView.text = user.phone
                bindingUserListItemBinding.userDepartmentTextView.visibility = View.VISIBLE
            } else
                bindingUserListItemBinding.userDepartmentTextView.visibility = View.GONE

            if (user.photo != null)
                Utils.loadUserImage(bindingUserListItemBinding.userPictureImageView, user.photo)
            else
                bindingUserListItemBinding.userPictureImageView.setImageResource(R.mipmap.ic_indicator_profile_pic)
            // The tap passes 1 together with the user's ukid and name to
            // FeedUtils.startFiltersActivity; ukid is asserted non-null only when the card is
            // tapped, not at bind time.
            bindingUserListItemBinding.cardView.setOnClickListener {
                FeedUtils.startFiltersActivity(activity,1, user.ukid!!,user.name)
            }
            // Admins may remove any organiser other than themselves
            if(isLoggedInUserAdmin && user.ukid!= Utils.getUserDetails(activity).ukid)
                bindingUserListItemBinding.root.setOnCreateContextMenuListener(this)
            else
                bindingUserListItemBinding.root.setOnCreateContextMenuListener(null)

        }

        override fun onCreateContextMenu(contextMenu: ContextMenu?, view: View?, contextMenuInfo: ContextMenu.ContextMenuInfo?) {
            val title = String.format(Locale.ENGLISH, "<font color='#666666'><small>%s</small></font>", "Option")
            contextMenu!!.setHeaderTitle(Html.fromHtml(title))
            // The position is read when the menu is built, so it reflects the row's current place
            // in the adapter at that moment.
            val adapterPosition = adapterPosition
            contextMenu.add(adapterPosition, view!!.id, 0, "Remove Organiser")

        }

    }
}
