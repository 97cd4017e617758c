/*
 * Sends bundles through a provider session's two result receivers and checks what the session's
 * callback receives. A failure bundle becomes an exception chosen by its type string, and a result
 * bundle delivers the response string. deliver() installs a recording callback and an inline
 * executor before each send, then idles the main looper so that posted deliveries run before the
 * assertions.
 */
package app.receiver;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.service.credentials.CredentialProviderService;

import callbacks.ResultCallback;
import exceptions.CredentialException;
import exceptions.DeclinedCredentialException;
import exceptions.NoCredentialException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ResultCallbackReceiverTest {
    final List<Object> got = new ArrayList<>();
    final ProviderSession session = new ProviderSession(RuntimeEnvironment.getApplication());

    void deliver(ResultCallbackReceiver receiver, Bundle data) {
        session.callback = new ResultCallback() {
            public void onResult(Object result) { got.add(result); }
            public void onError(CredentialException e) { got.add(e); }
        };
        // Runnable::run makes the callback run on the calling thread, in send order.
        session.executor = Runnable::run;
        receiver.send(-1, data);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static Bundle failure(String type) {
        Bundle b = new Bundle();
        b.putBoolean("FAILURE_RESPONSE", true);
        // The suffix after the platform exception class name selects which exception the receiver
        // builds.
        b.putString("EXCEPTION_TYPE", "android.credentials.GetCredentialException." + type);
        b.putString("EXCEPTION_MESSAGE", type);
        return b;
    }

    static Bundle result(String response) {
        Bundle b = new Bundle();
        b.putInt("ACTIVITY_REQUEST_CODE", 1);
        b.putParcelable("RESULT_DATA", new Intent().putExtra(CredentialProviderService.EXTRA_GET_CREDENTIAL_RESPONSE, response));
        return b;
    }

    @Test
    public void resultsReachTheCallback() {
        deliver(session.mainReceiver, failure("TYPE_USER_CANCELED"));
        deliver(session.mainReceiver, failure("TYPE_NO_CREDENTIAL"));
        deliver(session.mainReceiver, failure("TYPE_UNKNOWN"));
        assertTrue(got.get(0) instanceof DeclinedCredentialException);
        assertTrue(got.get(1) instanceof NoCredentialException);
        // An unrecognised type still keeps its message.
        assertEquals("TYPE_UNKNOWN", ((CredentialException) got.get(2)).getErrorMessage());
        got.clear();

        deliver(session.backgroundReceiver, result("large"));
        Bundle dummy = new Bundle();
        dummy.putBoolean("DUMMY_RESPONSE", true);
        deliver(session.mainReceiver, dummy);
        deliver(session.mainReceiver, result("plain"));
        // The dummy bundle produces no callback, so only the two real responses are recorded.
        assertEquals(List.of("large", "plain"), got);
        // After the large result has been delivered, the session's largeResultData is left as
        // Bundle.EMPTY.
        assertEquals(Bundle.EMPTY, session.largeResultData);
    }
}
