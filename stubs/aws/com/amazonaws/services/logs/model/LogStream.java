/*
 * Stand-in for CloudWatch Logs' LogStream (see AmazonCloudWatchLogsClient): a stream's name and the
 * sequence token its next upload must carry (null before the first upload).
 */
package com.amazonaws.services.logs.model;

public class LogStream {

    private final String logStreamName;
    private final String uploadSequenceToken;

    public LogStream(String logStreamName, String uploadSequenceToken) {
        this.logStreamName = logStreamName;
        this.uploadSequenceToken = uploadSequenceToken;
    }

    public String getLogStreamName() {
        return logStreamName;
    }

    public String getUploadSequenceToken() {
        return uploadSequenceToken;
    }
}
