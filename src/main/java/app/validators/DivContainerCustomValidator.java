/*
 * Picks one validation check by the integer kind fixed at construction and forwards the value or
 * list to a static check on a div2 model class, returning that check's boolean unchanged. The
 * class fills both the ValueValidator and the ListValidator role, so one instance can be handed to
 * a parser as either. Which check runs depends only on kind and on which isValid overload the
 * caller invokes. The only state is the final kind field, so an instance gives the same routing on
 * every call.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivChangeBoundsTransition;
import com.yandex.div2.DivChangeBoundsTransitionTemplate;
import com.yandex.div2.DivChangeSetTransitionTemplate;
import com.yandex.div2.DivContainer;
import com.yandex.div2.DivContainerTemplate;
import com.yandex.div2.DivCornersRadius;
import com.yandex.div2.DivCornersRadiusTemplate;
import com.yandex.div2.DivCurrencyInputMask;
import com.yandex.div2.DivCurrencyInputMaskTemplate;
import com.yandex.div2.DivCustom;
import com.yandex.div2.DivCustomTemplate;

import java.util.List;

public final class DivContainerCustomValidator implements ValueValidator, ListValidator  {
    /**
     * Branch selector for both overloads. The two switches name different kinds, for example 3 in
     * the list overload and 5 in the value overload. Any kind a switch does not name falls to that
     * switch's default.
     */
    public final int kind;

    /**
     * Any int is accepted without a range check. A kind outside the listed cases is not rejected
     * and only reaches the default branches.
     */
    public DivContainerCustomValidator(int kind) {
        this.kind = kind;
    }

    /**
     * Passes the list as it is, including an empty list, to the check chosen by kind. Elements are
     * not inspected here; the delegate's answer is the result.
     */
    @Override
    public final boolean isValid(List list) {
        switch (kind) {
            case 2:
                return DivChangeSetTransitionTemplate.b(list);
            case 3:
                return DivContainer.r(list);
            case 4:
                return DivContainer.a(list);
            case 8:
                return DivContainerTemplate.e(list);
            case 9:
                return DivContainerTemplate.w(list);
            case 10:
                return DivContainerTemplate.l(list);
            case 11:
                return DivContainerTemplate.g(list);
            case 12:
                return DivContainerTemplate.q(list);
            case 22:
                return DivCustom.n(list);
            case 27:
                return DivCustomTemplate.j(list);
            case 28:
                return DivCustomTemplate.s(list);
            // Also reached by every kind the list switch does not name. Value-check kinds such as
            // 0 land here, and so does 26, which neither switch names.
            default:
                return DivCustomTemplate.n(list);
        }
    }

    /**
     * Casts obj to the boxed type the chosen check takes: Long, Double or String. A mismatched
     * type throws ClassCastException before any check runs, while null passes the cast and is
     * forwarded as null.
     */
    @Override
    public final boolean isValid(Object obj) {
        switch (kind) {
            case 0:
                return DivChangeBoundsTransition.c((Long) obj);
            case 1:
                return DivChangeBoundsTransitionTemplate.b((Long) obj);
            case 5:
                return DivContainer.q((Double) obj);
            case 6:
                return DivContainer.b((Long) obj);
            case 7:
                return DivContainer.g((String) obj);
            case 13:
                return DivContainerTemplate.s((Double) obj);
            case 14:
                return DivContainerTemplate.i((Long) obj);
            case 15:
                return DivCornersRadius.a((Long) obj);
            case 16:
                return DivCornersRadius.d((Long) obj);
            case 17:
                return DivCornersRadiusTemplate.g((Long) obj);
            case 18:
                return DivCornersRadiusTemplate.h((Long) obj);
            case 19:
                return DivCurrencyInputMask.a((String) obj);
            case 20:
                return DivCurrencyInputMaskTemplate.d((String) obj);
            case 21:
                return DivCustom.g((Long) obj);
            case 23:
                return DivCustom.p((Long) obj);
            case 24:
                return DivCustom.l((String) obj);
            case 25:
                return DivCustomTemplate.b((String) obj);
            // Reached by every kind the value switch does not name, so list kinds like 2 also cast
            // obj to Long here.
            default:
                return DivCustomTemplate.l((Long) obj);
        }
    }
}
