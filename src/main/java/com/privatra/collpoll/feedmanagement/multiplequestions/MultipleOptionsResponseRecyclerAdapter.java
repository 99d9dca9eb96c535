/*
 * Shows a question's options in a RecyclerView for viewing a submitted answer. Each row's text is
 * rendered in a CollPollMathView and any option image is loaded with Glide. Each row is styled
 * from two facts: whether the option is marked correct, and whether it is the option chosen in the
 * response, which is looked up once in the constructor. Tapping a row's expand icon opens
 * FeedImagePreviewActivity on the list of all option images, starting at the tapped one.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.components.views.CollPollMathView;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestionResponse;
import com.privatra.collpoll.feedmanagement.dto.QuestionOption;
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class MultipleOptionsResponseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<QuestionOption> options;
	private ObjectiveQuestionResponse response;
	private Activity activity;
	private QuestionOption selectedOption;

	public MultipleOptionsResponseRecyclerAdapter(Activity activity, List<QuestionOption> options, ObjectiveQuestionResponse response) {
		this.activity = activity;
		this.options = options;
		this.response = response;
		// Cached once; a null response leaves no chosen option.
		this.selectedOption = getSelectedOption();
	}

	private QuestionOption getSelectedOption(){
		for (QuestionOption option: options) {
			// Finds the first option whose id matches the response's optionId. options must be
			// non-null, because the loop runs before any null check.
			if(response != null && option.getId().equals(response.getOptionId()))
				return option;
		}
		return null;
	}

	private void openMediaPreview(View view){
		// Adapter position stored on the expand icon by onBindViewHolder.
		int position = (Integer) view.getTag();
		ArrayList<String> images = new ArrayList<>();
		int newPosition = -1;
		// Only options with media are passed on, so the tapped position is remapped to its index
		// among them. For example, with images on rows 1 and 3 only, tapping row 3 starts the
		// preview at index 1. A tapped row without media leaves -1.
		for (int i = 0; i < options.size(); i++) {
			QuestionOption question = options.get(i);
			if(question.getOptionMediaLocation() != null && !question.getOptionMediaLocation().isEmpty()){
				if(i == position)
					newPosition = images.size();
				images.add(question.getOptionMediaLocation());
			}
		}
		Intent galleryIntent = new Intent(activity, FeedImagePreviewActivity.class);
		galleryIntent.putStringArrayListExtra("mediaList", images);
		galleryIntent.putExtra("position", newPosition);
		activity.startActivity(galleryIntent);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
		ResponseOptionViewHolder optionViewHolder = (ResponseOptionViewHolder) viewHolder;
		// The shared layout also holds a text field used for answering; here it is always hidden
		// and the option container always shown.
		optionViewHolder.getContainer().setVisibility(View.VISIBLE);
		optionViewHolder.getEditText().setVisibility(View.GONE);
		if(options != null && options.size() > 0){
			QuestionOption questionOption = options.get(position);
			optionViewHolder.getExpandIcon().setTag(position);
			// A correct option gets the selected-chip background even when it is also the chosen
			// one, so a chosen correct answer looks like any other correct answer. Only a chosen
			// option that is not correct gets the plain chip background.
			if(questionOption.getIsCorrect() == 1) {
				optionViewHolder.getContainer().setSelected(true);
				optionViewHolder.getContainer().setBackground(activity.getResources().getDrawable(R.drawable.shape_chip_drawable_selected));
			} else if(selectedOption != null && questionOption.getId().equals(selectedOption.getId())){
				optionViewHolder.getContainer().setSelected(true);
				optionViewHolder.getContainer().setBackground(activity.getResources().getDrawable(R.drawable.shape_chip_drawable));
			}else{
				optionViewHolder.getContainer().setSelected(false);
				optionViewHolder.getContainer().setBackground(activity.getResources().getDrawable(R.drawable.shape_chip_unselected_drawable));
			}
			// Rows may be image-only; the text view is hidden when the name is null or empty.
			if (questionOption.getName() != null && !questionOption.getName().isEmpty()) {
				optionViewHolder.getMathView().setVisibility(View.VISIBLE);
				optionViewHolder.getMathView().setText(Utils.sanitizeHtmlStringOrReturn(questionOption.getName()));
			} else {
				optionViewHolder.getMathView().setVisibility(View.GONE);
			}
			if(questionOption.getOptionMediaLocation() != null && !questionOption.getOptionMediaLocation().isEmpty()) {
				optionViewHolder.getImageContainer().setVisibility(View.VISIBLE);
				// Center-crops and then rounds the corners by 16 pixels; this local shadows the
				// options field inside this block.
				RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16));
				Glide.with(activity).load(Utils.sanitizeUrl(questionOption.getOptionMediaLocation())).placeholder(R.mipmap.indicator_image_loading).error(R.mipmap.indicator_image_unavailable).apply(options).into(optionViewHolder.getIconView());
			}else{
				optionViewHolder.getImageContainer().setVisibility(View.GONE);
			}
			optionViewHolder.getExpandIcon().setOnClickListener(this::openMediaPreview);
		} else {
			optionViewHolder.getImageContainer().setVisibility(View.GONE);
			optionViewHolder.getMathView().setText(activity.getString(R.string.no_options_to_show));
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_multiple_question_option, parent, false);
		return new ResponseOptionViewHolder(view);
	}

	@Override
	public int getItemCount() {
		// Unlike the answering adapter, an empty list produces no rows.
		return options == null ? 0 : options.size();
	}

	@Override
	public long getItemId(int position) {
		return (options != null && options.size() > 0) ? position : 0;
	}

	/**
	 * Looks up the same view ids in the same option layout as the ListView adapter, but treats
	 * optionContentTextView as a CollPollMathView.
	 */
	private class ResponseOptionViewHolder extends RecyclerView.ViewHolder {
		CollPollMathView mathView;
		EditText editText;
		ImageView iconView;
		LinearLayout container;
		FrameLayout imageContainer;
		ImageView expandIcon;

		private ResponseOptionViewHolder(@NonNull View itemView) {
			super(itemView);
			mathView = itemView.findViewById(R.id.optionContentTextView);
			editText = itemView.findViewById(R.id.optionContentEditText);
			iconView = itemView.findViewById(R.id.optionIconImageView);
			container = itemView.findViewById(R.id.optionContainer);
			imageContainer = itemView.findViewById(R.id.imageContainer);
			expandIcon = itemView.findViewById(R.id.expandIconImageView);
		}

		public ImageView getExpandIcon() {
			return expandIcon;
		}

		public FrameLayout getImageContainer() {
			return imageContainer;
		}

		public LinearLayout getContainer() {
			return container;
		}

		public EditText getEditText() {
			return editText;
		}

		public CollPollMathView getMathView() {
			return mathView;
		}

		public ImageView getIconView() {
			return iconView;
		}
	}
}
