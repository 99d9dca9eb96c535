/*
 * Signs in with a wrong password, expects a failure dialog, then uses the app's own AWS client to
 * list the streams of the /app/mobileLogs group until one named "android" appears.
 */
package com.privatra.collpoll.awslogs;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amazonaws.services.logs.model.DescribeLogStreamsRequest;
import com.amazonaws.services.logs.model.LogStream;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.settings.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's remote logging, as a failed sign-in reports itself to CloudWatch Logs. */
@RunWith(RobolectricTestRunner.class)
public class RemoteLogJobsTest {

    @Test
    public void failedSignInIsLogged() {
        assertNull(Host.signIn("arjun.nair@riverside.example", "Wrong@2024"));
        assertTrue(Host.dialogText() != null);
        DescribeLogStreamsRequest streams = new DescribeLogStreamsRequest().withLogGroupName("/app/mobileLogs");
        // The lookup yields null until the android stream is listed. A non-null upload sequence
        // token on it is what the test takes as sign that log events reached the stream.
        LogStream android = Steps.await(() -> CollPollApplication.getInstance().getAwsClient().describeLogStreams(streams)
                .getLogStreams().stream().filter(s -> "android".equals(s.getLogStreamName())).findFirst().orElse(null));
        assertTrue(android != null && android.getUploadSequenceToken() != null);
    }
}
