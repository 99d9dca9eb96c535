/*
 * Renders classroom students as rows of a shared user list item and offers a long-press menu for
 * removing a student. The caller sets classroomStudents and notifies the adapter. Each bind fills
 * in name, roll number, registration id, programme and department, hiding any whose value is null,
 * and hides the views this list never uses. The view holder builds the context menu; its single
 * item carries the row's adapter position as its group id.
 */
package com.privatra.collpoll.classroom.adapter

import android.text.Html
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.dto.ClassroomStudent
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.UserListItemBinding
import java.util.Locale

class ClassroomStudentsListAdapter : RecyclerView.Adapter<ClassroomStudentsListAdapter.ClassroomStudentsListViewHolder>() {

    var classroomStudents: MutableList<ClassroomStudent>? = null

    /**
     * A null list and an empty list both give zero rows, so the !! in onBindViewHolder is only
     * reached when the list is non-null.
     */
    override fun getItemCount(): Int {
        return if (classroomStudents == null || classroomStudents!!.isEmpty())
            0
        else
            classroomStudents!!.size
    }

    override fun onBindViewHolder(viewHolder: ClassroomStudentsListViewHolder, position: Int) {
        viewHolder.bind(classroomStudents!![position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ClassroomStudentsListViewHolder {
        val binding = UserListItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ClassroomStudentsListViewHolder(binding)
    }


    class ClassroomStudentsListViewHolder(val binding: UserListItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnCreateContextMenuListener {

        /**
         * Each view is set in both branches because holders are recycled; without the GONE branch
         * a row could keep showing the previous student's text.
         */
        fun bind(classroomStudent: ClassroomStudent) {


            if (classroomStudent.name == null)
                binding.userNameTextView.visibility = View.GONE
            else {
                binding.userNameTextView.text = classroomStudent.name
                binding.userNameTextView.visibility = View.VISIBLE
            }

            if (classroomStudent.rollNumber == null)
                binding.userRollNumberTextView.visibility = View.GONE
            else {
                // For example, rollNumber "42" is shown as "Roll No - 42".
                binding.userRollNumberTextView.text = String.format(Locale.getDefault(),
                        "Roll No - %s", classroomStudent.rollNumber)
                binding.userRollNumberTextView.visibility = View.VISIBLE
            }

            if (classroomStudent.registrationId == null)
                binding.userRegistrationIdTextView.visibility = View.GONE
            else {
                binding.userRegistrationIdTextView.text = classroomStudent.registrationId
                binding.userRegistrationIdTextView.visibility = View.VISIBLE
            }

            if (classroomStudent.programmeName == null)
                binding.userProgramTextView.visibility = View.GONE
            else {
                binding.userProgramTextView.text = classroomStudent.programmeName
                binding.userProgramTextView.visibility = View.VISIBLE
            }

            if (classroomStudent.departmentName == null)
                binding.userDepartmentTextView.visibility = View.GONE
            else {
                binding.userDepartmentTextView.text = classroomStudent.departmentName
                binding.userDepartmentTextView.visibility = View.VISIBLE
            }

            // When there is no photo, the default profile image is set, so a recycled row does not
            // keep another student's picture.
            if (classroomStudent.photo != null)
                Utils.loadUserImage(binding.userPictureImageView, classroomStudent.photo!!)
            else
                binding.userPictureImageView.setImageResource(R.mipmap.ic_indicator_profile_pic)

            // The phone, designation, email and cancel views of the shared layout do not apply to
            // students, so they are hidden on every bind.
            binding.userPhoneTextView.visibility = View.GONE
            binding.userDesignationTextView.visibility = View.GONE
            binding.userEmailTextView.visibility = View.GONE
            binding.userCancelImageView.visibility = View.GONE

            // Makes this holder the row's context-menu source, so a long press calls
            // onCreateContextMenu below.
            binding.root.setOnCreateContextMenuListener(this)
        }

        override fun onCreateContextMenu(menu: ContextMenu?, v: View?, contextMenuInfo: ContextMenu.ContextMenuInfo?) {
            // Wraps the header text in small grey font markup, which Html.fromHtml then turns into
            // styled text.
            val menuTitleHtml = String.format(Locale.ENGLISH, "<font color='#666666'><small>%s</small></font>", "Option")
            menu!!.setHeaderTitle(Html.fromHtml(menuTitleHtml))
            // The group id is the adapter position and the item id is the row view's id, with
            // order 0. A selection handler can read the group id to tell which student was picked.
            menu.add(adapterPosition, v!!.id, 0, "Remove Student")
        }
    }
}
