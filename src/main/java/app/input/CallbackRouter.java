/*
 * Routes callbacks from many listener interfaces to one target object, with an int kind choosing
 * the handler where one interface serves several target types. Every callback casts target to the
 * type that its interface expects, without checking, and forwards the arguments, usually to a
 * static helper on that type. A wrong pairing of target, method and kind therefore throws
 * ClassCastException. Most methods only forward. apply, handle, receiveContent and then do their
 * own work: draining a cursor, wiring an analytics connector, rebuilding committed input content,
 * and reacting to finished tasks.
 */
package app.input;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.device.ads.DTBMRAIDCloseButtonListener;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.i.n_2;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.consent.ConsentManager;
import com.appodeal.consent.ConsentManagerError;
import com.appodeal.consent.OnConsentFormDismissedListener;
import com.appodeal.consent.OnConsentFormLoadFailureListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.ironsource.y2_2;
import com.my.target.a3_2;
import com.my.target.a7_2;
import com.my.target.instreamads.InstreamAudioAd;
import com.my.target.l_2;
import com.my.target.m_2;
import com.my.target.nativeads.NativeAppwallAd;
import com.my.target.pa;
import com.my.target.q6_2;
import com.my.target.q_2;
import com.my.target.ra_2;
import com.my.target.t5_2;
import com.my.target.v5_2;
import com.my.target.x6_2;
import com.my.target.z0_2;
import com.my.tracker.obfuscated.p_2;
import com.my.tracker.obfuscated.u_2;
import com.vungle.ads.t0_2;
import com.vungle.ads.v_2;

import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.decoder.DecoderOutputBuffer;
import io.bidmachine.media3.exoplayer.t_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import reports.Result;
import reports.AbstractTransformIterator;
import reports.ExecutorHolder;

import org.json.JSONArray;
import org.json.JSONException;

import store.LocalCache;

import abt.AbtException;
import abt.ExperimentReporter;
import analytics.AnalyticsProxy;
import analytics.ConnectorListener;
import breadcrumbs.BreadcrumbHandler;
import configcache.ConfigCache;
import configcache.ConfigContainer;
import connector.AnalyticsConnector;
import connector.ListenerHandle;
import content.ContentInfoCompat;
import deferred.Deferred;
import deferred.Provider;
import errors.ErrorType;
import events.BlockingEventLogger;
import events.BreadcrumbReceiver;
import events.OriginEventLogger;
import remoteconfig.RemoteConfig;
import transport.Encoding;

