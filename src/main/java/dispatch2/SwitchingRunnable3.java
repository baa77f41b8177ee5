/*
 * A Runnable that calls m1_2.c on the stored target when kind is 0, and m1_2.f for any other kind.
 * Both target and kind are fixed at construction.
 */
package dispatch2;

import com.inmobi.media.m1_2;

public final class SwitchingRunnable3 implements Runnable {
    public final int kind;
    public final m1_2 target;

    public SwitchingRunnable3(m1_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        m1_2 target = this.target;
        switch (kind) {
            case 0:
                m1_2.c(target);
                return;
            default:
                m1_2.f(target);
                return;
        }
    }
}
