/*
 * Holds a sequence number, a handler of type u_2.b_2 and a tag in final fields, each set once by
 * the constructor.
 */
package com.google.android.exoplayer2.source.rtsp;

final class PendingRequest {
    public final u_2.b_2 handler;

    public final int sequence;

    public final String tag;

    public PendingRequest(int sequence, u_2.b_2 handler, String tag) {
        this.sequence = sequence;
        this.handler = handler;
        this.tag = tag;
    }
}
