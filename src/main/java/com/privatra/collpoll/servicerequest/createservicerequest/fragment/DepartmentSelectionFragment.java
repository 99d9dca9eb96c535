/*
 * Shows a list of departments and reports the position of the tapped row to the hosting activity.
 * newInstance stores the department list and a filter string in the arguments Bundle. onCreateView
 * binds the list view, reads both values back, and passes them to a ServiceRequestListAdapter that
 * it creates only once per instance. onAttach requires the host context to implement
 * IssueSelectionListener, and onDetach clears that reference again.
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
import com.privatra.collpoll.servicerequest.dto.ServiceRequestDepartment;

import java.util.ArrayList;
import java.util.List;

public class DepartmentSelectionFragment extends AbstractFragment implements AdapterView
    .OnItemClickListener {

  @BindView(R.id.departmentSelectionListView)
  ListView departmentListView;

  private List<ServiceRequestDepartment> departments;
  private String filterText;

  private ServiceRequestListAdapter adapter;

  /**
   * The host's callback, set in onAttach and cleared in onDetach.
   */
  private IssueSelectionListener listener;

  public DepartmentSelectionFragment() {
  }

  /**
   * The arguments use the keys "param1" and "param2", the same keys onCreateView reads, so
   * renaming one side means renaming the other.
   */
  public static Fragment newInstance(ArrayList<ServiceRequestDepartment> departments, String
      filterText) {
    Fragment fragment = new DepartmentSelectionFragment();
    Bundle args = new Bundle();
    args.putSerializable("param1", departments);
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
      // Throwing at attach time makes a host that cannot receive selections fail at once, not on
      // its first click.
      throw new RuntimeException(context.toString() + " must implement " +
          "IssueSelectionListener");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_issue_selection, container, false);
    ButterKnife.bind(this, view);

    // Arguments are read on every view creation, so departments and filterText always come from
    // what newInstance stored.
    if (getArguments() != null) {
      departments = getArguments().getParcelableArrayList("param1");
      filterText = getArguments().getString("param2");
    }

    if (departmentListView != null) {
      // The adapter is kept across view recreations, so a new view gets the adapter and the list
      // supplied the first time.
      if (adapter == null) {
        // Departments go in the adapter's first data slot, and the template and issue slots are
        // null.
        adapter = new ServiceRequestListAdapter(activity, departments, null, null, filterText);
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
    // Only the row position is passed on, not the department, so the host resolves the index
    // against its own copy of the list.
    if (departments != null && departments.size() >= position) {
      listener.onDepartmentSelected(position);
    }
  }

  public interface IssueSelectionListener {
    void onDepartmentSelected(int index);
  }
}
