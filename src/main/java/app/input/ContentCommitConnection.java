/*
 * Wraps an input connection so content committed by an input method goes to the router's
 * receiveContent first. The wrapped connection's commitContent runs only when the router returns
 * false.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {

    public final ResultCallback listener;

    public ContentCommitConnection(InputConnection connection, CallbackRouter router) {
        // false keeps the wrapped connection fixed for this wrapper's lifetime.
        super(connection, false);
        listener = router;
    }

    @Override
    public final boolean commitContent(InputContentInfo info, int flags, Bundle extras) {
        InputContentCompat content = null;
        // Below API 25, or with null info, content stays null and is passed to the router as null.
        if (info != null && Build.VERSION.SDK_INT >= 25) {
            content = new InputContentCompat(new InputContentCompat.Api25Impl(info));
        }


        return ((CallbackRouter) listener).receiveContent(content, flags, extras) ? true : super.commitContent(info, flags, extras);
    }
}
