/*
 * Builds one onboarding form page at run time from the field descriptions in its arguments, adding
 * a label and an input widget for each field into onBoardingScreenLinearLayout. The page index and
 * page count decide which footer buttons show and what they say. Next and Back are passed to the
 * hosting activity, which must implement ChangeOnBoardingScreenListener. One second after the view
 * is made, the page asks its PreFillViewsListener, set through setPreFillViewsListener, to fill in
 * cached values for this page.
 */
package com.privatra.collpoll.auth.prospectivestudent.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.prospectivestudent.dto.ProspectiveStudentFormEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ProspectiveStudentOnBoardingScreenFragment extends AbstractFragment {

@BindView(R.id.onBoardingScreenLinearLayout)
LinearLayout onBoardingScreenLinearLayout;
@BindView(R.id.backFooterButton)
Button backFooterButton;
@BindView(R.id.nextFooterButton)
Button nextFooterButton;
/**
 * Assigned late in onCreateView. The date fields' click listener reads it only on a tap, and by
 * then it has been set.
 */
private DatePickerDialog.OnDateSetListener dateSetListener;
/**
 * Zero-based page index taken from the arguments.
 */
private Integer position;
private Activity activity;
private int totalScreens;
/**
 * Id of the date field tapped last, so the picker's result goes into that field.
 */
private int clickedViewId;
private ChangeOnBoardingScreenListener changeListener;
private PreFillViewsListener preFillListener;

/**
 * The picker gives a zero-based month, which is printed plus one in day:month:year order; day 7
 * with month index 0 prints 7:1 followed by the year. Locale.ENGLISH keeps the digits ASCII. Does
 * nothing once the view is gone.
 */
private void setDateText(int year, int month, int day) {

   if (getView() != null) {
      EditText dateEditText = getView().findViewById(clickedViewId);
      dateEditText.setText(String.format(Locale.ENGLISH, "%d:%d:%d", day, month + 1, year));
   }
}

/**
 * Puts the fields, page index and page count in the arguments so they are restored with the
 * fragment. position is unboxed by putInt and must be non-null.
 */
public static ProspectiveStudentOnBoardingScreenFragment newInstance(Integer position,
                                                                     int totalScreens,
                                                                     ArrayList<ProspectiveStudentFormEntity> fieldsArrayList) {

   ProspectiveStudentOnBoardingScreenFragment onBoardingScreenFragment = new ProspectiveStudentOnBoardingScreenFragment();
   Bundle bundle = new Bundle();
   bundle.putParcelableArrayList("fieldsArray", fieldsArrayList);
   bundle.putInt("position", position);
   bundle.putInt("totalScreens", totalScreens);
   onBoardingScreenFragment.setArguments(bundle);
   return onBoardingScreenFragment;
}

@Override
public void onCreate(@Nullable Bundle savedInstanceState) {

   super.onCreate(savedInstanceState);
   activity = getActivity();
   // Throws ClassCastException if the host activity does not implement
   // ChangeOnBoardingScreenListener.
   changeListener = (ChangeOnBoardingScreenListener) activity;
}

@Nullable
@Override
public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {

   View rootView = inflater.inflate(R.layout.fragment_prospective_student_onboarding, container,
                                    false
   );
   ButterKnife.bind(this, rootView);
   // One Calendar is shared by the opener and the date-set callback, so each picker opens on the
   // date chosen last on this page, or on today at first.
   final Calendar calendar = Calendar.getInstance();
   final View.OnClickListener dateListener;
   ArrayList<ProspectiveStudentFormEntity> fieldsArrayList = getArguments()
           .getParcelableArrayList("fieldsArray");
   position = getArguments().getInt("position");
   totalScreens = getArguments().getInt("totalScreens");

   dateListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {

         // Only views with an id open the picker, since -1 is View.NO_ID.
         if (v.getId() != -1) {
            clickedViewId = v.getId();
            new DatePickerDialog(activity, dateSetListener,
                                 calendar.get(Calendar.YEAR),
                                 calendar.get(Calendar.MONTH),
                                 calendar.get(Calendar.DAY_OF_MONTH)
            ).show();
         }
      }
   };

   // One params object is shared by every label and input. The top margin of 10 is in pixels.
   LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
           ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
   params.setMargins(0, 10, 0, 0);
   // A null field list builds no rows.
   for (int i = 0; i < (fieldsArrayList != null ? fieldsArrayList.size() : 0); ++i) {
      ProspectiveStudentFormEntity fieldsEntity = fieldsArrayList.get(i);
      LinearLayout containerLayout = new LinearLayout(activity);
      containerLayout.setOrientation(LinearLayout.VERTICAL);
      containerLayout.removeAllViews();
      TextView textView = new TextView(activity);
      textView.setLayoutParams(params);
      textView.setText(fieldsEntity.getFieldName());
      containerLayout.addView(textView);
      EditText editText = new EditText(activity);
      // getType must be non-null. Unknown types get only the label, because the EditText is then
      // never added.
      switch (fieldsEntity.getType().toLowerCase()) {
         case "string":
         case "text":
            // The entity id becomes the view id, which is how setDateText finds a date field. Ids
            // should therefore differ within a page.
            editText.setId(fieldsEntity.getEntityId());
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setLayoutParams(params);
            containerLayout.addView(editText);
            break;
         case "integer":
         case "float":
            editText.setId(fieldsEntity.getEntityId());
            // integer and float share TYPE_CLASS_NUMBER.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setLayoutParams(params);
            containerLayout.addView(editText);
            break;
         case "list":
            Spinner spinner = new Spinner(activity);
            spinner.setId(fieldsEntity.getEntityId());
            spinner.setLayoutParams(params);
            List<String> dataSource = new ArrayList<>();
            // The placeholder goes first, so real options start at position 1. getDefaultValue
            // must be non-null for addAll.
            dataSource.add(getString(R.string.prospective_registration_default));
            dataSource.addAll(fieldsEntity.getDefaultValue());
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(activity,
                                                                     android.R.layout.simple_spinner_item,
                                                                     dataSource
            );
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(spinnerAdapter);
            containerLayout.addView(spinner);
            break;
         case "date":
            editText.setId(fieldsEntity.getEntityId());
            editText.setInputType(InputType.TYPE_CLASS_DATETIME);
            editText.setLayoutParams(params);
            // Not focusable, so a tap opens the date picker instead of the keyboard.
            editText.setFocusable(false);
            editText.setOnClickListener(dateListener);
            containerLayout.addView(editText);
            break;
      }
      onBoardingScreenLinearLayout.addView(containerLayout);
   }
   // With three pages, page 0 shows Next only, page 1 shows Back and Next, and page 2 shows Back
   // and Proceed. A single page shows Proceed and leaves Back as the layout has it.
   if (totalScreens == 1) {
      nextFooterButton.setVisibility(View.VISIBLE);
      nextFooterButton.setText(getString(R.string.prospective_registration_proceed));
   }
   else {
      nextFooterButton.setVisibility(View.VISIBLE);
      if (position != 0) {
         backFooterButton.setVisibility(View.VISIBLE);
         backFooterButton.setText(getString(R.string.prospective_registration_back));
      }
      if (position == totalScreens - 1) {
         nextFooterButton.setText(getString(R.string.prospective_registration_proceed));
      }
      else { nextFooterButton.setText(getString(R.string.prospective_registration_next)); }
   }

   // Stores the picked date for the next picker, then writes it into the tapped field.
   dateSetListener = (view, year, month, dayOfMonth) -> {
      calendar.set(Calendar.YEAR, year);
      calendar.set(Calendar.MONTH, month);
      calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
      setDateText(year, month, dayOfMonth);
   };

   // The Handler posts to the main thread's looper, where onCreateView runs. preFillListener must
   // be set within the second, or run throws NullPointerException.
   Handler delayHandler = new Handler();
   delayHandler.postDelayed(new Runnable() {
      @Override
      public void run() {

         preFillListener.preFillViewsWithCachedData(position);
      }
   }, 1000
   );
   return rootView;
}

@OnClick(R.id.nextFooterButton)
public void onNextClick() {

   // On the last page, or the only page, Next submits. Otherwise it moves one page forward.
   if (position == totalScreens - 1) { changeListener.submitUserDetails(); }
   else { changeListener.changeScreen(position + 1); }
}

@OnClick(R.id.backFooterButton)
public void onBackClick() {

   // Moves one page back. This fragment makes the button visible only from page 1 onward.
   changeListener.changeScreen(position - 1);
}

/**
 * Implemented by the host activity, which switches pages and submits the collected details.
 */
public interface ChangeOnBoardingScreenListener {

   void changeScreen(int position);

   void submitUserDetails();
}

public void setPreFillViewsListener(
        PreFillViewsListener preFillListener) {

   this.preFillListener = preFillListener;
}

/**
 * Asked to fill this page's views from cached data, keyed by page index.
 */
public interface PreFillViewsListener {

   void preFillViewsWithCachedData(int position);
}
}
