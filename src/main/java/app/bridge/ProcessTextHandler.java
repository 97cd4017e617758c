package app.bridge;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

// Handles the ProcessText channel's calls: the text actions on offer, and running one on a text.
public interface ProcessTextHandler {
    Map<String, String> queryTextActions();

    void processTextAction(String actionId, String text, boolean readOnly, MethodChannel.Result result);
}
