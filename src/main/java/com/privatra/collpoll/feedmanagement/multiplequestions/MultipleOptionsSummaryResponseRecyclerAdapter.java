/*
 * Shows response statistics for each option of a question as a RoundProgressBar. Each bar gets the
 * option's image and sanitized name, and its responder count against the total number of
 * responders. Options marked correct use a positive colour scheme and the rest a negative one.
 * totalResponders is fixed at construction and is the same denominator for every row.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.RoundProgressBar;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.dto.QuestionOption;

import java.util.List;

public class MultipleOptionsSummaryResponseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<QuestionOption> options;
	private Context context;
	private Integer totalResponders;

	public MultipleOptionsSummaryResponseRecyclerAdapter(Context context, List<QuestionOption> options, Integer totalResponders) {
		this.context = context;
		this.options = options;
		this.totalResponders = totalResponders;
	}

	@Override
	public int getItemCount() {
		// A null list gives no rows, so onBindViewHolder only runs for real options.
		return options != null? options.size(): 0;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
		SummaryViewHolder summaryViewHolder = (SummaryViewHolder) viewHolder;
		if(options != null && options.size() > 0) {
			QuestionOption questionOption = options.get(position);
			RoundProgressBar progressBar = summaryViewHolder.getProgressBar();
			progressBar.setImageContainer(questionOption.getOptionMediaLocation());
			progressBar.setProgressTitle(Utils.sanitizeHtmlStringOrReturn(questionOption.getName()));
			// Each row passes its own respondersCount with the shared total, for example 12 of 40
			// responders.
			progressBar.setProgress(questionOption.getRespondersCount(), totalResponders);
			// isCorrect is compared with 1; any other value, such as 0, takes the negative scheme.
			if(questionOption.getIsCorrect() == 1) {
				progressBar.setColorScheme(RoundProgressBar.ColorScheme.POSITIVE);
			} else {
				progressBar.setColorScheme(RoundProgressBar.ColorScheme.NEGATIVE);
			}
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Inflated with the stored context; each item view must contain a RoundProgressBar with id
		// bar.
		View view = LayoutInflater.from(context).inflate(R.layout.activity_demo, parent, false);
		return new SummaryViewHolder(view);
	}

	@Override
	public long getItemId(int position) {
		return (options != null && options.size() > 0) ? position : 0;
	}

	private class SummaryViewHolder extends RecyclerView.ViewHolder {
		RoundProgressBar progressBar;

		private SummaryViewHolder(@NonNull View itemView) {
			super(itemView);
			progressBar = itemView.findViewById(R.id.bar);
		}

		public RoundProgressBar getProgressBar() {
			return progressBar;
		}
	}
}
