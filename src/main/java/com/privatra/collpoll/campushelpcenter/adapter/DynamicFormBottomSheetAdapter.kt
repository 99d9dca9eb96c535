/*
 * Shows the options of one dynamic form element in a RecyclerView as check boxes, drop-down rows
 * or a single radio group, chosen by the form type given at construction. Every holder shares one
 * listener per kind. When the user changes a selection, the matching handler writes the new state
 * into the value flags of the elements list and reports the whole list to the fragment through
 * OnOptionSelectedListener. For single-choice types it also reports the chosen label and id. The
 * check-box and drop-down handlers find their element by reading an Int index from the view's tag,
 * and the radio handler uses the checked button's child index.
 */
package com.privatra.collpoll.campushelpcenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.ElementOption
import com.privatra.collpoll.campushelpcenter.dto.FormTypes
import com.privatra.collpoll.campushelpcenter.fragment.DynamicFormBottomSheetFragment
import com.privatra.collpoll.campushelpcenter.viewholder.ElementCheckBoxViewHolder
import com.privatra.collpoll.campushelpcenter.viewholder.ElementDropDownViewHolder
import com.privatra.collpoll.campushelpcenter.viewholder.ElementRadioButtonViewHolder
import com.privatra.collpoll.databinding.LayoutRecyclerElementCheckboxBinding
import com.privatra.collpoll.databinding.LayoutRecyclerElementDropdownBinding
import com.privatra.collpoll.databinding.LayoutRecyclerElementRadioButtonBinding

