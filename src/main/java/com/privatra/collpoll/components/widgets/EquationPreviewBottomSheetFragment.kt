/*
 * Shows an HTML string in a web view inside a bottom-sheet dialog, with this view acting as the
 * dialog's content. Setup in init has to run in order. First the layout is inflated and placed
 * into the dialog, which gives this view the parent that the sheet behavior is read from. Then the
 * sheet callback is attached, and then the web view is found so that its vertical scroll is saved
 * in scrollOffset. The callback reads scrollOffset to keep the sheet expanded while the page is
 * scrolled, and it closes the dialog when the sheet is hidden.
 */
package com.privatra.collpoll.components.widgets

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.privatra.collpoll.R
import com.privatra.collpoll.components.views.ObservableWebView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetDialog

class EquationPreviewBottomSheetFragment(context: Context) : FrameLayout(context) {

    private val dialog = BottomSheetDialog(context)
    private var webView: ObservableWebView? = null
    /**
     * Latest vertical scroll position of the web view; 0 means the page is at its top.
     */
    private var scrollOffset = 0

    init {
        setUpDialog(context)
        attachBottomSheetCallback()
        bindWebView()
    }

    private fun setUpDialog(context: Context){
        inflate(context, R.layout.bottom_sheet_webview, this)
        dialog.setContentView(this)
    }

    private fun attachBottomSheetCallback() {
        (parent as? View)?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.addBottomSheetCallback(object : BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // A drag that starts while the page is scrolled down, for example at y =
                        // 120, snaps the sheet back to expanded instead of letting it collapse.
                        STATE_DRAGGING -> if (scrollOffset > 0) behavior.state = STATE_EXPANDED
                        // Swiping the sheet away dismisses the dialog itself.
                        STATE_HIDDEN -> close()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    private fun bindWebView(){
        webView = findViewById(R.id.previewWebView)
        webView?.let {
            it.onScrollChangedCallback = object : ObservableWebView.OnScrollChangeListener{
                override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
                    scrollOffset = y
                }
            }
        }
    }

    fun showWithUrl(equation: String){
        // The string is loaded as inline HTML with an empty base URL, not fetched from a URL.
        webView?.loadDataWithBaseURL("", equation, "text/html", "UTF-8", null)
        dialog.show()
    }

    fun close(){
        dialog.dismiss()
    }
}
