/*
 * A Runnable that passes its stored g6_2 target and string to g6_2.a when kind is 0, and to g6_2.c
 * otherwise. The string is not checked, so null is passed through as given.
 */
package dispatch2;

import com.inmobi.media.g6_2;

public final class SwitchingRunnable6 implements Runnable {
    public final String argument;
    public final int kind;
    public final g6_2 target;

    public SwitchingRunnable6(g6_2 target, String argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        String argument = this.argument;
        g6_2 target = this.target;
        switch (kind) {
            case 0:
                g6_2.a(target, argument);
                return;
            default:
                g6_2.c(target, argument);
                return;
        }
    }
}
