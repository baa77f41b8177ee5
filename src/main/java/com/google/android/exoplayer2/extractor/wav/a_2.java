/*
 * Implements many unrelated callback interfaces in one class, each callback forwarding to a
 * platform or library routine. The int tag given to the constructor matters only in read,
 * fromBundle and isValid, where it picks the branch; the other callbacks behave the same for every
 * instance. The most involved logic is read's default branch, which parses a JSON object into a
 * ThreadRecord and names any missing key.
 */
package com.google.android.exoplayer2.extractor.wav;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.ViewGroup;

import androidx.fragment.app.n_2;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseCommonRegistrar;
import com.inmobi.media.v0_2;
import com.monetization.ads.exo.drm.g_2;
import com.monetization.ads.exo.drm.w_2;
import com.yandex.div.core.DivPreloader;
import com.yandex.div.histogram.util.Cancelable;
import com.yandex.div.internal.AssertionErrorHandler;
import com.yandex.div.internal.parser.JsonParserKt;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;
import com.yandex.div.internal.widget.tabs.MaxCardHeightCalculator;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;
import com.yandex.div2.ArrayVariable;
import com.yandex.div2.BoolVariable;
import com.yandex.div2.ColorVariable;
import com.yandex.div2.DictVariable;
import com.yandex.div2.DivAbsoluteEdgeInsets;
import com.yandex.div2.DivAbsoluteEdgeInsetsTemplate;
import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivAccessibilityTemplate;
import com.yandex.div2.DivAction;
import com.yandex.mobile.ads.impl.cn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import crash.CrashAnalytics;

import report.QueryStatement;
import report.ThreadRecord;

import codec.CrashAnalyticsService;

import action.ReportThrowableAction;

public final class a_2 implements ExtractorsFactory, Bundleable.Creator, ChunkExtractor.Factory, CrashAnalytics.Breadcrumb, breadcrumb.Breadcrumb.Listener, CrashAnalyticsService.Breadcrumb, OnSuccessListener, cn, g_2.b_2, DivPreloader.Callback, HeightCalculatorFactory, Cancelable, AssertionErrorHandler, ValueValidator {
    // selects which behaviour each implemented callback forwards to
    public final int b;

    /**
     * Tags used below are 7 in read, 1 and 3 in fromBundle, and 16 to 28 in isValid. Any other
     * value reaches each method's default branch.
     */
    public a_2(int i) {
        this.b = i;
    }

