/*
 * A Runnable that hands its g6_2 target and two strings to g6_2.a when kind is 0, and to g6_2.d
 * otherwise. The strings are passed in constructor order: argument first, then secondArgument.
 * kind comes last in the constructor.
 */
package dispatch2;

import com.inmobi.media.g6_2;

public final class SwitchingRunnable8 implements Runnable {
    public final String argument;
    public final int kind;
    public final String secondArgument;
    public final g6_2 target;

    public SwitchingRunnable8(g6_2 target, String argument, String secondArgument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.secondArgument = secondArgument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        g6_2 target = this.target;
        String secondArgument = this.secondArgument;
        String argument = this.argument;
        switch (kind) {
            case 0:
                g6_2.a(target, argument, secondArgument);
                return;
            default:
                g6_2.d(target, argument, secondArgument);
                return;
        }
    }
}
