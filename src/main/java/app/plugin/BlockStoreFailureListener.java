package app.plugin;

import com.google.android.gms.tasks.OnFailureListener;

import io.flutter.plugin.common.MethodChannel;

// Failure listener of the vault's Block Store calls (kind 1 status, 2 write, 3 delete, 4 read): replies with the error.
public final class BlockStoreFailureListener implements OnFailureListener {
    public final MethodChannel.Result result;

    public BlockStoreFailureListener(MethodChannel.Result result, int kind) {
        this.result = result;
    }

    @Override
    public void onFailure(Exception e) {
        result.error("ERROR", e.getMessage(), null);
    }
}
