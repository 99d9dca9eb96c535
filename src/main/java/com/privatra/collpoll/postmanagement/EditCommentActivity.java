/*
 * Lets the user edit an existing comment whose content can hold user mentions stored as HTML
 * profile links. On start, the comment from the launching intent fills the header views. Its
 * content is parsed into UserTag objects and shown with a MentionSpan over each link. Typing sends
 * mention queries to UserTagLoader, whose results fill a non-modal suggestion popup, and a picked
 * tag is inserted and added to userTags. On save, each tag name in the plain text becomes a
 * profile link again and the comment is sent through PostManagementApiService, whose success or
 * failure callbacks close the screen or show an alert.
 */
package com.privatra.collpoll.postmanagement;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.Comment;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.postmanagement.mention.UserTagLoader;
import com.privatra.collpoll.postmanagement.mention.adapter.UserMentionsAdapter;
import com.privatra.collpoll.postmanagement.mention.dto.UserTag;
import com.privatra.collpoll.util.AlertUtil;
import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the mention library's query, result and visibility interfaces itself, so the edit
 * text, the popup and the loader all call back into this one object.
 */
public class EditCommentActivity extends AbstractActivity implements ResponseListener, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, UserMentionsAdapter.OnTagClickListener, UserTagLoader.OnUserSuggestionLoaded {
    @BindView(R.id.commentPicNetworkImageView)
    NetworkImageView commentPicNetworkImageView;
    @BindView(R.id.commentNameTextView)
    TextView commentNameTextView;
    @BindView(R.id.commentPostedTimeTextView)
    TextView commentPostedTimeTextView;
    @BindView(R.id.commentContentEditText)
    MentionsEditText commentContentEditText;

    /**
     * Set only from the "comment" extra. When it is absent the header stays empty, save sends
     * nothing and back always asks for confirmation.
     */
    private Comment comment;
    /**
     * Null when the "feedId" extra is missing, and passed as is to UserTagLoader.
     */
    private Integer feedId;
    /**
     * Holds the tags parsed from the loaded text in link order, followed by any tags picked from
     * suggestions. buildMentionSpannable pairs them with links by index, and onSaveClick turns
     * their names back into links.
     */
    private ArrayList<UserTag> userTags;
    private UserTagLoader userTagLoader;
    private ProgressDialog progressDialog;
    private ListPopupWindow suggestionsPopup;
    private UserMentionsAdapter mentionsAdapter;
    /**
     * Shown at the end of the edit text while suggestions load; see toggleProgressVisibility.
     */
    private Drawable loadingDrawable;

