/*
 * Routes validation for tooltips, video, video sources, visibility actions, wrap-content sizes and
 * variable templates to static div2 checks, chosen by the kind fixed at construction. The list
 * overload and the value overload consult kind separately, each with its own default. The class
 * also implements Executable, but execute ignores kind and fires the same ad-process event on
 * every instance.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivTooltip;
import com.yandex.div2.DivTooltipTemplate;
import com.yandex.div2.DivVideo;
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

import java.util.List;

public final class DivVideoVisibilityValidator implements ValueValidator, ListValidator, Executable {

    /**
     * Immutable selector read by both isValid overloads; execute does not use it.
     */
    public final int kind;
    public DivVideoVisibilityValidator(int kind) {
        this.kind = kind;
    }

    /**
     * Hands the list to the check chosen by kind, with no element checks of its own.
     */
    @Override
    public final boolean isValid(List list) {
        switch (kind) {
            case 2:
                return DivVideo.y(list);
            case 3:
                return DivVideo.o(list);
            case 5:
                return DivVideo.d(list);
            case 6:
                return DivVideo.i(list);
            case 7:
                return DivVideo.f(list);
            case 11:
                return DivVideoTemplate.j(list);
            case 12:
                return DivVideoTemplate.k(list);
            case 13:
                return DivVideoTemplate.E(list);
            case 14:
                return DivVideoTemplate.n(list);
            case 15:
                return DivVideoTemplate.w(list);
            case 16:
                return DivVideoTemplate.K(list);
            case 17:
                return DivVideoTemplate.L(list);
            case 18:
                return DivVideoTemplate.f(list);
            // Catches kind 19 and up and all value-only kinds, such as 0 or 10.
            default:
                return DivVideoTemplate.p(list);
        }
    }

    /**
     * Each case casts obj to the type its check takes. A wrong boxed type throws
     * ClassCastException before the check runs.
     */
    @Override
    public final boolean isValid(Object obj) {
        switch (kind) {
            case 0:
                return DivTooltip.d((String) obj);
            case 1:
                return DivTooltipTemplate.b((String) obj);
            case 4:
                return DivVideo.x((Long) obj);
            case 8:
                return DivVideoSource.Resolution.d((Long) obj);
            case 9:
                return DivVideoSourceTemplate.ResolutionTemplate.d((Long) obj);
            case 10:
                // Kind 10 is the only case here that expects a Double.
                return DivVideoTemplate.y((Double) obj);
            case 20:
                return DivVisibilityAction.h((Long) obj);
            case 21:
                return DivVisibilityAction.a((Long) obj);
            case 22:
                return DivVisibilityActionTemplate.d((Long) obj);
            case 23:
                return DivVisibilityActionTemplate.h((Long) obj);
            case 24:
                return DivWrapContentSizeTemplate.ConstraintSizeTemplate.a((Long) obj);
            case 25:
                return IntegerVariableTemplate.a((String) obj);
            case 26:
                return NumberVariableTemplate.a((String) obj);
            case 27:
                return StrVariableTemplate.b((String) obj);
            // Reached by kind 28 and above and by list kinds, all with a String cast.
            default:
                return UrlVariableTemplate.a((String) obj);
        }
    }

    /**
     * Casts obj to AdProcessCallback and calls processFillAd whatever kind is set. A null obj
     * throws NullPointerException.
     */
    @Override
    public void execute(Object obj) {
        ((AdProcessCallback)obj).processFillAd();
    }
}
