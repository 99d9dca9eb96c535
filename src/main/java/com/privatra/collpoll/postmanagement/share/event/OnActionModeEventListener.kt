/*
 * Callbacks a listener gets when an action-mode item is clicked or the mode ends.
 */
package com.privatra.collpoll.postmanagement.share.event

interface OnActionModeEventListener {
    fun onActionModeItemClicked()
    fun onActionModeDisable()
}
