/*
 * Holds a sequence number, a message and a tag in final fields, so an entry never changes after
 * construction; the two-argument constructor delegates to the full one with a fixed default tag.
 */
package com.google.android.exoplayer2.source.rtsp;

final class MessageEntry {
    public final m_2 message;

    public final int sequence;

    public final String tag;

    public MessageEntry(int sequence, m_2 message, String tag) {
        this.sequence = sequence;
        this.message = message;
        this.tag = tag;
    }

    public MessageEntry(int sequence, m_2 message) {
        this(sequence, message, "");
    }
}
