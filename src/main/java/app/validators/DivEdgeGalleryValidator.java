/*
 * Routes validation to static checks on div2 classes for edge insets, fade transitions,
 * fixed-length input masks, focus and gallery, choosing the check from the integer kind set at
 * construction. One instance implements both ValueValidator and ListValidator, and the overload
 * the parser calls decides which switch is consulted. Several kinds reach checks on nested types
 * such as PatternElement and NextFocusIds rather than their outer classes. Kind is final, so
 * routing never changes after construction.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivEdgeInsets;
import com.yandex.div2.DivEdgeInsetsTemplate;
import com.yandex.div2.DivExtensionTemplate;
import com.yandex.div2.DivFadeTransition;
import com.yandex.div2.DivFadeTransitionTemplate;
import com.yandex.div2.DivFixedCountTemplate;
import com.yandex.div2.DivFixedLengthInputMask;
import com.yandex.div2.DivFixedLengthInputMaskTemplate;
import com.yandex.div2.DivFixedSize;
import com.yandex.div2.DivFocus;
import com.yandex.div2.DivFocusTemplate;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGalleryTemplate;

import java.util.List;

public final class DivEdgeGalleryValidator implements ValueValidator, ListValidator  {
    /**
     * Selects one check per overload. The list switch names 12, 15, 19, 23 and 26, and the value
     * switch names most of the others from 0 to 27.
     */
    public final int kind;

    public DivEdgeGalleryValidator(int kind) {
        this.kind = kind;
    }

    /**
     * The whole list, empty or not, goes to one delegate. This method adds no element-level
     * checking of its own.
     */
    @Override
    public final boolean isValid(List list) {
        switch (kind) {
            case 12:
                return DivFixedLengthInputMaskTemplate.d(list);
            case 15:
                return DivFocus.b(list);
            case 19:
                return DivFocusTemplate.b(list);
            case 23:
                return DivGallery.w(list);
            case 26:
                return DivGallery.p(list);
            // Catches every kind not named above. Value kinds such as 0 or 27 therefore run this
            // gallery template check if the list overload is called with them.
            default:
                return DivGalleryTemplate.q(list);
        }
    }

    /**
     * The cast must match what the delegate takes. For example, kind 7 expects a Double, so a Long
     * there throws ClassCastException. A null obj passes any of these casts.
     */
    @Override
    public final boolean isValid(Object obj) {
        switch (kind) {
            case 0:
                return DivEdgeInsets.e((Long) obj);
            case 1:
                return DivEdgeInsets.l((Long) obj);
            case 2:
                return DivEdgeInsetsTemplate.g((Long) obj);
            case 3:
                return DivEdgeInsetsTemplate.k((Long) obj);
            case 4:
                return DivEdgeInsetsTemplate.c((Long) obj);
            case 5:
                return DivExtensionTemplate.a((String) obj);
            case 6:
                return DivFadeTransition.a((Long) obj);
            case 7:
                return DivFadeTransitionTemplate.b((Double) obj);
            case 8:
                return DivFadeTransitionTemplate.e((Long) obj);
            case 9:
                return DivFixedCountTemplate.b((Long) obj);
            case 10:
                return DivFixedLengthInputMask.d((String) obj);
            // Kind 11 reaches the nested PatternElement check, while kind 10 checks against the
            // outer mask class. The nested check and the outer check are separate choices.
            case 11:
                return DivFixedLengthInputMask.PatternElement.d((String) obj);
            case 13:
                return DivFixedLengthInputMaskTemplate.PatternElementTemplate.a((String) obj);
            case 14:
                return DivFixedSize.a((Long) obj);
            // Kinds 16 to 18 choose three different checks on the same nested NextFocusIds type,
            // and kinds 20 to 22 do the same on its template counterpart. Each kind maps to
            // exactly one of them.
            case 16:
                return DivFocus.NextFocusIds.h((String) obj);
            case 17:
                return DivFocus.NextFocusIds.f((String) obj);
            case 18:
                return DivFocus.NextFocusIds.c((String) obj);
            case 20:
                return DivFocusTemplate.NextFocusIdsTemplate.b((String) obj);
            case 21:
                return DivFocusTemplate.NextFocusIdsTemplate.c((String) obj);
            case 22:
                return DivFocusTemplate.NextFocusIdsTemplate.a((String) obj);
            case 24:
                return DivGallery.t((Long) obj);
            case 25:
                return DivGallery.u((Double) obj);
            case 27:
                return DivGallery.a((Long) obj);
            // Taken by kind 28 and above, by negative kinds and by list kinds such as 12. Each of
            // these casts obj to Long.
            default:
                return DivGallery.h((Long) obj);
        }
    }
}
