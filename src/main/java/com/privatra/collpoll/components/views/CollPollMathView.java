/*
 * Shows a string of HTML markup in a transparent web view without scroll bars, wrapped in a small
 * page whose text colour depends on a selected flag. Both setters store their value and then
 * rebuild and reload the whole page, so the page always reflects the latest text and flag
 * together, whichever setter runs last.
 */
package com.privatra.collpoll.components.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows question and option text, which may hold HTML markup, in a small web view. The text is
 * drawn dark on a transparent background, or white while the option is selected.
 */
public class CollPollMathView extends WebView {
    private static final String TEXT_COLOR = "#212121";
    private static final String SELECTED_TEXT_COLOR = "#FFFFFF";

    private String text = "";
    private boolean isSelected;

    public CollPollMathView(Context context) {
        super(context);
        init();
    }

    public CollPollMathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CollPollMathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    public void setText(String text) {
        // A null text is stored as empty, so render never writes the word null into the page body.
        this.text = text == null ? "" : text;
        render();
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
        render();
    }

    private void render() {
        // The text is placed into the body unchanged, so any markup it holds is laid out by the
        // web view; the colour is picked here, so a change of selection needs a new render.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head>"
                + "<body style=\"margin:0;padding:0;background:transparent;color:"
                + (isSelected ? SELECTED_TEXT_COLOR : TEXT_COLOR) + ";\">"
                + text + "</body></html>";
        // No base URL is given, and the page is declared as UTF-8 HTML.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
