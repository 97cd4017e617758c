// Stand-in for CameraX ExtendableBuilder: the builder's mutable config.
package cameracore;

import cameraconfig.MutableConfig;

public interface ConfigSource {
    MutableConfig getConfig();
}
