/*
 * Gives typed, final access to every view in the key pad layout so callers skip repeated id
 * lookups. Either inflate overload builds the tree from the layout resource and passes its root to
 * bind. bind finds each child by id in a fixed order, then either builds the binding or throws
 * naming the first id it could not find. Because the constructor is private and only bind calls
 * it, every instance holds all nineteen views non-null and never changes them.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentMessKeyPadBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot; bind casts it to
   * LinearLayout, so a layout with another root type fails there.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView clearImageView;

  /**
   * The five code slots, codeOne to codeFive, are bound apart from the ten digit keys below. Like
   * all the fields, they are ordered alphabetically, not by slot number.
   */
  @NonNull
  public final TextView codeFiveTextView;

  @NonNull
  public final TextView codeFourTextView;

  @NonNull
  public final TextView codeOneTextView;

  @NonNull
  public final TextView codeThreeTextView;

  @NonNull
  public final TextView codeTwoTextView;

  @NonNull
  public final TextView eightTextView;

  @NonNull
  public final TextView fiveTextView;

  @NonNull
  public final TextView fourTextView;

  @NonNull
  public final TextView nineTextView;

  @NonNull
  public final TextView oneTextView;

  @NonNull
  public final TextView sevenTextView;

  @NonNull
  public final TextView sixTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView threeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView twoTextView;

  @NonNull
  public final TextView zeroTextView;

  /**
   * Performs no checks of its own. The non-null guarantee comes from bind, which throws before
   * reaching here if any lookup failed. Arguments follow the same alphabetical order as the
   * fields, so a reordered call would silently swap same-typed TextViews.
   */
  private FragmentMessKeyPadBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView clearImageView, @NonNull TextView codeFiveTextView,
      @NonNull TextView codeFourTextView, @NonNull TextView codeOneTextView,
      @NonNull TextView codeThreeTextView, @NonNull TextView codeTwoTextView,
      @NonNull TextView eightTextView, @NonNull TextView fiveTextView,
      @NonNull TextView fourTextView, @NonNull TextView nineTextView,
      @NonNull TextView oneTextView, @NonNull TextView sevenTextView, @NonNull TextView sixTextView,
      @NonNull TextView statusTextView, @NonNull TextView threeTextView,
      @NonNull TextView titleTextView, @NonNull TextView twoTextView,
      @NonNull TextView zeroTextView) {
    this.rootLayout = rootLayout;
    this.clearImageView = clearImageView;
    this.codeFiveTextView = codeFiveTextView;
    this.codeFourTextView = codeFourTextView;
    this.codeOneTextView = codeOneTextView;
    this.codeThreeTextView = codeThreeTextView;
    this.codeTwoTextView = codeTwoTextView;
    this.eightTextView = eightTextView;
    this.fiveTextView = fiveTextView;
    this.fourTextView = fourTextView;
    this.nineTextView = nineTextView;
    this.oneTextView = oneTextView;
    this.sevenTextView = sevenTextView;
    this.sixTextView = sixTextView;
    this.statusTextView = statusTextView;
    this.threeTextView = threeTextView;
    this.titleTextView = titleTextView;
    this.twoTextView = twoTextView;
    this.zeroTextView = zeroTextView;
  }

  /**
   * Satisfies ViewBinding with the covariant LinearLayout type, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout attributes into LayoutParams, so
   * the container it is later added to decides the root's size.
   */
  @NonNull
  public static FragmentMessKeyPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessKeyPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams match its type. Attach is always false here so
    // inflate returns the layout root itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_mess_key_pad, parent, false);
    // Attaching is done by hand after inflating; attachToParent true requires a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent id, so a layout missing both
   * clearImageView and zeroTextView reports only clearImageView.
   */
  @NonNull
  public static FragmentMessKeyPadBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each break jumps past the return to the error lines below, with id still holding the
    // resource id of the failed lookup.
    missingId: {
      id = R.id.clearImageView;
      // findChildViewById searches beneath rootView and returns null rather than throwing when no
      // match exists, which is what the null checks rely on.
      ImageView clearImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearImageView == null) {
        break missingId;
      }

      id = R.id.codeFiveTextView;
      TextView codeFiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeFiveTextView == null) {
        break missingId;
      }

      id = R.id.codeFourTextView;
      TextView codeFourTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeFourTextView == null) {
        break missingId;
      }

      id = R.id.codeOneTextView;
      TextView codeOneTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeOneTextView == null) {
        break missingId;
      }

      id = R.id.codeThreeTextView;
      TextView codeThreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeThreeTextView == null) {
        break missingId;
      }

      id = R.id.codeTwoTextView;
      TextView codeTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeTwoTextView == null) {
        break missingId;
      }

      id = R.id.eightTextView;
      TextView eightTextView = ViewBindings.findChildViewById(rootView, id);
      if (eightTextView == null) {
        break missingId;
      }

      id = R.id.fiveTextView;
      TextView fiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (fiveTextView == null) {
        break missingId;
      }

      id = R.id.fourTextView;
      TextView fourTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourTextView == null) {
        break missingId;
      }

      id = R.id.nineTextView;
      TextView nineTextView = ViewBindings.findChildViewById(rootView, id);
      if (nineTextView == null) {
        break missingId;
      }

      id = R.id.oneTextView;
      TextView oneTextView = ViewBindings.findChildViewById(rootView, id);
      if (oneTextView == null) {
        break missingId;
      }

      id = R.id.sevenTextView;
      TextView sevenTextView = ViewBindings.findChildViewById(rootView, id);
      if (sevenTextView == null) {
        break missingId;
      }

      id = R.id.sixTextView;
      TextView sixTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.threeTextView;
      TextView threeTextView = ViewBindings.findChildViewById(rootView, id);
      if (threeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.twoTextView;
      TextView twoTextView = ViewBindings.findChildViewById(rootView, id);
      if (twoTextView == null) {
        break missingId;
      }

      id = R.id.zeroTextView;
      TextView zeroTextView = ViewBindings.findChildViewById(rootView, id);
      if (zeroTextView == null) {
        break missingId;
      }

      // Reached only when all eighteen child lookups succeeded.
      return new FragmentMessKeyPadBinding((LinearLayout) rootView, clearImageView,
          codeFiveTextView, codeFourTextView, codeOneTextView, codeThreeTextView, codeTwoTextView,
          eightTextView, fiveTextView, fourTextView, nineTextView, oneTextView, sevenTextView,
          sixTextView, statusTextView, threeTextView, titleTextView, twoTextView, zeroTextView);
    }
    // Turns the numeric id into its package:type/entry name so the message names the view instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
