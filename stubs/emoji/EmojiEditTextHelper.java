// Stands in for EmojiCompat's EmojiEditTextHelper.
package emoji;

import android.widget.EditText;

public final class EmojiEditTextHelper {
    public EmojiEditTextHelper(EditText editText) {
    }
}
