/*
 * Tests the cloud messaging binder glue by writing Parcels by hand. RegisterCallbackStub turns an
 * incoming callback transaction into a result or an ApiException on its TaskCompletionSource, and
 * rejects parcels with extra bytes. CloudMessagingClient turns a binder into a service proxy, and
 * the proxy forwards transactions and rethrows exceptions written into the reply.
 */
package gcm.messaging;

import static org.junit.Assert.*;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Parcel;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private static final String CALLBACK = "com.google.android.gms.cloudmessaging.internal.IRegisterCallback";

    /**
     * Writes a callback transaction: interface token, a presence flag of 1 before the Status, the
     * Status itself, the string, an int 0 and, if trailing is set, one extra int. Rewinding to 0
     * lets onTransact read it from the start.
     */
    private static Parcel callback(int code, String s, boolean trailing) {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken(CALLBACK);
        p.writeInt(1);
        new Status(code, "m").writeToParcel(p, 0);
        p.writeString(s);
        p.writeInt(0);
        if (trailing) p.writeInt(7);
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void registerCallbackDeliversAndRefusesTrailingBytes() throws Exception {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        RegisterCallbackStub stub = new RegisterCallbackStub(new CloudMessagingApi(null, CloudMessagingApi.API, null, null), ok);
        // Transaction code 1 with status 0 completes the task with the string.
        assertTrue(stub.onTransact(1, callback(0, "token", false), Parcel.obtain(), 0));
        assertEquals("token", ok.result);

        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        new RegisterCallbackStub(new CloudMessagingApi(null, CloudMessagingApi.API, null, null), failed)
                .onTransact(1, callback(8, null, false), Parcel.obtain(), 0);
        // A non-zero status fails the task with an ApiException carrying that code, here 8.
        assertEquals(8, ((ApiException) failed.exception).status.statusCode);

        TaskCompletionSource<Object> refused = new TaskCompletionSource<>();
        RegisterCallbackStub stub3 = new RegisterCallbackStub(new CloudMessagingApi(null, CloudMessagingApi.API, null, null), refused);
        // One extra int after the expected fields makes the stub throw instead of completing, so
        // the task stays incomplete.
        assertThrows(BadParcelableException.class, () -> stub3.onTransact(1, callback(0, "token", true), Parcel.obtain(), 0));
        assertFalse(refused.complete);
        // Any other transaction code is not handled and returns false.
        assertFalse(stub3.onTransact(2, callback(0, "token", false), Parcel.obtain(), 0));
    }

    @Test
    public void clientMakesProxyAndProxyReadsReplyException() {
        CloudMessagingClient client = new CloudMessagingClient(null, null, 0, null, null, null, 0);
        // A null binder gives no proxy.
        assertNull(client.c(null));
        Binder local = new Binder();
        CloudMessagingServiceProxy mine = new CloudMessagingServiceProxy(local);
        // A binder whose local interface is registered under the client's descriptor is handed
        // back as that same object rather than wrapped.
        local.attachInterface(mine, client.j());
        assertSame(mine, client.c(local));

        int[] seen = new int[2];
        // Records the transaction code and first int it receives; a negative int makes it write a
        // SecurityException into the reply instead of a normal result.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                seen[0] = code;
                seen[1] = data.readInt();
                if (seen[1] < 0) reply.writeException(new SecurityException("denied"));
                else reply.writeNoException();
                return true;
            }
        };
        client.binder = remote;
        CloudMessagingServiceProxy proxy = (CloudMessagingServiceProxy) client.i();
        assertSame(remote, proxy.asBinder());
        Parcel p = Parcel.obtain();
        p.writeInt(5);
        p.setDataPosition(0);
        // The proxy sends the caller's parcel as it stands, so the remote side reads code 3 and
        // the value 5.
        proxy.transact(p, 3);
        assertArrayEquals(new int[] {3, 5}, seen);
        Parcel bad = Parcel.obtain();
        bad.writeInt(-1);
        bad.setDataPosition(0);
        // An exception written into the reply is rethrown by the proxy with its message.
        assertEquals("denied", assertThrows(SecurityException.class, () -> proxy.transact(bad, 4)).getMessage());
    }
}
