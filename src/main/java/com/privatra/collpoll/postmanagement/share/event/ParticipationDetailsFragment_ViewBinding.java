/*
 * Binds the views of ParticipationDetailsFragment's layout into its fields and routes clicks on
 * the save text view to onSaveClicked. The constructor runs once with the inflated root view.
 * Every lookup goes through Utils, which throws at bind time if an id is missing or the view has
 * the wrong type, so layout and fields must stay in step. unbind undoes both the field assignments
 * and the click listener. It can succeed only once, because this.target doubles as the "still
 * bound" marker.
 */
package com.privatra.collpoll.postmanagement.share.event;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ParticipationDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, and a second unbind detects this and
   * throws.
   */
  private ParticipationDetailsFragment target;

  /**
   * Kept apart from target's field so unbind can still reach the view and detach its listener
   * after the fragment's fields are nulled.
   */
  private View saveParticipationDetailsView;

  @UiThread
  public ParticipationDetailsFragment_ViewBinding(final ParticipationDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.participationTypeSpinner = Utils.findRequiredViewAsType(source, R.id.participationTypeSpinner, "field 'participationTypeSpinner'", Spinner.class);
    target.numOfSeatsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.numOfSeatsRelativeLayout, "field 'numOfSeatsRelativeLayout'", RelativeLayout.class);
    target.numOfTeamsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.numOfTeamsRelativeLayout, "field 'numOfTeamsRelativeLayout'", RelativeLayout.class);
    target.numOfSeatsEditText = Utils.findRequiredViewAsType(source, R.id.numOfSeatsEditText, "field 'numOfSeatsEditText'", EditText.class);
    target.numOfTeamsEditText = Utils.findRequiredViewAsType(source, R.id.numOfTeamsEditText, "field 'numOfTeamsEditText'", EditText.class);
    target.minTeamSizeEditText = Utils.findRequiredViewAsType(source, R.id.minTeamSizeEditText, "field 'minTeamSizeEditText'", EditText.class);
    target.maxTeamSizeEditText = Utils.findRequiredViewAsType(source, R.id.maxTeamSizeEditText, "field 'maxTeamSizeEditText'", EditText.class);
    // Looked up as a plain View first because the same view serves both the field and the click
    // method; the typed cast follows separately.
    view = Utils.findRequiredView(source, R.id.saveParticipationDetailsTextView, "field 'saveParticipationDetailsTextView' and method 'onSaveClicked'");
    target.saveParticipationDetailsTextView = Utils.castView(view, R.id.saveParticipationDetailsTextView, "field 'saveParticipationDetailsTextView'", TextView.class);
    saveParticipationDetailsView = view;
    // The debouncing listener drops a rapid repeat click, so one double tap does not run
    // onSaveClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipationDetailsFragment target = this.target;
    // Calling unbind a second time fails here instead of silently re-nulling fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.participationTypeSpinner = null;
    target.numOfSeatsRelativeLayout = null;
    target.numOfTeamsRelativeLayout = null;
    target.numOfSeatsEditText = null;
    target.numOfTeamsEditText = null;
    target.minTeamSizeEditText = null;
    target.maxTeamSizeEditText = null;
    target.saveParticipationDetailsTextView = null;

    // Detaching the listener releases the anonymous class's captured reference to target, so the
    // view no longer keeps the fragment alive.
    saveParticipationDetailsView.setOnClickListener(null);
    saveParticipationDetailsView = null;
  }
}
