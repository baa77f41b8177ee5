/*
 * Combines the div2 validator roles with two media and ad roles, all driven by one kind fixed at
 * construction. isValid covers video templates, video sources, visibility actions, wrap-content
 * sizes and variable templates. execute forwards an ad-process event to a callback, and fromBundle
 * rebuilds media objects from an Android Bundle. Each of the four methods has its own switch, so a
 * kind meant for one role still lands in the default branch of the others. For example, kind 0
 * passed to execute calls processExpired.
 */
package app.validators;

import android.os.Bundle;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivVideoSource;
import com.yandex.div2.DivVideoSourceTemplate;
import com.yandex.div2.DivVideoTemplate;
import com.yandex.div2.DivVisibilityAction;
import com.yandex.div2.DivVisibilityActionTemplate;
import com.yandex.div2.DivWrapContentSizeTemplate;
import com.yandex.div2.IntegerVariableTemplate;
import com.yandex.div2.NumberVariableTemplate;
import com.yandex.div2.StrVariableTemplate;
import com.yandex.div2.UrlVariableTemplate;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.media3.common.AdPlaybackState;
import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.PercentageRating;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.StarRating;

import java.util.List;

public final class DivVideoBundleValidator implements ValueValidator, ListValidator, Executable, Bundleable.Creator {

    /**
     * Shared by all four dispatching methods; validator kinds run from 0 to 20, the execute kind
     * named is 21, and the bundle kinds named are 23 to 28.
     */
    public final int kind;
    public DivVideoBundleValidator(int kind) {
        this.kind = kind;
    }

    /**
     * Sends the list unchanged to one video template check chosen by kind.
     */
    @Override
    public final boolean isValid(List list) {
        switch (kind) {
            case 3:
                return DivVideoTemplate.v(list);
            case 5:
                return DivVideoTemplate.B(list);
            case 6:
                return DivVideoTemplate.D(list);
            case 7:
                return DivVideoTemplate.e(list);
            case 8:
                return DivVideoTemplate.s(list);
            case 9:
                return DivVideoTemplate.q(list);
            case 10:
                return DivVideoTemplate.A(list);
            // Also receives every non-list kind, including the execute and bundle kinds.
            default:
                return DivVideoTemplate.F(list);
        }
    }

    /**
     * Casts obj to Long or String as the chosen check requires. A mismatch throws
     * ClassCastException before the check runs.
     */
    @Override
    public final boolean isValid(Object obj) {
        switch (kind) {
            case 0:
                return DivVideoSource.Resolution.c((Long) obj);
            case 1:
                return DivVideoSourceTemplate.ResolutionTemplate.b((Long) obj);
            case 2:
                return DivVideoTemplate.I((String) obj);
            case 4:
                return DivVideoTemplate.o((String) obj);
            case 12:
                return DivVisibilityAction.e((Long) obj);
            case 13:
                return DivVisibilityAction.g((Long) obj);
            case 14:
                return DivVisibilityActionTemplate.g((Long) obj);
            case 15:
                return DivVisibilityActionTemplate.b((Long) obj);
            case 16:
                return DivWrapContentSizeTemplate.ConstraintSizeTemplate.b((Long) obj);
            case 17:
                return IntegerVariableTemplate.b((String) obj);
            case 18:
                return NumberVariableTemplate.b((String) obj);
            case 19:
                return StrVariableTemplate.a((String) obj);
            // Reached by kind 20 and by every kind not named above, always with a String cast.
            default:
                return UrlVariableTemplate.b((String) obj);
        }
    }

    /**
     * Casts obj to AdProcessCallback and fires exactly one event on it. A null obj fails with
     * NullPointerException on the call, and a different type fails with ClassCastException.
     */
    @Override
    public void execute(Object obj) {
        int i = kind;
        AdProcessCallback callback = ((AdProcessCallback)obj);
        switch (i) {
            case 21:
                callback.processFinished();
                return;
            // Every kind other than 21 fires processExpired, including all validator and bundle
            // kinds.
            default:
                callback.processExpired();
                return;
        }
    }

    /**
     * Builds a Bundleable from the bundle with the static factory chosen by kind. Kinds 23 to 28
     * name one factory each.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 23:
                return AdPlaybackState.AdGroup.a(bundle);
            case 24:
                return Format.a(bundle);
            case 25:
                return MediaItem.ClippingConfiguration.a(bundle);
            case 26:
                return MediaItem.LocalConfiguration.a(bundle);
            case 27:
                return PercentageRating.b(bundle);
            case 28:
                return Player.PositionInfo.a(bundle);
            // Any other kind, such as a validator kind, builds a StarRating from the bundle.
            default:
                return StarRating.b(bundle);
        }
    }
}