    /**
     * Tag 7 hands the whole object to CrashAnalyticsService.parse. Every other tag parses a thread
     * record inline, so the reader must be positioned at the start of an object.
     */
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        switch (this.b) {
            case 7:
                return CrashAnalyticsService.parse(jsonReader);
            default:
                ReportThrowableAction reportThrowableAction = CrashAnalyticsService.action;
                jsonReader.beginObject();
                String str = null;
                Integer num = null;
                QueryStatement queryStatement = null;
                // Keys may come in any order, and a repeated key overwrites the earlier value, so
                // the last occurrence wins.
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    char c = 65535;
                    // The hash only picks a candidate and equals confirms it. Any unmatched name
                    // keeps the starting value, which no case below handles, so it is skipped.
                    switch (nextName.hashCode()) {
                        case 3373707:
                            if (nextName.equals("name")) {
                                c = 0;
                                break;
                            }
                            break;
                        case -1266514778:
                            if (nextName.equals("frames")) {
                                c = 1;
                                break;
                            }
                            break;
                        case 2125650548:
                            if (nextName.equals("importance")) {
                                c = 2;
                                break;
                            }
                            break;
                    }
                    switch (c) {
                        case 0:
                            // A null name is rejected at once rather than left for the
                            // missing-property check.
                            str = jsonReader.nextString();
                            if (str != null) {
                                break;
                            } else {
                                throw new NullPointerException("Null name");
                            }
                        case 1:
                            // Frames must be a JSON array, and each element is parsed by
                            // parseFrame. An empty array still yields a QueryStatement, so the key
                            // counts as present.
                            ArrayList arrayList = new ArrayList();
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                arrayList.add(CrashAnalyticsService.parseFrame(jsonReader));
                            }
                            jsonReader.endArray();
                            queryStatement = new QueryStatement(arrayList);
                            break;
                        case 2:
                            // nextInt fails on a non-numeric value or one outside int range.
                            num = Integer.valueOf(jsonReader.nextInt());
                            break;
                        default:
                            // Skipping consumes any nested value too, keeping the reader aligned
                            // on the next name.
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Collects the absent keys, each with a leading space. For example, if name and
                // importance are absent the message reads "Missing required properties: name
                // importance".
                String missing = "";
                if (str == null) {
                    missing = " name";
                }
                if (num == null) {
                    missing = missing.concat(" importance");
                }
                if (queryStatement == null) {
                    missing = n_2.g(missing, " frames");
                }
                // An empty list means all three keys were set, so unboxing num cannot fail.
                if (missing.isEmpty()) {
                    return new ThreadRecord(str, num.intValue(), queryStatement);
                }
                throw new IllegalStateException("Missing required properties:".concat(missing));
        }
    }

    /**
     * Casts the argument to the drm a_2 type and calls its a method; any other type throws
     * ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((com.monetization.ads.exo.drm.f_2.a_2) obj).a();
    }

    /**
     * Breadcrumb events have no effect here.
     */
    @Override
    public final void onEvent(breadcrumb.BreadcrumbEvent event) {
    }

    /**
     * Returns whatever WavExtractor's static helper produces, whatever the tag.
     */
    @Override
    public final Extractor[] createExtractors() {
        return WavExtractor.a();
    }

    /**
     * Passes every argument unchanged to BundledChunkExtractor's static factory.
     */
    @Override
    public final ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean enableEventMessageTrack, List list, TrackOutput trackOutput, PlayerId playerId) {
        return BundledChunkExtractor.a(i, format, enableEventMessageTrack, list, trackOutput, playerId);
    }

    /**
     * Looks up which package installed this app. When none is recorded the result is an empty
     * string; otherwise the name goes through FirebaseCommonRegistrar.a.
     */
    @Override
    public final String getValue(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    /**
     * Forwards the preload result flag to DivPreloader's static handler.
     */
    @Override
    public final void finish(boolean success) {
        DivPreloader.a(success);
    }

    /**
     * Tag 1 restores an AdPlaybackState, 3 a CueGroup, and any other tag a VideoSize, so the tag
     * must match the bundle's content.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.b) {
            case 1:
                return AdPlaybackState.a(bundle);
            case 3:
                return CueGroup.a(bundle);
            default:
                return VideoSize.a(bundle);
        }
    }

    /**
     * Each call builds a fresh MaxCardHeightCalculator from the given view group and callbacks;
     * nothing is cached.
     */
    @Override
    public final ViewPagerFixedSizeLayout.HeightCalculator getCardHeightCalculator(ViewGroup viewGroup, HeightCalculatorFactory.MeasureTabHeightFn measureTabHeightFn, HeightCalculatorFactory.GetTabCountFn getTabCountFn) {
        return new MaxCardHeightCalculator(viewGroup, measureTabHeightFn, getTabCountFn);
    }

    /**
     * The tag picks both the validator and the cast. Tag 16 accepts any object, 21 to 24 expect
     * Long, and the rest expect String, so a value of another type throws ClassCastException. Tags
     * outside 16 to 28 all reach DivAction.MenuItem.
     */
    @Override
    public final boolean isValid(Object obj) {
        switch (this.b) {
            case 16:
                return JsonParserKt.a(obj);
            case 17:
                return ArrayVariable.b((String) obj);
            case 18:
                return BoolVariable.b((String) obj);
            case 19:
                return ColorVariable.b((String) obj);
            case 20:
                return DictVariable.a((String) obj);
            case 21:
                return DivAbsoluteEdgeInsets.h((Long) obj);
            case 22:
                return DivAbsoluteEdgeInsets.c((Long) obj);
            case 23:
                return DivAbsoluteEdgeInsetsTemplate.e((Long) obj);
            case 24:
                return DivAbsoluteEdgeInsetsTemplate.c((Long) obj);
            case 25:
                return DivAccessibility.b((String) obj);
            case 26:
                return DivAccessibility.e((String) obj);
            case 27:
                return DivAccessibilityTemplate.d((String) obj);
            case 28:
                return DivAction.b((String) obj);
            default:
                return DivAction.MenuItem.b((String) obj);
        }
    }

    /**
     * Casts the task result to AppSetIdInfo before handing it to v0_2.a.
     */
    @Override
    public final void onSuccess(Object obj) {
        v0_2.a((AppSetIdInfo) obj);
    }

    /**
     * Forwards to the drm w_2 static a method, whatever the tag.
     */
    @Override
    public final void release() {
        w_2.a();
    }

    /**
     * Hands this factory, the uri and the map to the extractor package's static b_2.a helper.
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
    }
}
