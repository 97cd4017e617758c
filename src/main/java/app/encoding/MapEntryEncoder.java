/*
 * Encodes a value into an encoder context, with behaviour chosen by the kind fixed at
 * construction. Kind 0 writes a map entry's key and value as two fields; any other kind rejects
 * the value.
 */
package app.encoding;

import encoders.EncoderContext;
import encoders.EncodingException;
import encoders.ValueEncoder;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ValueEncoder {
    /**
     * ENTRY_ENCODER uses kind 0 and writes entries. MISSING_ENCODER uses kind 1, so every call on
     * it throws.
     */
    public static final MapEntryEncoder ENTRY_ENCODER = new MapEntryEncoder(0);
    public static final MapEntryEncoder MISSING_ENCODER = new MapEntryEncoder(1);
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        int kind = this.kind;
        if (kind == 0) {
            Map.Entry entry = (Map.Entry) obj;
            EncoderContext context = (EncoderContext) obj2;
            context.add(MapFields.KEY, entry.getKey());
            context.add(MapFields.VALUE, entry.getValue());
            return;
        }
        // Reached for any kind but 0. For a String value the message ends in java.lang.String; for
        // a class with no canonical name it ends in null.
        EncoderContext unusedContext = (EncoderContext) obj2;
        throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(obj.getClass().getCanonicalName())));
    }
}
