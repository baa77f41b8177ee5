/*
 * A Runnable that calls d6_2.e on the stored target when kind is 0, and d6_2.d for any other kind.
 * Both target and kind are fixed at construction.
 */
package dispatch2;

import com.inmobi.media.d6_2;

public final class SwitchingRunnable2 implements Runnable {
    public final int kind;
    public final d6_2 target;

    public SwitchingRunnable2(d6_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        d6_2 target = this.target;
        switch (kind) {
            case 0:
                d6_2.e(target);
                return;
            default:
                d6_2.d(target);
                return;
        }
    }
}
