package app.plugin;

import io.flutter.plugin.common.MethodChannel;

import android.os.Bundle;

import handlers.ValueHandler;

// Success handler of the vault's Block Store read (kind 4): replies with the bytes stored under the key, or null.
public final class BlockStoreReadHandler implements ValueHandler {
    public final MethodChannel.Result result;
    public final String key;

    public BlockStoreReadHandler(int kind, MethodChannel.Result result, String key) {
        this.result = result;
        this.key = key;
    }

    @Override
    public void accept(Object value) {
        result.success(((Bundle) value).getByteArray(key));
    }
}
