/*
 * Robolectric tests of the result classes and ResultRegistry. They cover parcel round trips and
 * printed forms of ActivityResult and IntentSenderRequest, and launching through the main
 * activity's launchers. They also cover how a registered observer delivers stored and later
 * results across start, stop and destroy.
 */
package activity.result;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.ixraro.ixraro_mobile.MainActivity;

import contracts.StartActivityContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import registry.ResultRegistry;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultTest {
    /**
     * Besides rebuilding the value, this checks that the creator consumed exactly the bytes
     * written, so the writer and the reader agree on length.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel p = Parcel.obtain();
        value.writeToParcel(p, 0);
        p.setDataPosition(0);
        T back = creator.createFromParcel(p);
        assertEquals(p.dataSize(), p.dataPosition());
        p.recycle();
        return back;
    }

    @Test
    public void parcelsAndPrints() {
        // Result codes -1 and 0 print by name, and any other code prints as a plain number.
        assertEquals("ActivityResult{resultCode=RESULT_OK, data=null}", new ActivityResult(null, -1).toString());
        assertTrue(new ActivityResult(null, 0).toString().contains("=RESULT_CANCELED,"));
        assertTrue(new ActivityResult(null, 1).toString().contains("=1,"));
        // A null Intent comes back null, with the result code intact.
        ActivityResult none = roundTrip(new ActivityResult(null, 7), ActivityResult.CREATOR);
        assertEquals(7, none.resultCode);
        assertNull(none.data);
        Uri uri = Uri.parse("file:///tmp/a.txt");
        assertEquals(uri, roundTrip(new ActivityResult(new Intent().setData(uri), -1), ActivityResult.CREATOR).data.getData());

        IntentSenderRequest req = roundTrip(new IntentSenderRequest(null, new Intent("fill"), 3, 1), IntentSenderRequest.CREATOR);
        assertNull(req.intentSender);  // Robolectric's IntentSender has no binder to parcel
        assertEquals("fill", req.fillInIntent.getAction());
        assertEquals(3, req.flagsMask);
        assertEquals(1, req.flagsValues);
        // A null fill-in Intent also comes back null.
        assertNull(roundTrip(new IntentSenderRequest(null, null, 0, 0), IntentSenderRequest.CREATOR).fillInIntent);
    }

    @Test
    public void launchDispatchesOnlyRegisteredKeys() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ResultRegistry reg = a.resultRegistry;
        ResultLauncher pick = a.intentLauncher;
        pick.launch(new String[]{"text/*"});
        // The started activity carries the code the registry gave the launcher's key, and that key
        // becomes pending.
        assertEquals((int) reg.requestCodes.get(pick.key), shadowOf(a).getNextStartedActivityForResult().requestCode);
        assertTrue(reg.pendingKeys.contains(pick.key));
        try {
            // A key the registry never registered cannot launch, and the exception names its
            // contract and input.
            new ResultLauncher(reg, "stray", pick.contract, 0).launch("in.txt");
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("contract " + pick.contract + " and input in.txt"));
        }
        try {
            a.pdfSaveLauncher.launch(42);  // CreateDocument's input must be a name
            fail();
        } catch (ClassCastException e) {
            // A launch that fails while building its Intent leaves the key not pending.
            assertFalse(reg.pendingKeys.contains(a.pdfSaveLauncher.key));
        }
    }

    @Test
    public void observerFollowsLifecycle() {
        // The array lets the owner lambda return the LifecycleRegistry, which is built from that
        // same owner.
        LifecycleRegistry[] life = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> life[0];
        life[0] = new LifecycleRegistry(owner);
        // A null activity is enough, since nothing here launches.
        ResultRegistry reg = new ResultRegistry(null);
        List<Object> got = new ArrayList<>();
        reg.register("k", owner, new StartActivityContract(0), got::add);
        Uri saved = Uri.parse("file:///saved");
        // Both a parsed and a raw result are stored for "k" before the first start.
        reg.pendingResults.put("k", "parsed");
        reg.pendingBundle.putParcelable("k", new ActivityResult(new Intent().setData(saved), Activity.RESULT_OK));
        life[0].handleLifecycleEvent(Event.ON_START);
        // The second ON_START adds nothing: the first one used up both stored results, the parsed
        // one before the raw one.
        life[0].handleLifecycleEvent(Event.ON_START);
        assertEquals(Arrays.asList("parsed", saved), got);

        life[0].handleLifecycleEvent(Event.ON_STOP);
        reg.pendingKeys.add("k");
        Uri later = Uri.parse("file:///later");
        // While the owner is stopped, the result is accepted but not delivered; got grows only on
        // the next start.
        assertTrue(reg.dispatchResult(reg.requestCodes.get("k"), Activity.RESULT_OK, new Intent().setData(later)));
        assertEquals(2, got.size());
        life[0].handleLifecycleEvent(Event.ON_START);
        assertEquals(Arrays.asList("parsed", saved, later), got);

        // With no launch outstanding, destroy also drops the key's request code.
        reg.pendingKeys.clear();
        life[0].handleLifecycleEvent(Event.ON_DESTROY);
        assertFalse(reg.requestCodes.containsKey("k"));
        // A start after destroy recreates no record for the key.
        life[0].handleLifecycleEvent(Event.ON_START);
        assertFalse(reg.records.containsKey("k"));
    }
}
