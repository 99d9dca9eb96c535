/*
 * Bottom sheet that lets the user pick a country dial code from a searchable list. onCreate parses
 * a raw JSON resource into entries and copies them into filteredEntries. onViewCreated builds the
 * adapter over that same filteredEntries object and wires the search view. Each query change
 * refills the list with a case-insensitive name-prefix match and hands it to the adapter. A tapped
 * row reaches the listener, which the adapter captures when the view is created, so setListener
 * must run before onViewCreated.
 */
package com.privatra.collpoll.auth.login.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.auth.login.dto.CountryInfo
import com.privatra.collpoll.databinding.FragmentCountryListBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken

class CountryCodeBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Passed into the adapter once in onViewCreated, so a listener set after that point never
     * receives selections.
     */
    private var listener: OnCountryCodeChangeListener? = null
    /**
     * Full parsed list, assigned in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var entries: ArrayList<CountryInfo>
    /**
     * Assigned in onAttach and used later to build the adapter.
     */
    lateinit var mContext: Context

    private var binding: FragmentCountryListBinding? = null

    /**
     * The adapter receives this exact instance, so it is cleared and refilled in place rather than
     * replaced.
     */
    private var filteredEntries: ArrayList<CountryInfo> = ArrayList()

    /**
     * Keeps entries whose name starts with the query, ignoring case; entries with a null name
     * never match. For example, "in" keeps a name like "India" but drops "Spain".
     */
    private fun filterEntries(query: String): ArrayList<CountryInfo> {
        val filteredList: ArrayList<CountryInfo> = ArrayList()
        if (entries.isNotEmpty()) {
            filteredList.addAll(entries.filter { it.name?.startsWith(query, true) == true })
        }
        return filteredList
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // use closes the reader after the whole JSON text is read into one string.
        val jsonString = context?.resources?.openRawResource(R.raw.country_info)
                ?.bufferedReader().use { it?.readText()!! }
        // The TypeToken keeps the generic element type, so Gson builds CountryInfo objects for the
        // list.
        val type = object : TypeToken<ArrayList<CountryInfo>>() { }.type
        entries = CollPollApplication.getInstance().gson.fromJson(jsonString, type)
        // The list starts unfiltered, so every country shows before anything is typed.
        if (entries.isNotEmpty())
            filteredEntries.addAll(entries)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_country_list, container, false)
        // The layout shows its empty state only when the JSON produced no entries.
        binding?.listEmpty = entries.isEmpty()
        // Lets the dialog window resize when the soft keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When nothing loaded, no adapter or search listener is installed.
        if (filteredEntries.isNotEmpty()) {
            val countryInfoBSAdapter = CountryInfoBottomSheetAdapter(mContext, filteredEntries,
                    listener, this)
            binding?.simpleEntriesRecyclerView?.adapter = countryInfoBSAdapter
            binding?.simpleEntriesRecyclerView?.layoutManager = LinearLayoutManager(activity)
            binding?.countryCodeSearchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submit only consumes the event, because filtering already runs on every text
                // change.
                override fun onQueryTextSubmit(s: String): Boolean {
                    return true
                }

                override fun onQueryTextChange(s: String): Boolean {
                    // Clearing and then refilling the shared list keeps the adapter in step.
                    // Deleting all typed text, for example, restores every entry.
                    filteredEntries.clear()
                    if (s.isEmpty()) {
                        filteredEntries.addAll(entries)
                    } else {
                        val newEntries = filterEntries(s)
                        filteredEntries.addAll(newEntries)
                    }
                    countryInfoBSAdapter.updateEntries(filteredEntries)
                    return true
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnCountryCodeChangeListener {
        fun onCountrySelected(code: String?)
    }

    /**
     * Call this before the view is created, or the adapter keeps the old listener.
     */
    fun setListener(fragment: OnCountryCodeChangeListener) {
        this.listener = fragment
    }

}
