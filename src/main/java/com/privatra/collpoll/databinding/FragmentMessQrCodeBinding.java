/*
 * Holds typed references to the views of the QR code layout: a CameraSourcePreview, four mask
 * images around a crop area, a scan line image and a timer row. inflate builds the tree from the
 * layout resource and hands its root to bind. bind resolves all ten children by id in a fixed
 * order, then either constructs the binding or throws naming the first missing id. Instances are
 * created only through bind, and their fields are never reassigned.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.messconsole.fragments.CameraSourcePreview;

public final class FragmentMessQrCodeBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts rootView to FrameLayout, so the layout's root must be that type
   * or bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ConstraintLayout captureContainer;

  @NonNull
  public final RelativeLayout captureCropView;

  @NonNull
  public final ImageView captureMaskBottom;

  @NonNull
  public final ImageView captureMaskLeft;

  @NonNull
  public final ImageView captureMaskRight;

  @NonNull
  public final ImageView captureMaskTop;

  @NonNull
  public final ImageView captureScanLine;

  /**
   * A view type from this app rather than the platform, so the layout must declare that same class
   * for the id preview or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final TextView timeOutTextView;

  @NonNull
  public final LinearLayout timerContainer;

  private FragmentMessQrCodeBinding(@NonNull FrameLayout rootLayout,
      @NonNull ConstraintLayout captureContainer, @NonNull RelativeLayout captureCropView,
      @NonNull ImageView captureMaskBottom, @NonNull ImageView captureMaskLeft,
      @NonNull ImageView captureMaskRight, @NonNull ImageView captureMaskTop,
      @NonNull ImageView captureScanLine, @NonNull CameraSourcePreview preview,
      @NonNull TextView timeOutTextView, @NonNull LinearLayout timerContainer) {
    this.rootLayout = rootLayout;
    this.captureContainer = captureContainer;
    this.captureCropView = captureCropView;
    this.captureMaskBottom = captureMaskBottom;
    this.captureMaskLeft = captureMaskLeft;
    this.captureMaskRight = captureMaskRight;
    this.captureMaskTop = captureMaskTop;
    this.captureScanLine = captureScanLine;
    this.preview = preview;
    this.timeOutTextView = timeOutTextView;
    this.timerContainer = timerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMessQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout root for bind. The parent only supplies
    // LayoutParams, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_mess_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order follows the field order, and the first id not found ends the search. The ids mix
   * snake_case, such as capture_container, with the camelCase timerContainer, while the fields are
   * camelCase throughout.
   */
  @NonNull
  public static FragmentMessQrCodeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.capture_container;
      ConstraintLayout captureContainer = ViewBindings.findChildViewById(rootView, id);
      if (captureContainer == null) {
        break missingId;
      }

      id = R.id.capture_crop_view;
      RelativeLayout captureCropView = ViewBindings.findChildViewById(rootView, id);
      if (captureCropView == null) {
        break missingId;
      }

      id = R.id.capture_mask_bottom;
      ImageView captureMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskBottom == null) {
        break missingId;
      }

      id = R.id.capture_mask_left;
      ImageView captureMaskLeft = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskLeft == null) {
        break missingId;
      }

      id = R.id.capture_mask_right;
      ImageView captureMaskRight = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskRight == null) {
        break missingId;
      }

      id = R.id.capture_mask_top;
      ImageView captureMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskTop == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = ViewBindings.findChildViewById(rootView, id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.time_out_text_view;
      TextView timeOutTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeOutTextView == null) {
        break missingId;
      }

      id = R.id.timerContainer;
      LinearLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      // Runs only after all ten lookups found a view.
      return new FragmentMessQrCodeBinding((FrameLayout) rootView, captureContainer, captureCropView,
          captureMaskBottom, captureMaskLeft, captureMaskRight, captureMaskTop, captureScanLine,
          preview, timeOutTextView, timerContainer);
    }
    // getResourceName yields the package:type/entry form of the last id tried, so the message
    // names the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
