// Stand-in for an NFC tag's answer to Ndef.makeReadOnly: Robolectric connects a tag technology
// (ShadowBasicTagTechnology) but does no tag I/O. A connected tag locks as the NFC service would:
// NFC Forum type 1 and 2 tags can be made read-only, other types refuse.
package com.ixraro.ixraro_mobile;

import android.nfc.tech.Ndef;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBasicTagTechnology;

@Implements(Ndef.class)
public class ShadowNdef extends ShadowBasicTagTechnology {
    @RealObject
    Ndef ndef;

    @Implementation
    protected boolean makeReadOnly() {
        if (!isConnected()) throw new IllegalStateException("Call connect() first!");
        return Ndef.NFC_FORUM_TYPE_1.equals(ndef.getType()) || Ndef.NFC_FORUM_TYPE_2.equals(ndef.getType());
    }
}
