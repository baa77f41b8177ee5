/*
 * Dispatches validation for fixed-length mask templates, fixed sizes, focus, gallery and GIF image
 * values to static div2 checks, chosen by the integer kind set at construction. Both validator
 * interfaces share this one selector, so a parser can use the same instance for list or
 * single-value checks. The kind range overlaps neighbouring gallery-related checks but reaches
 * different delegates.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivFixedLengthInputMaskTemplate;
import com.yandex.div2.DivFixedSizeTemplate;
import com.yandex.div2.DivFocus;
import com.yandex.div2.DivFocusTemplate;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGalleryTemplate;
import com.yandex.div2.DivGifImage;
import com.yandex.div2.DivGifImageTemplate;

import java.util.List;

public final class DivGalleryGifValidator implements ValueValidator, ListValidator  {
    /**
     * Fixed selector; each overload names its own subset of kinds and defaults the rest.
     */
    public final int kind;

    public DivGalleryGifValidator(int kind) {
        this.kind = kind;
    }

    /**
     * Forwards the list untouched to the chosen check. Kind 6 is the only focus-template list
     * check; the others go to gallery or GIF image classes.
     */
    @Override
    public final boolean isValid(List list) {
        switch (kind) {
            case 6:
                return DivFocusTemplate.a(list);
            case 10:
                return DivGallery.l(list);
            case 13:
                return DivGallery.m(list);
            case 17:
                return DivGalleryTemplate.l(list);
            case 20:
                return DivGalleryTemplate.o(list);
            case 21:
                return DivGalleryTemplate.p(list);
            case 24:
                return DivGifImage.e(list);
            case 26:
                return DivGifImage.c(list);
            case 28:
                return DivGifImage.i(list);
            // Every unnamed kind lands here, including all value kinds such as 0, as well as 29
            // and above.
            default:
                return DivGifImageTemplate.t(list);
        }
    }

    /**
     * Casts obj to the type its check takes. Kinds 0 to 9 take String, and the gallery and GIF
     * kinds take Long, so passing the wrong boxed type throws ClassCastException.
     */
    @Override
    public final boolean isValid(Object obj) {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 both take String but check the outer mask template and its nested
                // PatternElementTemplate respectively.
                return DivFixedLengthInputMaskTemplate.c((String) obj);
            case 1:
                return DivFixedLengthInputMaskTemplate.PatternElementTemplate.d((String) obj);
            case 2:
                return DivFixedSizeTemplate.b((Long) obj);
            case 3:
                return DivFocus.NextFocusIds.g((String) obj);
            case 4:
                return DivFocus.NextFocusIds.e((String) obj);
            case 5:
                return DivFocus.NextFocusIds.i((String) obj);
            case 7:
                return DivFocusTemplate.NextFocusIdsTemplate.h((String) obj);
            case 8:
                return DivFocusTemplate.NextFocusIdsTemplate.d((String) obj);
            case 9:
                return DivFocusTemplate.NextFocusIdsTemplate.f((String) obj);
            case 11:
                return DivGallery.q((Long) obj);
            case 12:
                return DivGallery.v((Long) obj);
            case 14:
                return DivGallery.o((Long) obj);
            case 15:
                return DivGallery.g((Long) obj);
            case 16:
                return DivGalleryTemplate.j((Long) obj);
            case 18:
                return DivGalleryTemplate.s((Long) obj);
            case 19:
                return DivGalleryTemplate.f((Long) obj);
            case 22:
                return DivGalleryTemplate.h((Long) obj);
            case 23:
                return DivGalleryTemplate.g((Long) obj);
            case 25:
                return DivGifImage.a((Long) obj);
            // Reached by kind 26 and above and by list kinds; obj is cast to Long.
            default:
                return DivGifImage.k((Long) obj);
        }
    }
}
