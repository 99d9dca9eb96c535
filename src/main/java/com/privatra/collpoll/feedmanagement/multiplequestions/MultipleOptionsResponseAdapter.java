/*
 * Lists a question's options in a ListView for viewing a submitted answer, highlighting both the
 * correct options and the option chosen in the given response. The chosen option is looked up once
 * in the constructor by matching ids against the response's optionId, so later changes to the
 * response do not show.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestionResponse;
import com.privatra.collpoll.feedmanagement.dto.QuestionOption;

import java.util.List;

public class MultipleOptionsResponseAdapter extends BaseAdapter {

	private List<QuestionOption> options;
	private LayoutInflater inflater;
	private ObjectiveQuestionResponse response;
	private Activity activity;
	private QuestionOption selectedOption;

	public MultipleOptionsResponseAdapter(Activity activity, List<QuestionOption> options, ObjectiveQuestionResponse response) {
		this.activity = activity;
		this.options = options;
		this.response = response;
		this.inflater = LayoutInflater.from(activity);
		this.selectedOption = getSelectedOption();
	}

	private QuestionOption getSelectedOption(){
		// Returns the first option whose id equals the response's optionId, or null when there is
		// no response or no match. options must be non-null here.
		for (QuestionOption option: options) {
			if(response != null && option.getId().equals(response.getOptionId()))
				return option;
		}
		return null;
	}

	@Override
	public int getCount() {
		// A null or empty list still gives one row, which getView fills with the no-options
		// message.
		return options == null || options.size() == 0? 1 : options.size();
	}

	@Override
	public Object getItem(int position) {
		// That single row has no option behind it, so an empty string is returned as its item.
		return options != null && options.size() > 0? options.get(position) : "";
	}

	@Override
	public long getItemId(int position) {
		return options != null && options.size() > 0? position : 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		// Reuses the row view when the ListView hands back a recycled one.
		if(view == null)
			view = inflater.inflate(R.layout.layout_multiple_question_option, viewGroup, false);
		TextView optionView = view.findViewById(R.id.optionContentTextView);
		EditText editText = view.findViewById(R.id.optionContentEditText);
		if(options != null && options.size() > 0){
			editText.setVisibility(View.GONE);
			optionView.setVisibility(View.VISIBLE);
			QuestionOption questionOption = options.get(position);
			optionView.setTag(questionOption.getId());
			// Correct options are checked first and look the same as the chosen option: chip
			// background and white text. An option that is neither gets the unselected chip and
			// gray text, which also resets a recycled view.
			if(questionOption.getIsCorrect() == 1) {
				optionView.setSelected(true);
				optionView.setBackground(activity.getResources().getDrawable(R.drawable.shape_chip_drawable));
				optionView.setTextColor(Color.WHITE);
			} else if(selectedOption != null && questionOption.getId().equals(selectedOption.getId())){
				optionView.setSelected(true);
				optionView.setBackground(activity.getResources().getDrawable(R.drawable.shape_chip_drawable));
				optionView.setTextColor(Color.WHITE);
			}else{
				optionView.setSelected(false);
				optionView.setBackground(activity.getResources().getDrawable(R.drawable.shape_chip_unselected_drawable));
				optionView.setTextColor(activity.getResources().getColor(R.color.gray_2));
			}
			optionView.setText(Utils.sanitizeHtmlStringOrReturn(questionOption.getName()));
		} else {
		    optionView.setText(R.string.no_options_to_show);
		}
		return view;
	}
}
