/*
 * Connects ProspectiveStudentOnBoardingScreenFragment to its inflated view for ButterKnife. The
 * constructor finds the field container and both footer buttons by id, stores them in the fragment
 * and routes their clicks to onBackClick and onNextClick. Its only constructor takes the root view
 * explicitly, which is the rootView passed to ButterKnife.bind in onCreateView. unbind clears
 * those fields and listeners once, and a second call throws IllegalStateException.
 */
package com.privatra.collpoll.auth.prospectivestudent.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ProspectiveStudentOnBoardingScreenFragment_ViewBinding implements Unbinder {

private ProspectiveStudentOnBoardingScreenFragment target;
private View backButtonView;
private View nextButtonView;

@UiThread
public ProspectiveStudentOnBoardingScreenFragment_ViewBinding(
        final ProspectiveStudentOnBoardingScreenFragment target, View source) {

   // Kept so the click listeners and unbind can reach the fragment.
   this.target = target;

   View view;
   target.onBoardingScreenLinearLayout = Utils
           .findRequiredViewAsType(source, R.id.onBoardingScreenLinearLayout,
                                   "field 'onBoardingScreenLinearLayout'",
                                   LinearLayout.class
           );
   view = Utils
           .findRequiredView(source, R.id.backFooterButton, "field 'backFooterButton' and method 'onBackClick'");
   // Each button is first found as a plain View for its click listener, then cast to Button for
   // the field. A view of another class fails here, named by the description.
   target.backFooterButton = Utils.castView(view, R.id.backFooterButton, "field 'backFooterButton'", Button.class);
   backButtonView = view;
   // The debouncing listener filters taps repeated in quick succession. The clicked view is not
   // passed on, since onBackClick takes no argument.
   view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {

         target.onBackClick();
      }
   });
   view = Utils
           .findRequiredView(source, R.id.nextFooterButton, "field 'nextFooterButton' and method 'onNextClick'");
   target.nextFooterButton = Utils.castView(view, R.id.nextFooterButton, "field 'nextFooterButton'", Button.class);
   nextButtonView = view;
   // Same pattern for Next, which either moves forward or submits depending on the page.
   view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {

         target.onNextClick();
      }
   });
}

@Override
@CallSuper
public void unbind() {

   ProspectiveStudentOnBoardingScreenFragment target = this.target;
   if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
   this.target = null;

   target.onBoardingScreenLinearLayout = null;
   target.backFooterButton = null;
   target.nextFooterButton = null;

   // The stored views let unbind remove the listeners, which hold the fragment, after the
   // fragment's fields are nulled.
   backButtonView.setOnClickListener(null);
   backButtonView = null;
   nextButtonView.setOnClickListener(null);
   nextButtonView = null;
}
}
