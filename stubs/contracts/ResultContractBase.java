// Stand-in for the base of AndroidX's document contracts (OpenDocument, CreateDocument): the
// result is the chosen document's Uri, or null unless the code is RESULT_OK.
package contracts;

import android.app.Activity;
import android.content.Intent;

import support.ResultContract;

public abstract class ResultContractBase implements ResultContract {
    @Override
    public Object parseResult(Intent data, int resultCode) {
        return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }
}
