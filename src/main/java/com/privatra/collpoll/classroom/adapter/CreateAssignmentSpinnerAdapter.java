/*
 * Backs a spinner of strings whose first entry is set apart: isEnabled disables position 0, and it
 * is drawn in gray_9 while the other entries use gray_3. The closed view and the drop-down rows
 * are bound the same way from one layout, reusing a convertView when one is given.
 */
package com.privatra.collpoll.classroom.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.privatra.collpoll.R;

import java.util.ArrayList;

public class CreateAssignmentSpinnerAdapter extends BaseAdapter {

  private ArrayList<String> items;
  private Activity activity;
  private LayoutInflater inflater;

  public CreateAssignmentSpinnerAdapter(Activity activity, ArrayList<String> items) {
    this.activity = activity;
    this.items = items;
    inflater = LayoutInflater.from(activity);
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.layout_related_class_item, parent, false);
    }
    TextView textView = convertView.findViewById(R.id.textView);

    // The color is chosen on every bind, since a reused view may have shown position 0 before.
    if (position == 0) {
      textView.setTextColor(ContextCompat.getColor(activity, R.color.gray_9));
    } else {
      textView.setTextColor(ContextCompat.getColor(activity, R.color.gray_3));
    }
    textView.setText(items.get(position));
    return convertView;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.layout_related_class_item, parent, false);
    }
    TextView textView = convertView.findViewById(R.id.textView);

    if (position == 0) {
      textView.setTextColor(ContextCompat.getColor(activity, R.color.gray_9));
    } else {
      textView.setTextColor(ContextCompat.getColor(activity, R.color.gray_3));
    }
    textView.setText(items.get(position));
    return convertView;
  }

  @Override
  public int getCount() {
    return items != null ? items.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Returning false for position 0 keeps that entry from being picked in the drop-down; every
   * other position can be selected.
   */
  @Override
  public boolean isEnabled(int position) {
    return position != 0;
  }
}
