package com.privatra.collpoll.network;

/**
 * Told how far an upload body has been written, in percent of the file.
 */
public interface OnAttachmentResponseListener {

    void onProgressUpdate(int percent);
}
