/*
 * Plain view binding, without data binding, for the opportunity list layout. It holds the root
 * LinearLayout plus a text view, a RecyclerView and a SearchView. Both inflate overloads end in
 * bind, which looks each view up by id and builds the holder only when all three are found.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentOpportunityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noOpportunitiesFoundTextView;

  @NonNull
  public final RecyclerView opportunitiesRecyclerView;

  @NonNull
  public final SearchView opportunitiesSearchView;

  private FragmentOpportunityListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noOpportunitiesFoundTextView,
      @NonNull RecyclerView opportunitiesRecyclerView,
      @NonNull SearchView opportunitiesSearchView) {
    this.rootView = rootView;
    this.noOpportunitiesFoundTextView = noOpportunitiesFoundTextView;
    this.opportunitiesRecyclerView = opportunitiesRecyclerView;
    this.opportunitiesSearchView = opportunitiesSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpportunityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpportunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so parent only supplies layout params. Attaching is done by hand
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_opportunity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpportunityListBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so after a break it names exactly the view that
    // was missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code that follows it.
    missingId: {
      id = R.id.noOpportunitiesFoundTextView;
      TextView noOpportunitiesFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noOpportunitiesFoundTextView == null) {
        break missingId;
      }

      id = R.id.opportunitiesRecyclerView;
      RecyclerView opportunitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (opportunitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.opportunitiesSearchView;
      SearchView opportunitiesSearchView = ViewBindings.findChildViewById(rootView, id);
      if (opportunitiesSearchView == null) {
        break missingId;
      }

      // Casts the root; a root of any other class throws ClassCastException.
      return new FragmentOpportunityListBinding((LinearLayout) rootView,
          noOpportunitiesFoundTextView, opportunitiesRecyclerView, opportunitiesSearchView);
    }
    // Example: if the RecyclerView lookup fails, id is R.id.opportunitiesRecyclerView and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
