package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/** Stand-in for databinding-adapters' TextViewBindingAdapter: sets the text only when it changed. */
public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (TextUtils.equals(text, old) || (text == null && old.length() == 0)) return;
        view.setText(text);
    }
}
