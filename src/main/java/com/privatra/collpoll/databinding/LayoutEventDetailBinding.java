/*
 * Exposes the event detail image view and one bindable EventDetailInfoDto for the event detail
 * layout. inflate and bind produce the concrete subclass through the data binding library, and
 * that subclass implements the setter. It reads a text field from the stored DTO and writes it
 * into a text view on the next binding pass. getEventDetailsInfo only returns the last object
 * passed to the setter.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventDetailInfoDto;

public abstract class LayoutEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eventDetailImageView;

  /**
   * The stored object is not observed for changes. After its contents change, the caller must set
   * it again to refresh the text.
   */
  @Bindable
  protected EventDetailInfoDto mEventDetailsInfo;

  /**
   * The subclass supplies the image view it found in slot 1 of its view array.
   */
  protected LayoutEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView eventDetailImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventDetailImageView = eventDetailImageView;
  }

  /**
   * Accepts null. The bound text view then receives null text.
   */
  public abstract void setEventDetailsInfo(@Nullable EventDetailInfoDto eventDetailsInfo);

  @Nullable
  public EventDetailInfoDto getEventDetailsInfo() {
    return mEventDetailsInfo;
  }

  @NonNull
  public static LayoutEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component. When attachToRoot is true, the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEventDetailBinding>inflateInternal(inflater, R.layout.layout_event_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<LayoutEventDetailBinding>inflateInternal(inflater, R.layout.layout_event_detail, null, false, component);
  }

  public static LayoutEventDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEventDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be a root inflated from this layout for the cast to hold.
    return (LayoutEventDetailBinding)bind(component, view, R.layout.layout_event_detail);
  }
}
