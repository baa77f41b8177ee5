/*
 * MultiAdapter bundles several unrelated callback interfaces in one class, and the kind value
 * chosen at construction decides which behaviour readJson and both isValid overloads run. readJson
 * either delegates to CrashAnalyticsService.readEntry or parses a JSON object into a BinaryImage.
 * apply serialises an EventPayload to bytes with the shared encoder. The isValid methods forward a
 * single value or a list to one static validator per kind. invokeCallback and then do the same
 * thing for every kind.
 */
package app.codec;

import android.util.Base64;
import android.util.JsonReader;

import androidx.fragment.app.n_2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.ArrayVariable;
import com.yandex.div2.BoolVariable;
import com.yandex.div2.ColorVariable;
import com.yandex.div2.DictVariable;
import com.yandex.div2.DivAbsoluteEdgeInsets;
import com.yandex.div2.DivAbsoluteEdgeInsetsTemplate;
import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivAccessibilityTemplate;
import com.yandex.div2.DivAction;
import com.yandex.div2.DivActionArrayInsertValueTemplate;
import com.yandex.div2.DivActionArrayRemoveValueTemplate;
import com.yandex.div2.DivActionFocusElementTemplate;
import com.yandex.div2.DivActionSetVariableTemplate;
import com.yandex.div2.DivActionTemplate;
import com.yandex.div2.DivAnimation;
import com.yandex.div2.DivAnimationTemplate;
import com.yandex.div2.DivAppearanceSetTransition;
import com.yandex.div2.DivAspect;
import com.yandex.div2.DivBlur;
import com.yandex.div2.DivBorder;

import encoding.Encoders;

import event.EventPayload;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import content.ContentDatabase;

import report.BinaryImage;
import report.ReportEncoding;

import home.HomeFragment;

public final class MultiAdapter implements CrashAnalyticsService.ElementParser,
        ContentDatabase, SuccessContinuation, IInvocationCallbackInvoker,
        ValueValidator, ListValidator {
    // Selects which implementation each interface method runs.
    public final int kind;

    public MultiAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object readJson(JsonReader reader) throws IOException {
        // Kind 0 hands the reader to CrashAnalyticsService.readEntry; every other kind reads one
        // object itself and must leave the reader positioned after that object's end.
        switch (this.kind) {
            case 0:
                return CrashAnalyticsService.readEntry(reader);
            default:
                // Keys may arrive in any order, and a repeated key overwrites the earlier value;
                // unrecognised keys are skipped with skipValue so extra fields do not break the
                // parse.
                reader.beginObject();
                Long baseAddress = null;
                Long size = null;
                String name = null;
                String uuid = null;
                while (reader.hasNext()) {
                    String nextName = reader.nextName();
                    nextName.getClass();
                    switch (nextName) {
                        case "uuid":
                            // The uuid is optional and is kept as the text of its Base64-decoded
                            // bytes; flag 2 is Base64.NO_WRAP.
                            byte[] decode = Base64.decode(reader.nextString(), 2);
                            uuid = new String(decode, ReportEncoding.CHARSET);
                            break;
                        case "size":
                            size = reader.nextLong();
                            break;
                        case "name":
                            name = reader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "baseAddress":
                            baseAddress = reader.nextLong();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Absent required keys are collected into one space-prefixed list before failing;
                // for example, an object holding only name produces "Missing required properties:
                // baseAddress size".
                String missing = baseAddress == null ? " baseAddress" : "";
                if (size == null) {
                    missing = missing.concat(" size");
                }
                if (name == null) {
                    missing = n_2.g(missing, " name");
                }
                // uuid is not part of this check, so a BinaryImage can be built with a null uuid.
                if (missing.isEmpty()) {
                    return new BinaryImage(baseAddress.longValue(), size.longValue(), name, uuid);
                }
                throw new IllegalStateException("Missing required properties:".concat(missing));
        }
    }

    @Override
    public Object apply(Object obj) {
        // The cast throws ClassCastException if apply receives anything other than an
        // EventPayload.
        EventPayload payload = (EventPayload) obj;
        payload.getClass();
        HomeFragment encoder = Encoders.ENCODER;
        encoder.getClass();
        // The encoder writes into this in-memory buffer, and the method returns whatever the
        // buffer holds once encode returns or throws IOException.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            encoder.encode(payload, byteArrayOutputStream);
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public void invokeCallback(Invocation invocation) {
        // Forwards the invocation unchanged, whatever kind this adapter has.
        SharedInstances.a(invocation);
    }

    @Override
    public boolean isValid(Object obj) {
        // Each kind maps to one static validator, and the cast must match that validator's
        // argument type; kinds 9 to 12, 24 and 28 expect a Long, kind 27 a Double, and the other
        // cased kinds a String. A mismatched value throws ClassCastException instead of returning
        // false.
        switch (this.kind) {
            case 5:
                return ArrayVariable.a((String) obj);
            case 6:
                return BoolVariable.a((String) obj);
            case 7:
                return ColorVariable.a((String) obj);
            case 8:
                return DictVariable.b((String) obj);
            case 9:
                return DivAbsoluteEdgeInsets.f((Long) obj);
            case 10:
                return DivAbsoluteEdgeInsets.d((Long) obj);
            case 11:
                return DivAbsoluteEdgeInsetsTemplate.a((Long) obj);
            case 12:
                return DivAbsoluteEdgeInsetsTemplate.d((Long) obj);
            case 13:
                return DivAccessibility.a((String) obj);
            case 14:
                return DivAccessibility.f((String) obj);
            case 15:
                return DivAccessibilityTemplate.c((String) obj);
            case 16:
                return DivAction.a((String) obj);
            case 17:
                return DivAction.MenuItem.c((String) obj);
            case 18:
                return DivActionArrayInsertValueTemplate.b((String) obj);
            case 19:
                return DivActionArrayRemoveValueTemplate.a((String) obj);
            case 20:
                return DivActionFocusElementTemplate.b((String) obj);
            case 21:
                return DivActionSetVariableTemplate.a((String) obj);
            case 23:
                return DivActionTemplate.MenuItemTemplate.a((String) obj);
            case 24:
                return DivAnimation.e((Long) obj);
            case 27:
                return DivAspect.b((Double) obj);
            case 28:
                return DivBlur.b((Long) obj);
            default:
                return DivBorder.b((Long) obj);
        }
    }

    @Override
    public boolean isValid(List list) {
        // Only kinds 22 and 25 have list cases; any other kind, including the single-value kinds,
        // validates the list with DivAppearanceSetTransition.a.
        switch (this.kind) {
            case 22:
                return DivActionTemplate.c(list);
            case 25:
                return DivAnimationTemplate.a(list);
            default:
                return DivAppearanceSetTransition.a(list);
        }
    }

    @Override
    public Task then(Object obj) {
        // The cast rejects an argument of the wrong type with ClassCastException, but the value
        // itself is not used.
        com.google.firebase.remoteconfig.internal.a_2.a_3 result =
                (com.google.firebase.remoteconfig.internal.a_2.a_3) obj;
        // Always returns an already-completed task whose result is null.
        return Tasks.forResult(null);
    }
}