// View types: 1 = check box, 2 = drop-down, 3 = radio group
class DynamicFormBottomSheetAdapter(
        var context: Context?,
        val fragment: DynamicFormBottomSheetFragment,
        val type: FormTypes?,
        private val elements: ArrayList<ElementOption>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The fragment itself, which must implement OnOptionSelectedListener; every selection change
     * is reported here.
     */
    private val listener: OnOptionSelectedListener
    /**
     * These listeners are created once and shared by all holders, so they cannot capture a
     * position and must find the element from the view they receive.
     */
    private val checkBoxChangeListener = CompoundButton.OnCheckedChangeListener { compoundButton, isChecked -> onCheckBoxChanged(compoundButton, isChecked) }
    private val radioChangeListener = RadioGroup.OnCheckedChangeListener { groupView, _ -> onRadioChecked(groupView) }
    private val optionClickListener = View.OnClickListener { v -> onDropDownItemClicked(v) }

    interface OnOptionSelectedListener {
        fun onOptionSelected(elements: ArrayList<ElementOption>?, label: String?, value: String?)
    }

    init {
        this.listener = fragment
    }

    /**
     * Single choice: with three options and tag 1, the loop sets the values to false, true, false
     * and reports option 1's label and id. A missing or out-of-range tag changes no value, and
     * null label and id are still reported.
     */
    private fun onDropDownItemClicked(v: View) {
        var selectedLabel: String? = null
        var selectedId: String? = null
        val selectedIndex = v.tag as Int?
        if (selectedIndex != null && selectedIndex > -1 && elements != null && selectedIndex < elements.size) {
            val size = elements.size
            for (i in 0 until size) {
                val elementOption = elements[i]
                elementOption.value = (i == selectedIndex)
                if (i == selectedIndex) {
                    selectedLabel = elementOption.label
                    selectedId = elementOption.id
                }
            }
        }
        listener.onOptionSelected(elements, selectedLabel, selectedId)
        // Rebinds every row so each one shows its updated value flag, not only the row that was
        // clicked.
        notifyDataSetChanged()
    }

    /**
     * Multiple choice: only the toggled element changes. Label and id are reported as null, so the
     * receiver has to read the selections from the list.
     */
    private fun onCheckBoxChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        val selectedIndex = compoundButton.tag as Int?
        if (selectedIndex != null && selectedIndex > -1 && elements != null && selectedIndex < elements.size) {
            val elementOption = elements[selectedIndex]
            elementOption.value = isChecked
        }
        // Also runs when the tag is invalid, and then reports the unchanged list.
        listener.onOptionSelected(elements, null, null)
    }

    /**
     * The selected index is the checked button's place among the group's children, so the group
     * must hold one child per element, in list order.
     */
    private fun onRadioChecked(groupView: RadioGroup) {
        val radioButtonID = groupView.checkedRadioButtonId
        val radioButton: View = groupView.findViewById(radioButtonID)
        var selectedLabel: String? = null
        var selectedId: String? = null
        val selectedIndex = groupView.indexOfChild(radioButton)
        if (selectedIndex > -1 && elements != null && selectedIndex < elements.size) {
            val size = elements.size
            for (i in 0 until size) {
                val elementOption = elements[i]
                elementOption.value = (i == selectedIndex)
                if (i == selectedIndex) {
                    selectedLabel = elementOption.label
                    selectedId = elementOption.id
                }
            }
        }
        listener.onOptionSelected(elements, selectedLabel, selectedId)
    }

    /**
     * Binds one option per row. The guard skips stale or out-of-range positions.
     */
    private fun bindCheckBox(checkBoxViewHolder: ElementCheckBoxViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && elements != null && position < elements.size) {
            val elementOption = elements[position]
            checkBoxViewHolder.setContent(elementOption.label, elementOption.value, position)
            checkBoxViewHolder.setCheckedChangeListener(checkBoxChangeListener)
        }
    }

    private fun bindDropDown(dropDownViewHolder: ElementDropDownViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && elements != null && position < elements.size) {
            val elementOption = elements[position]
            dropDownViewHolder.setContent(elementOption.label, elementOption.value, position)
            dropDownViewHolder.setOptionSelectionListener(optionClickListener)
        }
    }

    /**
     * The whole list goes to a single holder, which builds the group from it. Position is only
     * checked against NO_POSITION.
     */
    private fun bindRadioButton(radioButtonViewHolder: ElementRadioButtonViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && elements != null && elements.isNotEmpty()) {
            radioButtonViewHolder.setupRadioGroup(elements)
            radioButtonViewHolder.setCheckedChangeListener(radioChangeListener)
        }
    }

    /**
     * A radio form always has exactly one row, whatever the list size. Other types have one row
     * per element, and zero when the list is null or empty.
     */
    override fun getItemCount(): Int {
        return when {
            type == FormTypes.radioButton -> 1
            elements != null && !elements.isEmpty() -> {
                elements.size
            }
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For the radio type, position is always 0, so binding happens only when the list has at
        // least one entry.
        if (position != RecyclerView.NO_POSITION && elements != null && position < elements.size) {
            when (holder.itemViewType) {
                2 -> bindDropDown(holder as ElementDropDownViewHolder, position)
                1 -> bindCheckBox(holder as ElementCheckBoxViewHolder, position)
                3 -> bindRadioButton(holder as ElementRadioButtonViewHolder, position)
            }
        }
    }

    /**
     * Any view type other than 2 or 3 falls back to a check-box row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val parentLayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> {
                val viewBinding: LayoutRecyclerElementDropdownBinding = DataBindingUtil
                        .inflate(parentLayoutInflater, R.layout.layout_recycler_element_dropdown,
                                parent, false)
                ElementDropDownViewHolder(viewBinding, context)
            }
            3 -> {
                val viewBinding: LayoutRecyclerElementRadioButtonBinding = DataBindingUtil
                        .inflate(parentLayoutInflater, R.layout.layout_recycler_element_radio_button,
                                parent, false)
                ElementRadioButtonViewHolder(viewBinding, context)
            }
            else -> {
                val viewBinding: LayoutRecyclerElementCheckboxBinding = DataBindingUtil
                        .inflate(parentLayoutInflater, R.layout.layout_recycler_element_checkbox,
                                parent, false)
                ElementCheckBoxViewHolder(viewBinding)
            }
        }
    }

    /**
     * Returns the same type for every position, because one adapter shows a single form element.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            FormTypes.radioButton -> {
                3
            }
            FormTypes.dropdown -> {
                2
            }
            else -> {
                1
            }
        }
    }

    companion object
}
