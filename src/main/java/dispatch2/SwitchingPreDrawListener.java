/*
 * A pre-draw listener that calls one of three static handlers, chosen by kind, and returns that
 * handler's answer to the view tree.
 */
package dispatch2;

import android.view.ViewTreeObserver;

import com.inmobi.media.j3_2;
import com.yandex.div.internal.widget.AutoEllipsizeHelper;

import org.bidon.sdk.utils.visibilitytracker.VisibilityTracker;

public final class SwitchingPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    /**
     * Cast in onPreDraw to the type that matches kind (0, 1 or any other value). A target of the
     * wrong type throws ClassCastException on the first draw.
     */
    public final Object target;

    public SwitchingPreDrawListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        int kind = this.kind;
        Object target = this.target;
        // Under the platform contract, returning false cancels the current drawing pass.
        switch (kind) {
            case 0:
                return j3_2.a((j3_2) target);
            case 1:
                return AutoEllipsizeHelper.a((AutoEllipsizeHelper) target);
            default:
                return VisibilityTracker.a((VisibilityTracker) target);
        }
    }
}
