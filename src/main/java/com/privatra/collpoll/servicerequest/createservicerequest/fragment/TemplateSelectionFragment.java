/*
 * Shows a list of service request templates and reports the position of the tapped row to the
 * hosting activity. newInstance stores the templates and a filter string in the arguments.
 * onCreateView binds the list view, reads both values back, and passes them to a
 * ServiceRequestListAdapter that it creates once and reuses. onAttach requires the host to
 * implement this class's nested IssueSelectionListener, which defines onTemplateSelected. onDetach
 * clears that reference.
 */
package com.privatra.collpoll.servicerequest.createservicerequest.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.servicerequest.createservicerequest.ServiceRequestListAdapter;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestTemplate;

import java.util.ArrayList;
import java.util.List;

public class TemplateSelectionFragment extends AbstractFragment implements AdapterView
    .OnItemClickListener {

  @BindView(R.id.departmentSelectionListView)
  ListView departmentListView;

  /**
   * Declared as a List, but it is filled from the ArrayList that was stored in the arguments.
   */
  private List<ServiceRequestTemplate> templates;
  private String filterText;

  private ServiceRequestListAdapter adapter;

  private IssueSelectionListener listener;

  public TemplateSelectionFragment() {
  }

  public static Fragment newInstance(ArrayList<ServiceRequestTemplate> templates, String
      filterText) {
    Fragment fragment = new TemplateSelectionFragment();
    Bundle args = new Bundle();
    // The key "param1" holds the templates and "param2" the filter, matching the keys read in
    // onCreateView.
    args.putParcelableArrayList("param1", templates);
    args.putString("param2", filterText);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof IssueSelectionListener) {
      listener = ((IssueSelectionListener) context);
    } else {
      // Throws at attach time if the host context does not implement the listener.
      throw new RuntimeException(context.toString() + " must implement " +
          "IssueSelectionListener");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_issue_selection, container, false);
    ButterKnife.bind(this, view);

    // Read again on every view creation, so the values always match what newInstance stored.
    if (getArguments() != null) {
      this.templates = getArguments().getParcelableArrayList("param1");
      this.filterText = getArguments().getString("param2");
    }

    if (departmentListView != null) {
      // Templates fill the adapter's second data slot, with departments and issues null. The
      // adapter is kept across view recreations.
      if (adapter == null) {
        adapter = new ServiceRequestListAdapter(activity, null,
            templates, null, filterText);
      }
      departmentListView.setAdapter(adapter);
      departmentListView.setOnItemClickListener(this);
    }
    return view;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Forwards only the row position, which the host maps to its own template list.
    if (templates != null && templates.size() >= position) {
      listener.onTemplateSelected(position);
    }
  }

  /**
   * A separate nested interface with the same simple name as in the other selection fragments. A
   * host must implement this one specifically to receive onTemplateSelected.
   */
  public interface IssueSelectionListener {
    void onTemplateSelected(int index);
  }
}
