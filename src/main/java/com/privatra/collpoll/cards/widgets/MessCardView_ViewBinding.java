/*
 * Connects a MessCardView to the views in its inflated layout and later disconnects them. The
 * constructor looks up thirteen views by resource id in the source view and stores each in the
 * matching field of the target. unbind() sets those same fields back to null so the card no longer
 * holds its views. The constructor must run before the card reads any of these fields, and
 * unbind() may run only once per binding.
 */
package com.privatra.collpoll.cards.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class MessCardView_ViewBinding implements Unbinder {
  private MessCardView target;

  @UiThread
  public MessCardView_ViewBinding(MessCardView target, View source) {
    this.target = target;

    target.mealTypeTextView = Utils.findRequiredViewAsType(source, R.id.mealType, "field 'mealTypeTextView'", TextView.class);
    target.mealTimeTextView = Utils.findRequiredViewAsType(source, R.id.mealTime, "field 'mealTimeTextView'", TextView.class);
    target.messNameTextView = Utils.findRequiredViewAsType(source, R.id.messName, "field 'messNameTextView'", TextView.class);
    target.vegFoodTextView = Utils.findRequiredViewAsType(source, R.id.vegFoodTextView, "field 'vegFoodTextView'", TextView.class);
    target.vegFoodImageView = Utils.findRequiredViewAsType(source, R.id.vegFoodImageView, "field 'vegFoodImageView'", ImageView.class);
    target.nonVegFoodTextView = Utils.findRequiredViewAsType(source, R.id.nonVegFoodTextView, "field 'nonVegFoodTextView'", TextView.class);
    target.foodTextView = Utils.findRequiredViewAsType(source, R.id.foodTextView, "field 'foodTextView'", TextView.class);
    target.nonVegFoodImageView = Utils.findRequiredViewAsType(source, R.id.nonVegFoodImageView, "field 'nonVegFoodImageView'", ImageView.class);
    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.codeTextView, "field 'codeTextView'", TextView.class);
    target.availedTextView = Utils.findRequiredViewAsType(source, R.id.availedTextView, "field 'availedTextView'", TextView.class);
    target.qrCodeImageView = Utils.findRequiredViewAsType(source, R.id.qrCodeImageView, "field 'qrCodeImageView'", ImageView.class);
    target.codeContainer = Utils.findRequiredViewAsType(source, R.id.codeContainer, "field 'codeContainer'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessCardView target = this.target;
    // A second unbind() finds target already null and throws, so callers must drop this binding
    // once they have unbound it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference marks the binding as used and stops it from keeping the card
    // reachable.
    this.target = null;

    target.mealTypeTextView = null;
    target.mealTimeTextView = null;
    target.messNameTextView = null;
    target.vegFoodTextView = null;
    target.vegFoodImageView = null;
    target.nonVegFoodTextView = null;
    target.foodTextView = null;
    target.nonVegFoodImageView = null;
    target.codeTextView = null;
    target.availedTextView = null;
    target.qrCodeImageView = null;
    target.codeContainer = null;
    target.cardView = null;
  }
}
