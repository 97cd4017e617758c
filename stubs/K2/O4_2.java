// Stands in for EmojiCompat's EmojiEditTextHelper.
package K2;

import android.widget.EditText;

public final class O4_2 {
    public O4_2(EditText editText) {
    }
}
