// Stand-in for AndroidX's ActivityResultContract: turns the input into the Intent to launch and
// the returned code and data into the result.
package support;

import android.content.Context;
import android.content.Intent;

public interface ResultContract {
    Intent createIntent(Context context, Object input);

    Object parseResult(Intent data, int resultCode);
}
