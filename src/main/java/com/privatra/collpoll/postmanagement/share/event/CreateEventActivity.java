/*
 * Hosts the event creation flow in one container, R.id.createEventLayout, which holds a
 * CreateEventFragment under the tag createEventTag. The activity owns an Info object that it
 * passes to every fragment it creates. An integer step decides what Back does. On step 0 it asks
 * the fragment for a message string, then exits at once or confirms in a dialog. On steps 1 and 2
 * it swaps a fresh form fragment back in. Connectivity callbacks are forwarded to the same tagged
 * fragment.
 */
package com.privatra.collpoll.postmanagement.share.event;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.postmanagement.dto.Info;

public class CreateEventActivity extends AbstractActivity {

  /**
   * A single instance created in onCreate and handed to every CreateEventFragment built here,
   * including the one swapped in by Back.
   */
  private Info eventInfo;

  private FragmentManager fragmentManager;

  /**
   * Within this class it is only ever assigned 0; the values 1 and 2 are only read in
   * onBackPressed.
   */
  private int currentStep;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_event);
    eventInfo = new Info();
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(true);
    }
    // Strictly greater than 21, so API 21 itself does not turn on vector loading from resources.
    if (Build.VERSION.SDK_INT > 21) {
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    fragmentManager = getSupportFragmentManager();
    // Only on a fresh start: after recreation the fragment manager restores the tagged fragment,
    // and adding it again would stack a second copy.
    if (savedInstanceState == null) {
      showCreateEventFragment();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_create_event_activity, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void setActionBarTitle(String title) {
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(title);
    }
  }

  @Override
  public void onBackPressed() {
    switch (currentStep) {
      case 0:
        CreateEventFragment createEventFragment = (CreateEventFragment) getSupportFragmentManager().findFragmentByTag("createEventTag");
        if (createEventFragment != null) {
          AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
          // The fragment answers with a string, and the branch whose string resource matches it
          // exactly picks the dialog; any unmatched text falls to the final else.
          String message = createEventFragment.onBackPressed();
          // The exit command needs no confirmation, so the activity goes back directly.
          if (message.equals(getString(R.string.create_event_exit_command))) {
            super.onBackPressed();
            return;
          } else if (message.equals(getString(R.string.creating_event_exit_warning))) {
            alertDialog.setMessage(R.string.creating_event_exit_warning);
            alertDialog.setPositiveButton(R.string.stay,
                (dialog, which) -> {
                  dialog.dismiss();
                });
            alertDialog.setNegativeButton(R.string.leave,
                (dialog, which) -> {
                  dialog.dismiss();
                  // Cancels the pending request tagged createEventRequestTag before leaving, so
                  // its callbacks are not delivered after the screen is gone.
                  RequestHelper.cancelRequest("createEventRequestTag");
                  super.onBackPressed();
                });
          } else if (message.equals(getString(R.string.share_posting_uploading_warning))) {
            // Unlike the warning above, leaving here with Yes cancels no request.
            alertDialog.setMessage(R.string.share_posting_uploading_warning);
            alertDialog.setNegativeButton(R.string.no,
                (dialog, which) -> {
                  dialog.dismiss();
                });
            alertDialog.setPositiveButton(R.string.yes,
                (dialog, which) -> {
                  super.onBackPressed();
                });
          } else {
            // Any other message gets the generic exit warning with Yes and No.
            alertDialog.setMessage(R.string.create_event_exit_warning);
            alertDialog.setNegativeButton(R.string.no,
                (dialog, which) -> {
                  dialog.dismiss();
                });
            alertDialog.setPositiveButton(R.string.yes,
                (dialog, which) -> {
                  super.onBackPressed();
                });
          }
          // isActivityAlive is set true in onResume and false in onPause, so the dialog is skipped
          // while the activity is paused.
          if (isActivityAlive) {
            alertDialog.show();
          }
        }
        break;
      case 1:
      case 2:
        // Steps 1 and 2 return to the form by replacing whatever fills the container with a new
        // fragment built from the same eventInfo. The tag is reused so later lookups still find
        // it. The switch has no default, so Back does nothing on any other step.
        fragmentManager.beginTransaction()
            .replace(R.id.createEventLayout, CreateEventFragment.newInstance(eventInfo), "createEventTag")
            .commit();
        currentStep = 0;
    }
  }

  private void showCreateEventFragment() {
    // Uses add rather than replace, because this runs only when the container is still empty.
    fragmentManager.beginTransaction()
        .add(R.id.createEventLayout, CreateEventFragment.newInstance(eventInfo), "createEventTag")
        .commit();
    currentStep = 0;
  }

  @Override
  protected void onResume() {
    setActivityAlive(true);
    super.onResume();
  }

  @Override
  protected void onPause() {
    setActivityAlive(false);
    super.onPause();
  }

  @Override
  public void onConnectedToInternet() {
    super.onConnectedToInternet();
    // Forwarded only when the tagged fragment exists; otherwise only the base class handles the
    // event.
    CreateEventFragment createEventFragment = (CreateEventFragment) getSupportFragmentManager().findFragmentByTag("createEventTag");
    if (createEventFragment != null) {
      createEventFragment.onConnectedToInternet();
    }
  }

  @Override
  public void onDisconnectedFromInternet() {
    super.onDisconnectedFromInternet();
    CreateEventFragment createEventFragment = (CreateEventFragment) getSupportFragmentManager().findFragmentByTag("createEventTag");
    if (createEventFragment != null) {
      createEventFragment.onDisconnectedFromInternet();
    }
  }
}
