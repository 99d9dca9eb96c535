/*
 * Shows a scrollable list of academic listings handed in at creation, or a "no posts" message when
 * there are none, and passes a tapped listing's type and id up to the host activity. newInstance
 * packs the list into the arguments bundle, onCreate unpacks it, and onCreateView binds the views
 * and chooses between the list and the empty state. onAttach requires the host to implement
 * OnFragmentInteractionListener and onDetach drops that reference. Taps come back from the adapter
 * through onAcademicListSelection.
 */
package com.privatra.collpoll.vision.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.vision.AcademicListingsAdapter;
import com.privatra.collpoll.vision.dto.ListingItem;

import java.util.ArrayList;

public class AcademicListingsFragment extends AbstractFragment implements AcademicListingsAdapter.OnAcademicListingInteractionListener {
    /**
     * Bundle key that newInstance writes and onCreate reads; both sides must use the same key.
     */
    private static final String ARG_CLASS_LISTING = "param1";
    /**
     * Set to an empty list in onCreate and then replaced from the arguments, so it can be null if
     * the bundle lacks the key; onCreateView checks for that.
     */
    private ArrayList<ListingItem> listings;
    /**
     * Host activity, set in onAttach and cleared in onDetach; it receives every selection.
     */
    private OnFragmentInteractionListener listener;

    @BindView(R.id.academicListingRecyclerView)
    RecyclerView academicListingRecyclerView;

    @BindView(R.id.noPostsTextView)
    TextView noPostsTextView;

    public AcademicListingsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment AcademicListingsFragment.
     */
    public static AcademicListingsFragment newInstance(ArrayList<ListingItem> listings) {
        AcademicListingsFragment fragment = new AcademicListingsFragment();
        Bundle args = new Bundle();
        // Stored as a parcelable list in the arguments, so the listings survive the fragment being
        // recreated; ListingItem must therefore be Parcelable.
        args.putParcelableArrayList(ARG_CLASS_LISTING, listings);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time rather than at the first tap if the host cannot receive selections.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default for a fragment created without arguments, which then shows the empty state.
        listings = new ArrayList<>();
        if (getArguments() != null) {
            listings = getArguments().getParcelableArrayList(ARG_CLASS_LISTING);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_academic_listings, container, false);
        ButterKnife.bind(this, view);

        // Example: three listings show the list and hide the text; a null or zero-size list shows
        // only the text.
        if (listings != null && listings.size() > 0) {
            setEmptyState(false);
            // The adapter gets this fragment as its listener, so taps arrive at
            // onAcademicListSelection.
            AcademicListingsAdapter academicListingsAdapter = new AcademicListingsAdapter(activity, this, listings);
            academicListingRecyclerView.setAdapter(academicListingsAdapter);
            academicListingRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        } else {
            setEmptyState(true);
        }

        return view;
    }

    /**
     * Keeps exactly one of the two views visible: the message when empty, otherwise the list.
     */
    private void setEmptyState(boolean emptyState) {
        noPostsTextView.setVisibility(emptyState ? View.VISIBLE : View.GONE);
        academicListingRecyclerView.setVisibility(emptyState ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onAcademicListSelection(String listingType, String listingId) {
        // Forwards the adapter's values unchanged to the host.
        listener.onFragmentInteraction(listingType, listingId);
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called once per tapped listing with the type and id the adapter reports.
         */
        void onFragmentInteraction(String listingType, String listingId);
    }
}
