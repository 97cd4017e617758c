package G0;

import F4.p;

import android.os.Bundle;

import handlers.ValueHandler;

// Success handler of the vault's Block Store read (kind 4): replies with the bytes stored under the key, or null.
public final class e_2 implements ValueHandler {
    public final p result;
    public final String key;

    public e_2(int kind, p result, String key) {
        this.result = result;
        this.key = key;
    }

    @Override
    public void accept(Object value) {
        result.c(((Bundle) value).getByteArray(key));
    }
}