    /**
     * Sets RESULT_OK and finishes only when the screen was started for a result; otherwise the
     * activity stays open after a successful save.
     */
    private void initiateCallback() {
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent(this, getCallingActivity().getClass()));
            finish();
        }
    }


    /**
     * Rebuilds mention tags from stored HTML by scanning every anchor. For <a
     * href="root/index.html#/profile/42/overview">Ann</a> the name pattern matches ">Ann</a>";
     * dropping one leading and four trailing characters gives "Ann", and the last digit run of the
     * href gives ukid 42. An href without digits keeps ukid -1 and a missing name stays empty, but
     * each anchor still adds a tag, so the list stays index-aligned with the links.
     */
    private ArrayList<UserTag> parseUserTags(String text) {
        final ArrayList<UserTag> userTags = new ArrayList<>();
        String html = text;
        try {
            // Each newline gets a trailing space before Utils.sanitizeHtmlString. If that throws
            // UnsupportedEncodingException, the raw text is scanned instead.
            html = Utils.sanitizeHtmlString(text.replace("\n", "\n "));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Matches a whole anchor. Group 1 is the opening quote and group 2 is the href up to the
        // same closing quote. The match then runs to the first '>' after the opening tag, which
        // for a plain link is the end of </a>.
        String pattern = "<a\\s+(?:[^>]*?\\s+)?href=([\"'])(.*?)\\1>(?:[^>]*?\\s*)*>";


        Pattern aMatcher = Pattern.compile(pattern);
        Matcher anchorMatcher = aMatcher.matcher(html);


        while (anchorMatcher.find()) {
            String group = anchorMatcher.group(0);
            String nameMatch = "";
            Integer ukidMatch = -1;
            String namePattern = ">(?:[^>]*?\\s*)*>";
            String idPattern = "\\d+";


            Pattern nameMatcher = Pattern.compile(namePattern);
            Pattern idMatcher = Pattern.compile(idPattern);
            Matcher nameResultMatcher = nameMatcher.matcher(group);
            Matcher idResultMatcher = idMatcher.matcher(anchorMatcher.group(2));


            while (nameResultMatcher.find()) {
                String result = nameResultMatcher.group(0);
                nameMatch = result.substring(1, result.length() - 4);
            }
            // Each digit run overwrites the last, so the id is the final number in the href.
            while (idResultMatcher.find()) {
                ukidMatch = Integer.parseInt(idResultMatcher.group(0));
            }

            UserTag userTag = new UserTag();
            userTag.setName(nameMatch);
            userTag.setUkid(ukidMatch);
            userTags.add(userTag);
        }


        return userTags;
    }

    /**
     * Without tags the text is shown as is. Otherwise newlines become <br/> so Html.fromHtml keeps
     * the line breaks. The i-th URLSpan then gets a MentionSpan for userTags.get(i) over the same
     * range. The URLSpans themselves are also copied into the builder.
     */
    private SpannableStringBuilder buildMentionSpannable(final String replacement) {
        if (userTags == null || !(userTags.size() > 0)) {
            return new SpannableStringBuilder(replacement);
        } else {
            String content = replacement.replace("\n", "<br/>");
            Spanned convertedContent = Html.fromHtml(content);
            final URLSpan[] urlSpans = convertedContent.getSpans(0, replacement.length(), URLSpan.class);
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(convertedContent);

            for (int i = 0; i < urlSpans.length; i++) {
                int spanEnd = convertedContent.getSpanEnd(urlSpans[i]);
                int spanStart = convertedContent.getSpanStart(urlSpans[i]);
                spannableStringBuilder.setSpan(new MentionSpan(userTags.get(i)), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableStringBuilder;
        }
    }

    /**
     * Fills the edit text from the comment. The trimmed content's characters are read back as
     * ISO-8859-1 bytes and decoded as UTF-8. This turns UTF-8 text that was read as Latin-1 back
     * into the right characters, for example "Ã©" (bytes C3 A9) back to "é".
     */
    private void populateComment() {
        String text;
        if ((text = comment.getContent()) != null) {
            try {
                text = text.trim();
                text = new String(text.getBytes("ISO-8859-1"), "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (text != null) {


            // Replaces the empty list from onCreate, and must run before buildMentionSpannable,
            // which reads this field.
            userTags = parseUserTags(text);


            final SpannableStringBuilder spannableStringBuilder = buildMentionSpannable(text);


            commentContentEditText.setText(spannableStringBuilder);
        } else {
            commentContentEditText.setText("");
        }

    }

    /**
     * Called by the edit text and by onReceiveSuggestionsResult, and does nothing until onCreate
     * has built the popup.
     */
    @Override
    public void displaySuggestions(boolean display) {
        if (suggestionsPopup != null) {
            if (display) {
                suggestionsPopup.show();
            } else {
                suggestionsPopup.dismiss();
            }
        }
    }

    @OnClick(R.id.commentCancelButton)
    public void onCancelClick() {
        onBackPressed();
    }

    /**
     * Leaves at once only when the edit text still equals the stored content exactly. Any other
     * case, including a missing comment, asks for confirmation. While the activity is paused
     * neither happens, so the press is ignored.
     */
    @Override
    public void onBackPressed() {
        if (comment != null && commentContentEditText.getText().toString().equals(comment.getContent())) {
            super.onBackPressed();
        } else if (isActivityAlive) {
            AlertUtil.getAlertDialog(EditCommentActivity.this, null, getString(R.string.leave_comment_confirmation), getString(R.string.action_ok)).setPositiveButton(R.string.yes, (dialogInterface, i) ->
                    finishOnConfirm(dialogInterface, i)).setNegativeButton(R.string.action_cancel, (dialogInterface, i) ->
                    dismissLeaveDialog(dialogInterface, i)).show();

        }

    }

    private void finishOnConfirm(DialogInterface dialogInterface, int i) {
        finish();
    }

    private static void dismissLeaveDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private static void dismissRetryDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * ButterKnife.bind must come before any view access. feedId must be read from the extras
     * before UserTagLoader is built. userTags starts empty so that mention picks work even without
     * a comment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_comment);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(R.string.edit_comment_title);
        }
        progressDialog = new ProgressDialog(this);
        userTags = new ArrayList<>();
        loadingDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_mention_progress);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("comment")) {
                comment = (Comment) extras.getSerializable("comment");
            }

            if (extras.containsKey("feedId")) {
                feedId = extras.getInt("feedId");
            }
        }
        if (comment != null) {
            ImageLoader imageLoader = CollPollApplication.getInstance().getImageLoader();
            commentPicNetworkImageView.setImageUrl(comment.getPhoto(), imageLoader);
            commentPicNetworkImageView.setDefaultImageResId(R.mipmap.ic_indicator_profile_pic);
            commentPicNetworkImageView.setErrorImageResId(R.mipmap.ic_indicator_profile_pic);
            commentNameTextView.setText(comment.getName());
            commentPostedTimeTextView.setText(Utils.formatDateTime(comment.getTime()));
            populateComment();
            // Puts the cursor after the loaded text.
            commentContentEditText.setSelection(commentContentEditText.getText().length());
        }

        /*
         * Code related to mentions
         * */
        final WordTokenizerConfig tokenizerConfig = new WordTokenizerConfig.Builder()
                .build();
        // A word tokenizer with default settings turns the text at the cursor into QueryTokens,
        // which it passes to onQueryReceived.
        WordTokenizer wordTokenizer = new WordTokenizer(tokenizerConfig);
        commentContentEditText.setTokenizer(wordTokenizer);
        commentContentEditText.setQueryTokenReceiver(this);
        commentContentEditText.setSuggestionsVisibilityManager(this);

        suggestionsPopup = new ListPopupWindow(EditCommentActivity.this);
        // Non-modal, so the popup does not take input focus from the edit text while the user
        // keeps typing.
        suggestionsPopup.setModal(false);

        suggestionsPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        suggestionsPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        suggestionsPopup.setAnchorView(commentContentEditText);
        // Starts empty and is filled by onReceiveSuggestionsResult.
        mentionsAdapter = new UserMentionsAdapter(new ArrayList<>(), EditCommentActivity.this);
        suggestionsPopup.setAdapter(mentionsAdapter);
        // This activity is passed as the loader's OnUserSuggestionLoaded listener.
        userTagLoader = new UserTagLoader(EditCommentActivity.this, feedId);

    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {


        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (isActivityAlive) {
            AlertUtil.getAlertDialog(this, null, getResources().getString(R.string.server_error), getResources().getString(android.R.string.ok)).show();
        }

    }

    @Override
    public void onNoNetworkConnection(String requestTag) {


        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (isActivityAlive) {
            // The try-again button only closes the dialog and resends nothing.
            AlertUtil.getAlertDialog(this, null, getResources().getString(R.string.network_not_available_error), getResources().getString(android.R.string.ok)).setPositiveButton(R.string.try_again, (dialogInterface, i) -> dismissRetryDialog(dialogInterface, i)).show();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {

        // isActivityAlive is false between onPause and onResume, and dialogs are shown only while
        // it is true.
        setActivityAlive(false);
        super.onPause();
    }

    @NonNull
    @Override
    public List<String> onQueryReceived(@NonNull QueryToken queryToken) {
        List<String> buckets = Collections.singletonList("user-tags");
        userTagLoader.getUserList(queryToken);
        return buckets;
    }

    @Override
    public void onReceiveSuggestionsResult(@NonNull SuggestionsResult result, @NonNull String bucketName) {
        // Replaces the adapter rows and shows the popup only for a non-empty list; a null or empty
        // list hides it.
        List data = result.getSuggestions();
        mentionsAdapter.updatePeople(data);
        displaySuggestions(data != null && data.size() > 0);
    }


    @Override
    protected void onResume() {

        setActivityAlive(true);
        super.onResume();
    }

    @OnClick(R.id.commentSaveButton)
    public void onSaveClick() {

        if (!TextUtils.isEmpty(commentContentEditText.getText().toString().trim())) {
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
            String replacedContent = commentContentEditText.getText().toString();
            // Each tag name is replaced everywhere it occurs, not only at the mention's own place.
            // All names are matched in one pass, longest first, so inserted links are not searched
            // again and a name inside a longer name is not wrapped separately.
            List<UserTag> orderedTags = new ArrayList<>(userTags);
            // Example: tags "Ann" and "Ann Lee" put "Ann Lee" first in the pattern. In "Hi Ann Lee
            // and Ann" the alternation takes "Ann Lee" at its position and "Ann" only at the later
            // one. Collections.sort is stable, so names of equal length keep their userTags order.
            Collections.sort(orderedTags, (first, second) -> second.getName().length() - first.getName().length());
            StringBuilder namesPattern = new StringBuilder();
            for (UserTag tag : orderedTags) {
                // Empty names are skipped because an empty alternative would match at every
                // position.
                if (!tag.getName().isEmpty()) {
                    namesPattern.append(namesPattern.length() > 0 ? "|" : "").append(Pattern.quote(tag.getName()));
                }
            }
            if (namesPattern.length() > 0) {
                Matcher namesMatcher = Pattern.compile(namesPattern.toString()).matcher(replacedContent);
                StringBuffer linkedContent = new StringBuffer();
                while (namesMatcher.find()) {
                    UserTag matchedTag = null;
                    for (UserTag tag : orderedTags) {
                        // The first tag with that exact name wins. When two tags share a name,
                        // every occurrence links to the ukid of the tag that comes earlier in
                        // userTags.
                        if (matchedTag == null && tag.getName().equals(namesMatcher.group())) {
                            matchedTag = tag;
                        }
                    }
                    // Builds the same href shape that parseUserTags reads, so the ukid is again
                    // the last digit run when the comment is loaded.
                    String linkString = String.format(Locale.ENGLISH, "<a href=\"%s/index.html#/profile/%d/overview\">%s</a>",
                            CollPollApplication.getInstance().getRootUrl(), matchedTag.getUkid(), matchedTag.getName());
                    // quoteReplacement keeps a '$' or '\' in the link from being read as a group
                    // reference.
                    namesMatcher.appendReplacement(linkedContent, Matcher.quoteReplacement(linkString));
                }
                // Copies the text after the last match.
                namesMatcher.appendTail(linkedContent);
                replacedContent = linkedContent.toString();
            }

            if (replacedContent.length() > 0) {
                if (comment != null) {
                    comment.setContent(replacedContent);
                    // onSuccessResponse checks for this request tag.
                    PostManagementApiService.updateComment("editCommentRequestTag", Utils.getToken(this), comment, this, this);
                    /* == Hide softKeyboard == */
                    View view = findViewById(android.R.id.content);
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }

        } else if (commentContentEditText.getText().toString().trim().equals("")) {
            // Shown for empty or whitespace-only text.
            Toast.makeText(EditCommentActivity.this, R.string.error_comment_content_empty, Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {


        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        switch (requestTag) {
            case "editCommentRequestTag":
                commentContentEditText.setText("");
                userTags.clear();
                Toast.makeText(this, R.string.comment_edited, Toast.LENGTH_SHORT).show();
                initiateCallback();
                break;
        }


    }

    @Override
    public boolean isDisplayingSuggestions() {
        // Relies on onCreate having built the popup.
        return suggestionsPopup.isShowing();
    }

    @Override
    public void onTagClicked(UserTag userTag) {
        // The tag is kept for save-time linking. userTags is emptied only after a successful save,
        // so a picked name is still linked wherever it occurs even if its mention is later
        // deleted.
        commentContentEditText.insertMention(userTag);
        userTags.add(userTag);
        suggestionsPopup.dismiss();
    }


    @Override
    public void onUserListLoaded(final QueryToken queryToken) {
        // Reads the loaded list for this token and forwards it under the same "user-tags" bucket.
        final List<UserTag> suggestions = userTagLoader.getSuggestions(queryToken);
        onReceiveSuggestionsResult(new SuggestionsResult(queryToken, suggestions), "user-tags");
    }

    @Override
    public void toggleProgressVisibility(boolean displayProgress) {
        // Puts loadingDrawable in the right compound drawable slot, and false clears that slot.
        commentContentEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, displayProgress ? loadingDrawable : null, null);
    }
}
