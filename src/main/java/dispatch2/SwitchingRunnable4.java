/*
 * A Runnable with no target that runs one of four static calls, chosen by kind. Kinds 0, 1 and 2
 * each have their own call, and every other value, negative included, runs i_2.b_2.b.
 */
package dispatch2;

import com.inmobi.media.fb_2;
import com.inmobi.media.o3_2;
import com.inmobi.unifiedId.InMobiUnifiedIdService;

import io.bidmachine.i_2;

public final class SwitchingRunnable4 implements Runnable {
    public final int kind;

    public SwitchingRunnable4(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                fb_2.e();
                return;
            case 1:
                o3_2.A();
                return;
            case 2:
                InMobiUnifiedIdService.a();
                return;
            default:
                i_2.b_2.b();
                return;
        }
    }
}
