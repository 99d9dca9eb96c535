/*
 * Feeds a list view from one of three lists (departments, templates or issues), picked by a
 * screen-type key given once at construction. getCount, getItem and getView all switch on that
 * same key, so the row count and the rows come from the same list. An unknown or null key gives an
 * empty list: count 0 and null items. Every row reuses one item layout, and its text view gets a
 * font, text and size that depend on the screen.
 */
package com.privatra.collpoll.servicerequest.createservicerequest;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestDepartment;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestIssue;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestTemplate;

import java.util.List;

public class ServiceRequestListAdapter extends BaseAdapter {

  /**
   * These are final fields initialised with literals, so they are constant variables, which is
   * what lets them serve as switch case labels below.
   */
  private final String departmentScreenKey = "serviceRequestDepartmentScreen";
  private final String templateScreenKey = "serviceRequestTemplateScreen";
  private final String issueScreenKey = "serviceRequestIssueScreen";
  private List<ServiceRequestDepartment> departments;
  private List<ServiceRequestTemplate> templates;
  private List<ServiceRequestIssue> issues;
  private LayoutInflater inflater;
  private String screenType = "";

  public ServiceRequestListAdapter(Activity activity,
                                   List<ServiceRequestDepartment> departments, List<ServiceRequestTemplate> templates, List<ServiceRequestIssue> issues, String screenType) {

    this.departments = departments;
    this.templates = templates;
    this.issues = issues;

    this.inflater = LayoutInflater.from(activity);

    // A null key is replaced with "" because switching on a null String throws
    // NullPointerException; "" then falls to each default branch.
    this.screenType = screenType != null ? screenType : "";
  }

  @Override
  public int getCount() {
    // Only the list for the current screen is ever read, so the other two may be null; the chosen
    // one must not be.
    int capacity = 0;
    switch (screenType) {
      case issueScreenKey:
        capacity = issues.size();
        break;
      case departmentScreenKey:
        capacity = departments.size();
        break;
      case templateScreenKey:
        capacity = templates.size();
        break;
      default:
        break;
    }
    return capacity;
  }

  @Override
  public Object getItem(int position) {
    switch (screenType) {
      case issueScreenKey:
        return issues.get(position);
      case departmentScreenKey:
        return departments.get(position);
      case templateScreenKey:
        return templates.get(position);
      default:
        return null;
    }
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so ids stay meaningful only while the chosen list does not
    // change.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    // A recycled row is reused as is; only a fresh row is inflated, without attaching it to the
    // parent, since the list view adds it itself.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.layout_service_request_item, parent, false);
    }

    TextView itemTextView = convertView.findViewById(R.id.serviceRequestItemTextView);

    // Department rows get a larger normal font at 18sp; template and issue rows get a light font
    // at 14sp and show their description.
    switch (screenType) {
      case departmentScreenKey:
        itemTextView.setTypeface(Typeface.create("sans-serif-normal", Typeface.NORMAL));
        itemTextView.setText(departments.get(position).getDepartmentName());
        itemTextView.setTextSize(18);
        break;
      case templateScreenKey:
        itemTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        itemTextView.setText(templates.get(position).getDescription());
        itemTextView.setTextSize(14);
        break;
      case issueScreenKey:
        itemTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        itemTextView.setText(issues.get(position).getDescription());
        itemTextView.setTextSize(14);
        break;
      default:
        itemTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        itemTextView.setTextSize(14);
        break;
    }

    return convertView;
  }
}
