/*
 * A touch listener that forwards each view and event to gb_2$h.a when kind is 0, and to t7_2.a
 * otherwise, returning that call's answer.
 */
package dispatch2;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.gb_2$h;
import com.inmobi.media.t7_2;

public final class SwitchingTouchListener implements View.OnTouchListener {
    public final int kind;

    public SwitchingTouchListener(int kind) {
        this.kind = kind;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Under the platform contract, returning true tells the view system the touch was
        // consumed.
        switch (this.kind) {
            case 0:
                return gb_2$h.a(view, motionEvent);
            default:
                return t7_2.a(view, motionEvent);
        }
    }
}
