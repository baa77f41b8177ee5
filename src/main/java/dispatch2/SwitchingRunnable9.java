/*
 * A single Runnable that stands for 30 deferred calls. kind selects a static method, and run casts
 * the stored target and argument to that method's parameter types before calling it. Cases 0 to 28
 * each have one handler, and any other kind runs the default. A target or argument of the wrong
 * type throws ClassCastException when run executes, not at construction, while a null passes every
 * cast unchanged.
 */
package dispatch2;

import android.app.ApplicationExitInfo;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.Pair;
import android.webkit.WebView;
import android.widget.ProgressBar;

import analytics.EventTracker;
import callback.Callback;
import concurrent.PendingResult;

import com.android.installreferrer.api.ReferrerDetails;
import com.inmobi.media.s0_2;
import com.my.target.da_2;
import com.my.target.i6_2;
import com.my.tracker.obfuscated.p_2;
import com.my.tracker.obfuscated.w_2;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.a0_2$a;
import com.vungle.ads.j0_2;
import com.vungle.ads.q_2;
import com.vungle.ads.t1_2;

import io.bidmachine.analytics.entity.Event;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;
import io.bidmachine.media3.exoplayer.source.h_2;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import io.bidmachine.media3.extractor.SeekMap;
import io.bidmachine.rendering.ad.view.AdView;

import java.util.List;

public final class SwitchingRunnable9 implements Runnable {
    /**
     * Declared as Object because its type differs per kind. In case 11, its type is the class that
     * owns the called method.
     */
    public final Object argument;
    public final int kind;
    public final Object target;

    /**
     * Unlike the other dispatch classes here, this constructor takes kind first, then target and
     * argument.
     */
    public SwitchingRunnable9(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Several handler types share short names such as e_2 and a_2, so those are written fully
        // qualified below.
        switch (kind) {
            case 0:
                s0_2.a((s0_2) target, (ApplicationExitInfo) argument);
                return;
            case 1:
                da_2.b((da_2) target, (String) argument);
                return;
            case 2:
                i6_2.b((i6_2) target, (ProgressBar) argument);
                return;
            case 3:
                com.my.tracker.obfuscated.b_2.d((com.my.tracker.obfuscated.b_2) target, (Intent) argument);
                return;
            case 4:
                p_2.n((p_2) target, (List) argument);
                return;
            case 5:
                com.my.tracker.obfuscated.p0_2.a((com.my.tracker.obfuscated.p0_2) target, (List) argument);
                return;
            case 6:
                w_2.a((w_2) target, (ReferrerDetails) argument);
                return;
            case 7:
                BiddingBaseManager.b((BiddingBaseManager) target, (String) argument);
                return;
            case 8:
                ShowOperationState.b((ShowOperationState) target, (String) argument);
                return;
            case 9:
                q_2.c((q_2) target, (t1_2) argument);
                return;
            // The method belongs to a0_2$a, but the target is cast to a0_2, so callers must pass
            // an a0_2.
            case 10:
                a0_2$a.e((com.vungle.ads.a0_2) target, (t1_2) argument);
                return;
            case 11:
                // Here the argument, not the target, has the class whose method runs; the target
                // is a j0_2.
                com.vungle.ads.internal.e_2.c((j0_2) target, (com.vungle.ads.internal.e_2) argument);
                return;
            case 12:
                com.vungle.ads.internal.network.e_2.a((com.vungle.ads.internal.network.e_2) target, (String) argument);
                return;
            case 13:
                com.vungle.ads.internal.platform.a_2.a((com.vungle.ads.internal.platform.a_2) target, (Callback) argument);
                return;
            case 14:
                com.vungle.ads.internal.ui.f_2.b((com.vungle.ads.internal.ui.f_2) target, (WebView) argument);
                return;
            case 15:
                EventTracker.track((EventTracker) target, (Event) argument);
                return;
            case 16:
                // This e_2 is a different class from the ones in cases 11 and 12.
                EventTracker.NetworkListener.onResult((EventTracker.NetworkListener) target, (io.bidmachine.analytics.tracker.network.e_2) argument);
                return;
            case 17:
                SimpleBasePlayer.I((SimpleBasePlayer) target, (PendingResult) argument);
                return;
            case 18:
                MediaSourceList.a_2.h((MediaSourceList.a_2) target, (Pair) argument);
                return;
            case 19:
                DefaultDrmSessionManager.d_2.b((DefaultDrmSessionManager.d_2) target, (Format) argument);
                return;
            case 20:
                DrmSessionEventListener.EventDispatcher.a((DrmSessionEventListener.EventDispatcher) target, (DrmSessionEventListener) argument);
                return;
            case 21:
                h_2.d((h_2) target, (SeekMap) argument);
                return;
            case 22:
                AdsMediaSource.b_2.a((AdsMediaSource.b_2) target, (MediaSource.MediaPeriodId) argument);
                return;
            case 23:
                // Cases 23 and 24 share one dispatcher type and differ only in the method called
                // and the argument type, a String versus DecoderCounters.
                VideoRendererEventListener.EventDispatcher.c((VideoRendererEventListener.EventDispatcher) target, (String) argument);
                return;
            case 24:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) target, (DecoderCounters) argument);
                return;
            case 25:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) target, (SurfaceTexture) argument);
                return;
            case 26:
                // Cases 26 and 27 both target an AdView and are told apart only by kind, since
                // their argument types differ.
                AdView.u((AdView) target, (io.bidmachine.rendering.internal.view.e_2) argument);
                return;
            case 27:
                AdView.t((AdView) target, (io.bidmachine.rendering.model.Error) argument);
                return;
            case 28:
                io.bidmachine.rendering.internal.adform.html.a_2.g((io.bidmachine.rendering.internal.adform.html.a_2) target, (String) argument);
                return;
            // Any kind outside 0 to 28, negative included, ends up here. An unknown kind then
            // throws ClassCastException, unless the target and argument happen to fit these types
            // or are null.
            default:
                io.bidmachine.rendering.internal.adform.video.a_2.c_2.a((io.bidmachine.rendering.internal.adform.video.a_2.c_2) target, (Uri) argument);
                return;
        }
    }
}
