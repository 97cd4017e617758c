/*
 * Runs the lock task on a mock NDEF tag through a shadowed Ndef and checks the reply recorded for
 * two tag types: an empty string for one and an error text for the other.
 */
package app.nfc;

import static org.junit.Assert.assertEquals;

import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;

import com.ixraro.ixraro_mobile.KeysChannelTest.Recorder;
import com.ixraro.ixraro_mobile.ShadowNdef;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNdef.class)
public class TagLockTest {
    static Object lock(int type) {
        Bundle extras = new Bundle();
        extras.putInt("ndeftype", type);
        // The bundle holding "ndeftype" is the only extras bundle the mock tag carries, so the
        // shadowed Ndef sees the type passed in.
        Ndef ndef = Ndef.get(Tag.createMockTag(new byte[]{1}, new int[]{6}, new Bundle[]{extras}, 0L));
        Recorder result = new Recorder();
        new TaskRunner(new NdefSession(), ndef, result, 5).invoke();
        return result;
    }

    @Test
    public void lockAnswersWhetherTheTagLocked() {
        // Type 2 locks and answers with an empty string; type 4 answers with the failure text.
        assertEquals(List.of(""), lock(2));
        assertEquals(List.of("500 Failed to lock NDEF tag"), lock(4));
    }
}
