/*
 * One dialog click listener class stands for two handlers. onClick forwards the stored JsResult,
 * the dialog and the pressed button to gb_2$h.b when kind is 0, and to gb_2$h.a otherwise.
 */
package dispatch2;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.gb_2$h;

public final class SwitchingClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JsResult target;

    public SwitchingClickListener(JsResult target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        JsResult jsResult = this.target;
        // Any kind other than 0, not only 1, takes the default branch.
        switch (kind) {
            case 0:
                gb_2$h.b(jsResult, dialogInterface, which);
                return;
            default:
                gb_2$h.a(jsResult, dialogInterface, which);
                return;
        }
    }
}
