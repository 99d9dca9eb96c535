/*
 * Stand-in for the Amazon CloudWatch Logs client (com.amazonaws:aws-android-sdk-logs), to which the
 * app sends its remote error and metric logs. The service cannot be reached from here, so this
 * client keeps the log groups and streams in memory for the life of the process; the events sent
 * are checked and then dropped, as nothing reads them back. As with the service, each stream hands
 * out an upload sequence token that the next putLogEvents names; a stream is created by its first put.
 */
package com.amazonaws.services.logs;

import com.amazonaws.services.logs.model.DescribeLogStreamsRequest;
import com.amazonaws.services.logs.model.DescribeLogStreamsResult;
import com.amazonaws.services.logs.model.LogStream;
import com.amazonaws.services.logs.model.PutLogEventsRequest;
import com.amazonaws.services.logs.model.PutLogEventsResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AmazonCloudWatchLogsClient {

    /** Log group name -> stream name -> stream. */
    private final Map<String, Map<String, StoredStream>> groups = new LinkedHashMap<>();

    public AmazonCloudWatchLogsClient() {
    }

    /** Lists the streams of one log group (none for a group that was never written to). */
    public synchronized DescribeLogStreamsResult describeLogStreams(DescribeLogStreamsRequest request) {
        if (request.getLogGroupName() == null) {
            throw new IllegalArgumentException("logGroupName is required");
        }
        List<LogStream> streams = new ArrayList<>();
        Map<String, StoredStream> group = groups.get(request.getLogGroupName());
        if (group != null) {
            for (Map.Entry<String, StoredStream> entry : group.entrySet()) {
                streams.add(new LogStream(entry.getKey(), entry.getValue().sequenceToken()));
            }
        }
        return new DescribeLogStreamsResult(streams);
    }

    /**
     * Takes the events for the stream. Once a stream has taken events, the request must carry its
     * current sequence token, or IllegalStateException is thrown.
     */
    public synchronized PutLogEventsResult putLogEvents(PutLogEventsRequest request) {
        if (request.getLogGroupName() == null || request.getLogStreamName() == null) {
            throw new IllegalArgumentException("logGroupName and logStreamName are required");
        }
        if (request.getLogEvents() == null || request.getLogEvents().isEmpty()) {
            throw new IllegalArgumentException("logEvents must hold at least one event");
        }
        Map<String, StoredStream> group = groups.get(request.getLogGroupName());
        if (group == null) {
            group = new LinkedHashMap<>();
            groups.put(request.getLogGroupName(), group);
        }
        StoredStream stream = group.get(request.getLogStreamName());
        if (stream == null) {
            stream = new StoredStream();
            group.put(request.getLogStreamName(), stream);
        }
        String expected = stream.sequenceToken();
        if (expected != null && !expected.equals(request.getSequenceToken())) {
            throw new IllegalStateException("The given sequenceToken is invalid. The next expected sequenceToken is: " + expected);
        }
        stream.batches++;
        return new PutLogEventsResult(stream.sequenceToken());
    }

    private static final class StoredStream {
        int batches;

        String sequenceToken() {
            return batches == 0 ? null : String.format("%056d", batches);
        }
    }
}
