// Stands in for Firebase encoders' ObjectEncoderContext: receives an object's fields one by one.
package encoders;

import descriptors.DescriptorFactory;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(DescriptorFactory field, Object value) throws IOException;
}
