/*
 * Shows a list of service request issues and reports the position of the tapped row to the hosting
 * activity. It uses the same fragment_issue_selection layout and departmentSelectionListView id as
 * the department screen. newInstance puts the issues and a filter string into the arguments.
 * onCreateView reads them back and gives them to a ServiceRequestListAdapter that it creates once.
 * onAttach requires the host to implement this class's own IssueSelectionListener, and onDetach
 * clears it.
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
import com.privatra.collpoll.servicerequest.dto.ServiceRequestIssue;

import java.util.ArrayList;

public class IssueSelectionFragment extends AbstractFragment implements AdapterView
    .OnItemClickListener {

  @BindView(R.id.departmentSelectionListView)
  ListView departmentListView;

  private ArrayList<ServiceRequestIssue> issues;
  private String filterText;

  private ServiceRequestListAdapter adapter;

  private IssueSelectionListener listener;

  public IssueSelectionFragment() {
  }

  /**
   * Issues are stored as a parcelable list under "param1", and the filter under "param2".
   * onCreateView reads the same keys.
   */
  public static Fragment newInstance(ArrayList<ServiceRequestIssue> issues, String filterText) {
    Fragment fragment = new IssueSelectionFragment();
    Bundle args = new Bundle();
    args.putParcelableArrayList("param1", issues);
    args.putString("param2", filterText);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Throws at attach time if the host does not implement this fragment's listener.
    if (context instanceof IssueSelectionListener) {
      listener = ((IssueSelectionListener) context);
    } else {
      throw new RuntimeException(context.toString() + " must implement " +
          "IssueSelectionListener");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_issue_selection, container, false);
    ButterKnife.bind(this, view);

    // The arguments are read on each view creation, so recreated views show the list stored by
    // newInstance.
    if (getArguments() != null) {
      issues = getArguments().getParcelableArrayList("param1");
      filterText = getArguments().getString("param2");
    }

    if (departmentListView != null) {
      if (adapter == null) {
        // Issues fill the adapter's third data slot, and the department and template slots stay
        // null. Because the adapter is built only once, later views reuse it.
        adapter = new ServiceRequestListAdapter(activity, null, null, issues, filterText);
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
    // Only the position is forwarded, and the host maps it back to an issue in its own list.
    if (issues != null && issues.size() >= position) {
      listener.onIssueSelected(position);
    }
  }

  /**
   * Each of the three selection fragments declares its own nested IssueSelectionListener, so a
   * host implements this one by its qualified name to receive onIssueSelected.
   */
  public interface IssueSelectionListener {
    void onIssueSelected(int index);
  }
}
