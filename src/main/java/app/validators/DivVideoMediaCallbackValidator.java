/*
 * Bundles the div2 validator roles with several media and ad roles behind one class. isValid
 * chooses a video template, visibility, wrap-content or variable check by kind. execute fires an
 * ad-process event, and fromBundle restores media objects from an Android Bundle. accept, apply,
 * createProgressiveMediaExtractor and getDebugPreviewSurfaceView ignore kind entirely and behave
 * the same on every instance. Each kind-driven method has its own switch, so kinds outside a
 * method's named cases go to that method's default.
 */
package app.validators;

import android.os.Bundle;
import android.view.SurfaceView;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivVideoTemplate;
import com.yandex.div2.DivVisibilityAction;
import com.yandex.div2.DivVisibilityActionTemplate;
import com.yandex.div2.DivWrapContentSize;
import com.yandex.div2.IntegerVariable;
import com.yandex.div2.NumberVariable;
import com.yandex.div2.StrVariable;
import com.yandex.div2.UrlVariable;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.Function;
import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.DebugViewProvider;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.PlaybackParameters;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.common.TrackSelectionOverride;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.source.MediaParserExtractorAdapter;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor;

import java.util.List;

public final class DivVideoMediaCallbackValidator implements ValueValidator, ListValidator, Executable, Function,
        DebugViewProvider, Bundleable.Creator, Consumer, ProgressiveMediaExtractor.Factory {

    /**
     * Read by isValid, execute and fromBundle only; the other four interface methods do not
     * consult it.
     */
    public final int kind;
    public DivVideoMediaCallbackValidator(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 3 and 4 are named; every other kind, including value, execute and bundle kinds, uses
     * the default check.
     */
    @Override
    public final boolean isValid(List list) {
        switch (kind) {
            case 3:
                return DivVideoTemplate.h(list);
            case 4:
                return DivVideoTemplate.G(list);
            default:
                return DivVideoTemplate.r(list);
        }
    }

    /**
     * Casts obj to Double, String or Long for the selected check. A mismatched type throws
     * ClassCastException, and null passes the cast.
     */
    @Override
    public final boolean isValid(Object obj) {
        switch (kind) {
            case 0:
                return DivVideoTemplate.t((Double) obj);
            case 1:
                return DivVideoTemplate.a((String) obj);
            case 2:
                return DivVideoTemplate.m((Long) obj);
            case 6:
                return DivVideoTemplate.C((Long) obj);
            case 7:
                return DivVisibilityAction.c((String) obj);
            case 8:
                return DivVisibilityAction.d((Long) obj);
            case 9:
                return DivVisibilityActionTemplate.f((String) obj);
            case 10:
                return DivVisibilityActionTemplate.c((Long) obj);
            case 11:
                return DivWrapContentSize.ConstraintSize.b((Long) obj);
            case 12:
                return IntegerVariable.a((String) obj);
            case 13:
                return NumberVariable.b((String) obj);
            case 14:
                return StrVariable.b((String) obj);
            // Catches kind 15 and any kind not named above, with a String cast.
            default:
                return UrlVariable.a((String) obj);
        }
    }

    /**
     * Ignores kind and always restores DRM keys on the given dispatcher. An obj that is not an
     * EventDispatcher throws ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher)obj).drmKeysRestored();
    }

    /**
     * Ignores kind and returns the argument's string form as an Object. A null obj throws
     * NullPointerException.
     */
    @Override
    public Object apply(Object obj) {
        return obj.toString();
    }

    /**
     * A new adapter is built on every call, tied to the given playerId; kind plays no part.
     */
    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new MediaParserExtractorAdapter(playerId);
    }

    /**
     * Passes both int arguments, in the same order, to a static helper and returns its view,
     * regardless of kind.
     */
    @Override
    public SurfaceView getDebugPreviewSurfaceView(int i, int i2) {
        return io.bidmachine.media3.common.b_2.a(i, i2);
    }

    /**
     * Casts obj to AdProcessCallback. Kind 16 closes, kind 17 destroys, and every other kind
     * reports shown.
     */
    @Override
    public void execute(Object obj) {
        int i = kind;
        AdProcessCallback callback = ((AdProcessCallback)obj);
        switch (i) {
            case 16:
                callback.processClosed();
                return;
            case 17:
                callback.processDestroy();
                return;
            default:
                callback.processShown();
                return;
        }
    }

    /**
     * Kinds 21 to 26 each choose one factory. Any other kind, for example validator kind 0,
     * rebuilds a VideoSize from the bundle.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 21:
                return MediaItem.a(bundle);
            case 22:
                return MediaItem.LiveConfiguration.a(bundle);
            case 23:
                return MediaItem.SubtitleConfiguration.a(bundle);
            case 24:
                return PlaybackParameters.a(bundle);
            case 25:
                return Timeline.a(bundle);
            case 26:
                return TrackSelectionOverride.a(bundle);
            default:
                return VideoSize.a(bundle);
        }
    }
}
