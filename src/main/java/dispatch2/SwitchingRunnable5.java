/*
 * A Runnable that calls g6_2.b on the stored target when kind is 0, and g6_2.c for any other kind.
 * Both target and kind are fixed at construction.
 */
package dispatch2;

import com.inmobi.media.g6_2;

public final class SwitchingRunnable5 implements Runnable {
    public final int kind;
    public final g6_2 target;

    public SwitchingRunnable5(g6_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        g6_2 target = this.target;
        switch (kind) {
            case 0:
                g6_2.b(target);
                return;
            default:
                g6_2.c(target);
                return;
        }
    }
}
