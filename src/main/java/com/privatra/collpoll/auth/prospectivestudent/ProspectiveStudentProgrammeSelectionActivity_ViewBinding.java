/*
 * Connects ProspectiveStudentProgrammeSelectionActivity to its layout for ButterKnife. The
 * constructor looks up the spinner and the submit button by id, stores the spinner in the
 * activity's field and routes button clicks to onSubmitClick. unbind reverses this once, and a
 * second call throws IllegalStateException.
 */
package com.privatra.collpoll.auth.prospectivestudent;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ProspectiveStudentProgrammeSelectionActivity_ViewBinding implements Unbinder {

private ProspectiveStudentProgrammeSelectionActivity target;
private View submitButtonView;

@UiThread
public ProspectiveStudentProgrammeSelectionActivity_ViewBinding(
        ProspectiveStudentProgrammeSelectionActivity target) {

   // Uses the window's decor view as the root, so lookups search the whole activity layout.
   this(target, target.getWindow().getDecorView());
}

@UiThread
public ProspectiveStudentProgrammeSelectionActivity_ViewBinding(
        final ProspectiveStudentProgrammeSelectionActivity target, View source) {

   this.target = target;

   View view;
   // Fails here if the layout has no view with this id or it is not a Spinner. The description
   // string names the field in that failure.
   target.programmeSelectionSpinner = Utils
           .findRequiredViewAsType(source, R.id.prospectiveProgrammeSelectionSpinner,
                                   "field 'programmeSelectionSpinner'",
                                   Spinner.class
           );
   view = Utils.findRequiredView(source, R.id.prospectiveProgrammeSubmitButton,
                                 "method 'onSubmitClick'"
   );
   // Kept only so that unbind can detach the listener, since the activity holds no field for this
   // button.
   submitButtonView = view;
   // The debouncing listener filters taps repeated in quick succession before calling
   // onSubmitClick with the tapped view.
   view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {

         target.onSubmitClick(clickedView);
      }
   });
}

@Override
@CallSuper
public void unbind() {

   ProspectiveStudentProgrammeSelectionActivity target = this.target;
   if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
   // Cleared first, so a second unbind fails at the check above.
   this.target = null;

   target.programmeSelectionSpinner = null;

   // Removing the listener drops its reference to the activity.
   submitButtonView.setOnClickListener(null);
   submitButtonView = null;
}
}
