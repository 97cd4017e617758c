// Stand-in for AndroidX's ActivityResultContracts.CreateDocument: the input is the suggested name.
package contracts;

import android.content.Context;
import android.content.Intent;

public final class CreateDocumentContract extends ResultContractBase {
    public final String mimeType;

    public CreateDocumentContract(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return new Intent(Intent.ACTION_CREATE_DOCUMENT)
                .setType(mimeType)
                .putExtra(Intent.EXTRA_TITLE, (String) input);
    }
}
