/*
 * A Runnable that hands its g6_2 target and two strings to g6_2.b when kind is 0, and to g6_2.e
 * otherwise. The strings are passed in constructor order: argument first, then secondArgument.
 * kind comes last in the constructor.
 */
package dispatch2;

import com.inmobi.media.g6_2;

public final class SwitchingRunnable7 implements Runnable {
    public final String argument;
    public final int kind;
    public final String secondArgument;
    public final g6_2 target;

    public SwitchingRunnable7(g6_2 target, String argument, String secondArgument, int kind) {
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
                g6_2.b(target, argument, secondArgument);
                return;
            default:
                g6_2.e(target, argument, secondArgument);
                return;
        }
    }
}
