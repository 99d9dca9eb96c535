/*
 * Builds display text from feed data and adjusts views for the feed screens. Story headers are
 * written as HTML with a profile anchor and parsed into spans by buildClickableHtml. A tap on that
 * anchor hands its URL and the full HTML to openFilterFromProfileLink, which pulls the id and name
 * back out and opens FiltersActivity, so that path depends on the anchor format written in
 * constructStoryHeader. The poll summary, search highlighting, popup dimming and touch-area
 * helpers stand alone and share no state.
 */
package com.privatra.collpoll.feedmanagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.dto.CollResult;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.Story;
import com.privatra.collpoll.feedmanagement.dto.StoryTypes;
import com.privatra.collpoll.feedmanagement.dto.StoryVerbs;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class FeedUtils {


    /**
     * Reads the numeric id from a "profile/<id>/overview" link, then finds the name with a greedy
     * pattern that starts at that id. For "profile/42/overview\">Name</a> has pushed this post",
     * group 1 is "Name", the text between the anchor's '>' and the '<' of its closing tag. If
     * either pattern fails to match, nothing is launched.
     */
    private static void openFilterFromProfileLink(Context context, String link, String text) {
        Matcher matcher = Pattern.compile("profile/(\\d*)/overview").matcher(link);
        if (matcher.find()) {
            Integer id = Integer.parseInt(matcher.group(1));

            matcher = Pattern.compile(String.format(Locale.ENGLISH, "%d.*>(.*)<", id)).matcher(text);
            if (matcher.find()) {

                String name = matcher.group(1);

                Intent filtersIntent = new Intent(context, FiltersActivity.class);
                filtersIntent.putExtra("filterType", Constants.INTENT_FILTER_TYPE_USER);
                filtersIntent.putExtra("filterId", id);
                filtersIntent.putExtra("filterName", name);
                // The new-task flag lets startActivity work when context is not an Activity.
                filtersIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(filtersIntent);

            }
        }
    }

    /**
     * Parses the HTML and lets Linkify mark plain web addresses. A ClickableSpan is then laid over
     * each original HTML anchor, so a tap goes to openFilterFromProfileLink rather than to a
     * browser.
     */
    private static SpannableStringBuilder buildClickableHtml(final Context context, final String htmlText, int linkifyMask) {
        Spanned spanned = Html.fromHtml(htmlText);

        // The anchors are collected from the parsed copy before Linkify runs, because Linkify with
        // a nonzero mask removes existing URLSpans from the text it edits.
        URLSpan[] currentSpans = spanned.getSpans(0, spanned.length(), URLSpan.class);

        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);

        Linkify.addLinks(builder, linkifyMask);

        for (final URLSpan span : currentSpans) {
            int end = spanned.getSpanEnd(span);
            // Offsets taken from spanned are valid in builder because builder was copied from it
            // with the same text.
            int start = spanned.getSpanStart(span);

            builder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.BLACK);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    openFilterFromProfileLink(context, span.getURL(), htmlText);

                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        return builder;

    }

    /**
     * Sums every option's count, keeps the first option with the highest count and appends "<pct>%
     * polled <option>" to the post text. For example, counts 3, 5 and 2 give a total of 10, a
     * maximum of 5 and an integer percentage of 50. The item itself is changed, since its
     * percentage, total and option fields are set.
     */
    public static String constructCollContent(Feed item) {
        String content = item.getText();
        Integer count = null;
        Integer totalcount = 0;
        int trueCount = 0;
        String actualPollText = null;

        // Process Poll Results
        if (item.getCollResult() != null) {
            List<CollResult> collResults = item.getCollResult();

            //Loop through results and find most count
            for (int j = 0; j < collResults.size(); j++) {
                CollResult sqlResult = collResults.get(j);
                // Null options are skipped and a null count is taken as 0.
                if (sqlResult == null) {
                    continue;
                }

                count = sqlResult.getCount() == null ? 0 : sqlResult.getCount();
                totalcount += count;
                // The strict comparison keeps the earliest option on a tie, and an option with
                // count 0 is never chosen.
                if (trueCount < count) {
                    trueCount = count;
                    actualPollText = sqlResult.getContent();
                }
            }

            //Calculate Percentage
            int pollPercentage = totalcount > 0 ? (trueCount * 100) / totalcount : 0;


            // When every count is zero nothing is stored, but the suffix below is still added if
            // the item already holds a percentage from an earlier call.
            if (pollPercentage > 0) {
                item.setCollResultMaxCountPercentage(String.valueOf(pollPercentage));
                item.setCollResultTotalCount(String.valueOf(totalcount));
                item.setCollResultMaxCountPercentageContent(actualPollText);
            }
            if (item.getCollResultMaxCountPercentage() != null) {
                content += " - " + "<font face =\"sans-serif-normal\">" + item.getCollResultMaxCountPercentage() + "% polled " + item.getCollResultMaxCountPercentageContent() + "</font>";
            }
        }
        return content;
    }

    /**
     * Makes a case-insensitive pattern by giving each character a two-letter class, so "ab"
     * becomes "([Aa]{1}[Bb]{1})". A null query, or characters that break the class syntax, make it
     * return null. An empty query gives "()", which matches the empty string everywhere.
     */
    public static Pattern constructRegexPattern(String queryText) {
        StringBuilder stringBuilder = new StringBuilder("(");
        Pattern query = null;
        try {
            for (int currentChar = 0; currentChar < queryText.length(); currentChar++) {
                stringBuilder.append("[")
                        .append(Character.toUpperCase(queryText.charAt(currentChar)))
                        .append(Character.toLowerCase(queryText.charAt(currentChar)))
                        .append("]{1}");
            }
            stringBuilder.append(")");
            query = Pattern.compile(stringBuilder.toString());
        } catch (PatternSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
        return query;
    }

    /**
     * Returns null for pseudo posts and for the ask and share verbs. Otherwise it builds "<subject
     * link> <verb phrase>", where "your" replaces "this" when the post's author name equals
     * loggedInUserName. The href uses the profile/<id>/overview form that
     * openFilterFromProfileLink parses, so changing either side breaks tap-to-filter.
     */
    public static SpannableStringBuilder constructStoryHeader(Context context, Story story, String loggedInUserName) {
        if (story.getType() == StoryTypes.pseudoPost)
            return null;

        boolean shouldStoryBeBlank = false;
        String postedByText = "this";
        Gson gson = CollPollApplication.getInstance().getGson();
        // The story object is parsed as a Feed only to learn who posted it.
        Feed post = gson.fromJson(story.getObject(), Feed.class);

        if (post.getPostedByName() != null)

            if (post.getPostedByName().equals(loggedInUserName)) {
                postedByText = "your";
            }


        String verbText = null;
        StoryVerbs verb = story.getVerb();

        switch (verb) {
            // Verbs not listed below fall back to the comment wording.
            default:
                verbText = "has commented on " + postedByText + " post";
                break;
            case attend:
                verbText = "is attending " + postedByText + " event";
                break;
            case favorite:
                verbText = "has favorited " + postedByText + " post";
                break;
            case push:
                verbText = "has pushed " + postedByText + " post";
                break;
            case tag:
                verbText = "has been tagged in " + postedByText + " post";
                break;
            case ask:
            case share:
                shouldStoryBeBlank = true;
                break;

        }

        if (shouldStoryBeBlank) {
            return null;
        }

        SpannableStringBuilder storyTitle = buildClickableHtml(context, String.format(Locale.ENGLISH, "<a href=\"%s/index.html#/profile/%d/overview\">%s</a> %s", CollPollApplication.getInstance().getRootUrl(), story.getSubjectId(), story.getSubjectName(), verbText), Linkify.WEB_URLS);

        return storyTitle;
    }

    /**
     * Dims the window behind a popup by editing the layout params of the popup's root view. The
     * popup must already be showing, because only a view added to a window carries
     * WindowManager.LayoutParams.
     */
    public static void dimBehind(PopupWindow popupWindow) {
        View container;
        // The root is one level above the content view when a background is set, and one more
        // level up on API 23 and later.
        if (popupWindow.getBackground() == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                container = (View) popupWindow.getContentView().getParent();
            } else {
                container = popupWindow.getContentView();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                container = (View) popupWindow.getContentView().getParent().getParent();
            } else {
                container = (View) popupWindow.getContentView().getParent();
            }
        }

        Context context = popupWindow.getContentView().getContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) container.getLayoutParams();

        // This adds the dim flag to the existing window flags.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // dimAmount runs from 0, no dimming, to 1, fully dark.
        layoutParams.dimAmount = 0.3f;

        wm.updateViewLayout(container, layoutParams);
    }

    /**
     * Enlarges the tappable area of view through a TouchDelegate on its parent. The work is posted
     * so it runs after layout, when the hit rect and the parent's size are known. A parent holds a
     * single delegate, so calling this for two children of one parent keeps only the last one.
     */
    public static void expandTouchArea(final View view, final boolean doubleArea, final DisplayMetrics metrics) {
        final View parent = ((View) view.getParent());
        parent.post(new Runnable() {
            public void run() {

                Rect actualRect = new Rect();

                view.getHitRect(actualRect);
                if (doubleArea) {

                    // Each side grows by half the parent's size. With a parent 100 px high and a
                    // view spanning 30 to 70, the area becomes -20 to 120.
                    actualRect.top -= (parent.getHeight() / 2);
                    actualRect.bottom += (parent.getHeight() / 2);
                    actualRect.left -= (parent.getWidth() / 2);
                    actualRect.right += (parent.getWidth() / 2);

                } else {


                    // Fixed padding in dp is converted to pixels. At density 2.0 that is 16 px
                    // above and below and 64 px left and right.
                    actualRect.top -= (int) (8 * metrics.density);
                    actualRect.bottom += (int) (8 * metrics.density);
                    actualRect.left -= (int) (32 * metrics.density);
                    actualRect.right += (int) (32 * metrics.density);

                }

                parent.setTouchDelegate(new TouchDelegate(actualRect, view));
            }
        });
    }


    /**
     * Parses sanitized HTML to styled text and makes each case-insensitive match of filterText
     * bold and colored. A null pattern is caught as a NullPointerException and gives the text
     * without highlights. If sanitizing or parsing fails, the result is null.
     */
    public static SpannableString getQueryHighlightedContent(String content, String filterText) {
        Pattern filterRegexPattern = constructRegexPattern(filterText);
        SpannableString postContentSpannable = null;
        try {
            postContentSpannable = new SpannableString(Html.fromHtml(Utils.sanitizeHtmlString(content)));
            Matcher patternMatcher = filterRegexPattern.matcher(postContentSpannable);
            while (patternMatcher.find()) {
                ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#ED8368"));
                // New span objects are made for each match, because one span instance can cover
                // only one range.
                postContentSpannable.setSpan(fcs, patternMatcher.start(), patternMatcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                StyleSpan bss = new StyleSpan(Typeface.BOLD);
                postContentSpannable.setSpan(bss, patternMatcher.start(), patternMatcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } catch (UnsupportedEncodingException | NullPointerException e) {
            e.printStackTrace();
        }
        return postContentSpannable;
    }

    /**
     * Same launch as openFilterFromProfileLink, but the caller chooses the filter type.
     */
    public static void startFiltersActivity(Activity activity, int filterType, int filterId, String filterName) {
        Intent filtersIntent = new Intent(activity, FiltersActivity.class);
        filtersIntent.putExtra("filterType", filterType);
        filtersIntent.putExtra("filterId", filterId);
        filtersIntent.putExtra("filterName", filterName);
        filtersIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(filtersIntent);
    }
}