// Routes callbacks of many listener interfaces to a single target; kind selects the handler where one interface serves several targets.
public final class CallbackRouter implements ResultCallback,
        DTBMRAIDCloseButtonListener,
        ApsAsyncUtil.ApsReturnRunnable,
        com.applovin.exoplayer2.c.i_2.a_2,
        NativeAd.OnNativeAdLoadedListener,
        OnConsentFormDismissedListener,
        OnConsentFormLoadFailureListener,
        LocalCache.Listener,
        ListenerSet.Event,
        RequirementsWatcher.Listener,
        Deferred.DeferredHandler,
        Continuation,
        y2_2.d_2,
        l_2.b_2,
        x6_2.b_2,
        ra_2.a_2,
        z0_2.a_2,
        v5_2.b_2.a_2,
        p_2.c_2,
        com.vungle.ads.internal.d_2.b_2,
        io.bidmachine.media3.common.util.ListenerSet.Event,
        DecoderOutputBuffer.Owner {

    /**
     * Read only by invoke, onImpression, then and the three-way a(q_2, m_2). Any value that
     * matches no case there falls to that method's default branch.
     */
    public final int kind;
    /**
     * Receiver for every callback. Its runtime type must match the cast in whichever method is
     * called on this instance.
     */
    public final Object target;

    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        v5_2.g((v5_2) target);
    }

    /**
     * Walks the cursor from its current position to the end, reading column 0 as an id and column
     * 1 as a string, and records each row as a dropped event with reason MAX_RETRIES_REACHED. An
     * empty or already exhausted cursor records nothing. The return value is always null.
     */
    @Override
    public final Object apply(Object row) {
        LocalCache cache = (LocalCache) target;
        Cursor cursor = (Cursor) row;
        Encoding encoding = LocalCache.ENCODING;
        cache.getClass();

        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String value = cursor.getString(1);
            cache.recordDroppedEvent(id, ErrorType.Reason.MAX_RETRIES_REACHED, value);
        }

        return null;
    }

    /**
     * Takes the connector from the provider and registers one listener under "clx", falling back
     * to "crash" when the first registration returns null. If both return null, the proxy keeps
     * its previous breadcrumb source and event logger.
     */
    @Override
    public final void handle(Provider provider) {
        AnalyticsProxy proxy = (AnalyticsProxy) target;
        proxy.getClass();

        Log.isLoggable("FirebaseCrashlytics", 3);

        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        OriginEventLogger originLogger = new OriginEventLogger(connector);
        ConnectorListener listener = new ConnectorListener();
        ListenerHandle handle = connector.registerListener("clx", listener);
        if (handle == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            handle = connector.registerListener("crash", listener);
        }

        // Reached only after a registration succeeds. A new receiver gets every breadcrumb handler
        // already collected on the proxy, and a blocking logger wraps the origin logger.
        if (handle != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            BreadcrumbReceiver receiver = new BreadcrumbReceiver();
            BlockingEventLogger blockingLogger = new BlockingEventLogger(originLogger, TimeUnit.MILLISECONDS);
            // Copying the handler list and swapping the proxy's source and logger happen under the
            // proxy's lock. The listener gets the same receiver and logger in that block, so
            // listener and proxy never point at different instances.
            synchronized (proxy) {
                for (BreadcrumbHandler breadcrumbHandler : (ArrayList<BreadcrumbHandler>) proxy.breadcrumbHandlers) {
                    receiver.registerHandler(breadcrumbHandler);
                }

                listener.breadcrumbReceiver = receiver;
                listener.eventLogger = blockingLogger;
                proxy.breadcrumbSource = receiver;
                proxy.eventLogger = blockingLogger;
            }
        }

    }

    @Override
    public final void c() {
        t5_2.e_2 loader = (t5_2.e_2) target;
        loader.a();
    }

    /**
     * Rebuilds committed input content as a content-info payload and offers it to the view held in
     * target. It returns true only when nothing is left over. Flag bit 1 adds a permission request
     * and the attached InputContentInfo, but only from API 25.
     */
    public final boolean receiveContent(InputContentCompat content, int flags, Bundle extras) {
        View view = (View) target;
        // For example, flags 1 on API 30 requests permission and attaches the info. Flags 0 skip
        // both steps, and extras pass through unchanged, possibly null.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                content.impl.requestPermission();
            } catch (Exception e) {
                // A permission request that throws reports the content as not handled, so the
                // caller can fall back.
                return false;
            }

            InputContentInfo info = (InputContentInfo) content.impl.getInputContentInfo();
            // The info goes into a copy or a fresh bundle, so the caller's extras bundle is left
            // unmodified.
            if (extras == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(extras);
            }

            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }

        InputContentCompat.Compat impl = content.impl;
        // The clip holds exactly one item, built from the content URI, under the content's
        // description.
        ClipData clip = new ClipData(content.impl.getDescription(), new ClipData.Item(content.impl.getContentUri()));
        ContentInfoCompat.BuilderCompat builder;
        // API 31 and above use the platform-backed builder. Older levels fill the compat builder's
        // fields directly, with the same source value 2 in both cases.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentInfoCompat.BuilderCompat31Impl(clip, 2);
        } else {
            ContentInfoCompat.BuilderCompatImpl compatBuilder = new ContentInfoCompat.BuilderCompatImpl();
            compatBuilder.clip = clip;
            compatBuilder.source = 2;
            builder = compatBuilder;
        }

        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(extras);
        // The content counts as consumed when nothing is left over.
        return androidx.core.view.f_2.m(view, builder.build()) == null;
    }

    /**
     * Kind 8 sends an analytics event time, 25 tracks, 26 audio attributes and 27 device info. Any
     * other kind treats target as a t_2.c_2.
     */
    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 8:
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) target, (AnalyticsListener) listener);
                break;
            case 25:
                SimpleBasePlayer.D((Tracks) target, (Player.Listener) listener);
                break;
            case 26:
                t_2.m((AudioAttributes) target, (Player.Listener) listener);
                break;
            case 27:
                t_2.c_2.d((DeviceInfo) target, (Player.Listener) listener);
                break;
            default:
                t_2.c_2.h((t_2.c_2) target, (Player.Listener) listener);
        }
    }

    /**
     * A null error counts as a plain dismissal and passes the fixed a_3.a value. A non-null error
     * is wrapped in a new a_2.c_2 before reaching the regulator.
     */
    @Override
    public final void onConsentFormDismissed(ConsentManagerError error) {
        com.appodeal.ads.regulator.e_2 regulator = (com.appodeal.ads.regulator.e_2) target;
        if (error == null) {
            regulator.a(com.appodeal.ads.regulator.a_2.a_3.a);
        } else {
            regulator.a(new com.appodeal.ads.regulator.a_2.c_2(error));
        }

    }

    /**
     * target must be an OnConsentFormDismissedListener. It is handed with the error to
     * ConsentManager.a.
     */
    @Override
    public final void onConsentFormLoadFailure(ConsentManagerError error) {
        ConsentManager.a((OnConsentFormDismissedListener) target, error);
    }

    /**
     * Kind 23 treats target as v_2. Any other kind treats it as t0_2.
     */
    @Override
    public final void onImpression(View view) {
        switch (kind) {
            case 23:
                v_2.a((v_2) target, view);
                break;
            default:
                t0_2.d((t0_2) target, view);
                break;
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        com.appodeal.ads.adapters.admobmediation.native_ad.a_2.createLoadListener$lambda$0((UnifiedNativeCallback) target, ad);
    }

    @Override
    public final void onRequirementsStateChanged(RequirementsWatcher watcher, int requirements) {
        DownloadManager.b((DownloadManager) target, watcher, requirements);
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) target, (k_2) buffer);
    }

    @Override
    public final Object run() {
        return ApsAsyncUtil.e(target);
    }

    /**
     * Kind 11 handles a finished file result, 12 relays a task's outcome, and any other kind
     * activates fetched remote config.
     */
    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 11: {
                ((AbstractTransformIterator) target).getClass();

                // Returns true whenever the task succeeded, even if deleting the file fails, and
                // false for a failed task. A successful task with a null result throws
                // NullPointerException at result.getClass().
                boolean handled = false;
                if (task.isSuccessful()) {
                    Result result = (Result) task.getResult();
                    result.getClass();
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    File file = result.getFile();
                    if (file.delete()) {
                        file.getPath();
                        Log.isLoggable("FirebaseCrashlytics", 3);
                    } else {
                        file.getPath();
                    }

                    handled = true;
                } else {
                    task.getException();
                }

                return handled;
            }
            // The try-variants leave an already completed source untouched instead of throwing. A
            // failed task must carry an exception, or requireNonNull throws. The return value is
            // always null.
            case 12: {
                TaskCompletionSource source = (TaskCompletionSource) target;
                ExecutorService executor = ExecutorHolder.executor;
                if (task.isSuccessful()) {
                    source.trySetResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    Objects.requireNonNull(exception);
                    source.trySetException(exception);
                }

                return null;
            }
            default: {
                RemoteConfig config = (RemoteConfig) target;
                config.getClass();

                // Returns true on any successful task, even a null result, and false on failure,
                // which leaves the cache untouched.
                boolean activated = false;
                if (task.isSuccessful()) {
                    ConfigCache fetchedConfigs = config.fetchedConfigs;
                    synchronized (fetchedConfigs) {
                        // The cached task is replaced under the cache's lock with an already
                        // completed null-result task. The storage is cleared afterwards, outside
                        // that lock.
                        fetchedConfigs.cachedTask = Tasks.forResult(null);
                    }

                    fetchedConfigs.storage.clear();
                    // Experiments are reported only for a non-null result with a reporter present.
                    // A reporting error is swallowed, so activation still returns true.
                    if (task.getResult() != null) {
                        JSONArray experiments = ((ConfigContainer) task.getResult()).experiments;
                        ExperimentReporter reporter = config.experimentReporter;
                        if (reporter != null) {
                            try {
                                reporter.replaceAll(RemoteConfig.toExperimentList(experiments));
                            } catch (JSONException | AbtException e) {
                                // Failures while reporting experiments are ignored.
                            }
                        }
                    }

                    activated = true;
                }

                return activated;
            }
        }
    }

    @Override
    public final void useCustomButtonUpdated() {
        ApsInterstitialActivity.c((ApsInterstitialActivity) target);
    }

    /**
     * target must be the ironsource controller v_2. It is wrapped in an n_2 with the number 13 and
     * handed to the controller task.
     */
    @Override
    public final void a(com.ironsource.t5_2 controllerTask) {
        com.ironsource.sdk.controller.v_2 controller = (com.ironsource.sdk.controller.v_2) target;
        controller.getClass();
        controllerTask.a(new n_2(controller, 13));
    }

    @Override
    public final void releaseOutputBuffer(DecoderOutputBuffer buffer) {
        ((io.bidmachine.media3.extractor.text.cea.a_2) target)
                .releaseOutputBuffer((io.bidmachine.media3.extractor.text.cea.a_2.c_2) buffer);
    }

    /**
     * Kind 16 pairs an InstreamAudioAd with an a3_2 response, and 17 pairs a native ad with a
     * q6_2. Any other kind pairs a NativeAppwallAd with an a7_2, so the response's runtime type
     * must match the kind.
     */
    @Override
    public final void a(q_2 response, m_2 result) {
        switch (kind) {
            case 16:
                InstreamAudioAd.a((InstreamAudioAd) target, (a3_2) response, result);
                break;
            case 17:
                com.my.target.nativeads.NativeAd.a((com.my.target.nativeads.NativeAd) target, (q6_2) response, result);
                break;
            default:
                NativeAppwallAd.a((NativeAppwallAd) target, (a7_2) response, result);
        }

    }

    @Override
    public final void a(List list) {
        ((u_2) target).b(list);
    }

    @Override
    public final void a(boolean flag) {
        ((pa) target).a(flag);
    }
}
