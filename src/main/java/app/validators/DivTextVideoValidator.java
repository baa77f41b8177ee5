/*
 * Chooses among static div2 checks for text templates, timers, tooltips, triggers, video, video
 * sources and visibility actions using the integer kind fixed at construction. The list overload
 * and the value overload each consult kind separately, and a kind the called overload does not
 * name falls to its default delegate. Nested template types such as EllipsisTemplate and
 * RangeTemplate are reached directly by their own kinds.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivTimer;
import com.yandex.div2.DivTooltip;
import com.yandex.div2.DivTooltipTemplate;
import com.yandex.div2.DivTrigger;
import com.yandex.div2.DivVideo;
import com.yandex.div2.DivVideoSource;
import com.yandex.div2.DivVideoSourceTemplate;
import com.yandex.div2.DivVideoTemplate;
import com.yandex.div2.DivVisibilityAction;

import java.util.List;

public final class DivTextVideoValidator implements ListValidator, ValueValidator {

    /**
     * Immutable selector read by both overloads; it is never changed after construction.
     */
    public final int kind;
    public DivTextVideoValidator(int kind) {
        this.kind = kind;
    }

    /**
     * The list is passed through whole to the chosen delegate, and its result is returned without
     * further checks.
     */
    @Override
    public final boolean isValid(List list) {
        switch (kind) {
            case 0:
                return DivTextTemplate.y(list);
            // Kinds 1 and 3 go to nested template checks, separate from kind 0, which checks the
            // outer text template.
            case 1:
                return DivTextTemplate.EllipsisTemplate.c(list);
            case 3:
                return DivTextTemplate.RangeTemplate.g(list);
            case 7:
                return DivTimer.h(list);
            case 11:
                return DivTrigger.a(list);
            case 15:
                return DivVideo.k(list);
            case 21:
                return DivVideoTemplate.g(list);
            case 25:
                return DivVideoTemplate.d(list);
            case 26:
                return DivVideoTemplate.x(list);
            // Catches kind 27, kind 29 and above, and every value-only kind.
            default:
                return DivVideoTemplate.b(list);
        }
    }
    /**
     * The value is cast to the type the chosen check takes; null survives the cast.
     */
    @Override
    public final boolean isValid(Object obj) {
        switch (kind) {
            case 2:
                return DivTextTemplate.EllipsisTemplate.a((String) obj);
            case 4:
                return DivTextTemplate.RangeTemplate.m((Long) obj);
            case 5:
                return DivTextTemplate.RangeTemplate.k((String) obj);
            case 6:
                return DivTextTemplate.RangeTemplate.h((Long) obj);
            case 8:
                return DivTimer.c((Long) obj);
            case 9:
                return DivTooltip.b((Long) obj);
            case 10:
                return DivTooltipTemplate.a((Long) obj);
            case 12:
                return DivVideo.s((String) obj);
            case 13:
                return DivVideo.v((String) obj);
            case 14:
                return DivVideo.a((Double) obj);
            case 16:
                return DivVideo.m((Long) obj);
            case 17:
                return DivVideo.w((String) obj);
            case 18:
                return DivVideoSource.Resolution.b((Long) obj);
            case 19:
                return DivVideoSourceTemplate.ResolutionTemplate.a((Long) obj);
            case 20:
                return DivVideoTemplate.J((String) obj);
            case 22:
                return DivVideoTemplate.H((String) obj);
            case 23:
                return DivVideoTemplate.i((String) obj);
            case 24:
                return DivVideoTemplate.z((Long) obj);
            case 28:
                return DivVideoTemplate.c((Long) obj);
            // Unnamed kinds land here with a String cast. For example, kind 7 is a list kind, so
            // here it casts obj to String and calls this visibility check, and a Long obj would
            // throw ClassCastException.
            default:
                return DivVisibilityAction.b((String) obj);
        }
    }
}
