/*
 * A TextView for timeline entries with 12sp text and a height set in dp, which at its 16dp minimum
 * becomes one ellipsized line. Its background is chosen from the entry's position within a run of
 * extending TimeLine entries, and it can be recoloured in place.
 */
package com.privatra.collpoll.calendar.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.calendar.customviews.dto.TimeLine;

public class TimelineTextView extends AppCompatTextView {
	private Context context;
	
	public TimelineTextView(Context context) {
		super(context);
		this.context = context;
		applyDefaults();
	}

	/**
	 * An extending entry gets the top border if it is first, the side borders if it is in the
	 * middle and the bottom border if it is last. An entry that is both first and last gets the
	 * top border, since that case is tested first. A null or non-extending entry gets the full
	 * border.
	 */
	private int backgroundResourceFor(TimeLine event) {
		int defaultBackground = R.drawable.border_full_red;

		if (event != null && event.isExtending()) {
			if (event.isFirstOfItsType()) {
				return R.drawable.border_red_side_top;
			} else if (!event.isFirstOfItsType() && !event.isLastOfItsType()) {
				return R.drawable.border_red_sides;
			} else if (event.isLastOfItsType()) {
				return R.drawable.border_red_side_bottom;
			}
		}

		return defaultBackground;
	}
	
	/**
	 * Heights below 16dp are raised to 16, and at exactly 16 the text is forced onto one
	 * ellipsized line. For example, 10 becomes 16 and shows one truncated line, while 40 lets the
	 * text wrap.
	 */
	public void setHeightWithEllipsize(int heightInPixels) {
		if (heightInPixels < 16) {
			heightInPixels = 16;
		}
		
		setHeight(dpToPixels(heightInPixels));
		
		if (heightInPixels == 16) {
			setSingleLine(true);
			setEllipsize(TextUtils.TruncateAt.END);
		} else {
			setSingleLine(false);
		}
	}
	
	public void setSolidColor(String color) {
		// Only a GradientDrawable background, or the layer with id gradientDrawable inside a
		// LayerDrawable, is recoloured. Any other background is left as it is.
		if (getBackground() instanceof GradientDrawable) {
			((GradientDrawable) getBackground()).setColor(Color.parseColor(color));
		} else if (getBackground() instanceof LayerDrawable) {
			GradientDrawable gradientDrawable = (GradientDrawable) ((LayerDrawable) getBackground()).findDrawableByLayerId(R.id.gradientDrawable);
			
			if (gradientDrawable != null) {
				gradientDrawable.setColor(Color.parseColor(color));
			}
		}
	}
	
	private int dpToPixels(float dp) {
		// Rounds to the nearest pixel. For example, 15dp at density 1.5 gives 22.5 + 0.5, which
		// truncates to 23.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
	
	private void applyDefaults() {
		// The size is in sp, the unit setTextSize(float) uses.
		setTextSize(12.0f);
	}
	
	public void setDrawableAsBackground(Drawable drawable) {
		setBackground(drawable);
	}
	
	public void setFormattedText(String formattedText) {
		// Null becomes empty text.
		if (formattedText == null) {
			formattedText = "";
		}
		
		setText(formattedText);
	}

	public void setTimeLineBackground(TimeLine event) {
		setBackgroundResource(backgroundResourceFor(event));
	}
}
