/*
 * Starts the Pangle SDK and passes its single result to every callback that asked while it ran.
 * a(...) rejects an empty app ID at once with error 101. If a start is already running, it queues
 * the callback in c. After an earlier success, it answers right away through b(). Otherwise it
 * sets a, queues the callback and calls PAGSdk.init with this object as listener. The SDK then
 * calls success() or fail(), which clear the running flag, notify every queued callback and empty
 * the queue.
 */
package com.google.ads.mediation.pangle;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.google.android.gms.ads.AdError;

import pangleutil.AdErrors;
import pangleutil.AdapterHelper;
import pangleutil.MediationConstants;
import pangleutil.SdkGate;

import java.util.ArrayList;

/** Initializes the Pangle SDK once and reports the result to every waiting callback. */
public final class a_2 implements PAGSdk.PAGInitCallback {

  public static a_2 f;

  // Whether an initialization is in progress.
  public boolean a = false;
  // Whether the SDK finished initializing successfully.
  public boolean b = false;
  /**
   * Callbacks waiting on the running init; the list is emptied after each success or failure, so
   * each callback is told only once.
   */
  public final ArrayList<a_3> c = new ArrayList<>();

  public final SdkGate d = new SdkGate();
  public final AdapterHelper e = new AdapterHelper();

  public final void a(@NonNull Context context, @NonNull String appId, @NonNull a_3 callback) {
    if (TextUtils.isEmpty(appId)) {
      AdError error = AdErrors.create(101, "Failed to initialize Pangle SDK. Missing or invalid App ID.");
      error.toString();
      callback.a(error);
      return;
    }
    // A second request during a running init joins the queue instead of calling PAGSdk.init again.
    if (a) {
      c.add(callback);
      return;
    }
    if (b) {
      callback.b();
      return;
    }
    a = true;
    c.add(callback);

    e.getClass();
    PAGConfig pangleConfig =
        new PAGConfig.Builder()
            .appId(appId)
            .setChildDirected(MediationConstants.childDirected)
            .setGDPRConsent(PangleMediationAdapter.getGDPRConsent())
            .setDoNotSell(PangleMediationAdapter.getDoNotSell())
            .setUserData("[{\"name\":\"mediation\",\"value\":\"google\"},{\"name\":\"adapter_version\",\"value\":\"5.5.0.9.0\"}]")
            .build();
    d.getClass();
    PAGSdk.init(context, pangleConfig, this);
  }

  @Override
  public final void fail(int code, @NonNull String message) {
    // Leaving b false means the next call to a(...) starts a fresh init rather than reporting
    // success.
    a = false;
    b = false;
    AdError error = AdErrors.fromSdk(code, message);
    for (a_3 callback : c) {
      callback.a(error);
    }
    c.clear();
  }

  @Override
  public final void success() {
    a = false;
    b = true;
    for (a_3 callback : c) {
      callback.b();
    }
    c.clear();
  }

  public interface a_3 {

    void b();

    void a(@NonNull AdError error);
  }
}
