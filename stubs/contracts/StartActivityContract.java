// Stand-in for AndroidX's ActivityResultContracts.OpenDocument (kind 0, the only kind used): the
// input is the array of MIME types to offer.
package contracts;

import android.content.Context;
import android.content.Intent;

public final class StartActivityContract extends ResultContractBase {
    public StartActivityContract(int kind) {
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input)
                .setType("*/*");
    }
}
