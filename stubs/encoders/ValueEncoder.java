// Stands in for Firebase encoders' Encoder: writes one value into an encoder context.
package encoders;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
