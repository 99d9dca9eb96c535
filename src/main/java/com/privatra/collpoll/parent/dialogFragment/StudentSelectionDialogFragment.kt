/*
 * Lets a parent choose which of their students is active, in a dialog that lists the students with
 * the active one first. The list comes from the "Students" argument or, when that is empty, from
 * ParentViewModel, and showStudentList reorders it and gives it to the adapter. Tapping an
 * inactive card asks the view model to activate that student. The list that arrives after that,
 * while the dialog is open, is handed to setUpdatedStudentList, and the dialog then closes.
 */
package com.privatra.collpoll.parent.dialogFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.databinding.FragmentStudentSelectionDialogBinding
import com.privatra.collpoll.parent.adapter.StudentListRecyclerAdapter
import com.privatra.collpoll.parent.dto.ParentStudentDto
import com.privatra.collpoll.parent.viewModel.ParentViewModel
import com.privatra.collpoll.util.OnItemClickListener

class StudentSelectionDialogFragment :
    DialogFragment(),
    OnItemClickListener<ParentStudentDto?> {
    /**
     * The host must set this before a list can arrive while the dialog is open, because
     * showStudentList dereferences it with !!.
     */
    var setUpdatedStudentList: SetUpdatedStudentList? = null
    private lateinit var binding: FragmentStudentSelectionDialogBinding
    private lateinit var parentViewModel: ParentViewModel
    private var selectedStudent: ParentStudentDto? = null
    /**
     * Mirrors the view model's loading flag, so onItemClick ignores taps on inactive students
     * while it is true.
     */
    private var loading = false
    /**
     * Set when onItemClick asks the view model to activate a student, so only the list that
     * follows a switch is handed back to the host.
     */
    private var activationRequested = false
    /**
     * Starts with an empty list and this fragment as the click listener. showStudentList later
     * gives it the fragment's own students list.
     */
    private val adapter = StudentListRecyclerAdapter(ArrayList(), this)
    private var students: ArrayList<ParentStudentDto> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            students =
                arguments!!.getSerializable("Students") as ArrayList<ParentStudentDto>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStudentSelectionDialogBinding.inflate(inflater, container, false)
        parentViewModel = ViewModelProvider(this).get(ParentViewModel::class.java)
        setupView()
        return binding.root
    }

    private fun setupView() {
        binding.studentListRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.studentListRecyclerView.adapter = adapter
        binding.progressBar.visibility = View.VISIBLE
        parentViewModel.studentList.observe(viewLifecycleOwner) { studentList: ArrayList<ParentStudentDto>? ->
            if (studentList != null && !studentList.isEmpty()) {
                students = studentList
                showStudentList()
            }
        }
        parentViewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage: String? ->
            binding.progressBar.visibility = View.GONE
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
        }
        parentViewModel.noInternetConnectionMessage.observe(viewLifecycleOwner) { noInternetMessage: String? ->
            binding.progressBar.visibility = View.GONE
            Toast.makeText(
                activity,
                noInternetMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
        parentViewModel.isLoading.observe(viewLifecycleOwner) { loading: Boolean? ->
            if (loading != null) {
                this.loading = loading
                binding.progressBar.visibility = if (loading)
                    View.VISIBLE
                else
                    View.GONE
            }
        }
        // A non-empty argument list is shown at once with no request. Otherwise the list is
        // fetched and the studentList observer shows it.
        if (students.isEmpty())
            parentViewModel.getParentsStudentList()
        else
            showStudentList()
    }

    // Moves the active student to the top of the list
    private fun selectActiveStudentFirst() {
        // Only the first student whose active flag is true moves. For example, [A, B*, C] becomes
        // [B*, A, C] and selectedStudent becomes B. The break is needed because removing during
        // iteration would make the next iterator step throw ConcurrentModificationException. With
        // no active student, the order and selectedStudent stay unchanged.
        for (studentCardDto in students) {
            if (studentCardDto.active != null && studentCardDto.active!!) {
                selectedStudent = studentCardDto
                students.remove(studentCardDto)
                students.add(0, selectedStudent!!)
                break
            }
        }
    }

    private fun showStudentList() {
        if (binding.progressBar.visibility == View.VISIBLE)
            binding.progressBar.visibility = View.GONE
        selectActiveStudentFirst()
        adapter.replaceList(students)
        if (binding.dialogTitleTextView.visibility != View.VISIBLE) {
            binding.dialogTitleTextView.visibility = View.VISIBLE
            binding.sectionDivider.visibility = View.VISIBLE
        }
        if (binding.studentListRecyclerView.visibility != View.VISIBLE)
            binding.studentListRecyclerView.visibility = View.VISIBLE
        // This branch handles a list delivered while the dialog is open after an activation
        // request. That list goes back to the host and the dialog closes.
        if (activationRequested && dialog?.isShowing!!) {
            setUpdatedStudentList!!.setStudentList(students)
            if (selectedStudent != null)
                Toast.makeText(
                    activity,
                    "Switched to " + selectedStudent?.studentName + "'s account",
                    Toast.LENGTH_SHORT
                ).show()
            dialog?.dismiss()
        }
    }

    /**
     * For an inactive student while no load is running, activation is requested by studentUkid,
     * and an already-active student just closes the dialog. A null item, a null active flag or a
     * tap during loading does nothing.
     */
    override fun onItemClick(item: ParentStudentDto?, position: Int, view: View?) {
        if (item?.active != null && !item.active!! && !loading) {
            activationRequested = true
            parentViewModel.putActiveStudent(item.studentUkid)
        } else if (item?.active == true) {
            dismiss()
        }
    }

    interface SetUpdatedStudentList {
        fun setStudentList(students: ArrayList<ParentStudentDto>)
    }

    companion object {
        val TAG = "StudentSelectionDialogF"

        /**
         * Stores the list under the "Students" key that onCreate reads back into students.
         */
        fun newInstance(students: ArrayList<ParentStudentDto>): StudentSelectionDialogFragment {
            val fragment =
                StudentSelectionDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("Students", students)
            fragment.arguments = bundle
            return fragment
        }
    }
}
