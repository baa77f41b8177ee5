// Stand-in for Appodeal SDK (com.appodeal.ads:sdk, not served here): Appodeal, the static entry. initialize() starts loading each ad type of its
// mask (autocache): a load fills with a placeholder ad, or fails while adsdk.AdSdkStub.failLoads is set. A show of a
// loaded interstitial reports shown then closed; a rewarded video reports shown, finished (1 of the placement's
// name, "default" when none is given) and closed; after each a new ad of that type loads. A shown banner fills the
// banner view with a placeholder; native ads are handed out by getNativeAds.
package com.appodeal.ads;

import adsdk.AdSdkStub;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.utils.Log;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int REWARDED_VIDEO = 128;
    public static final int NATIVE = 512;

    private static final Set<Integer> loaded = new HashSet<>();
    private static final List<NativeAd> nativeAds = new ArrayList<>();
    private static int adTypes;
    private static boolean testing;
    private static Log.LogLevel logLevel = Log.LogLevel.none;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static NativeCallbacks nativeCallbacks;
    private static BannerCallbacks bannerCallbacks;
    private static FrameLayout bannerView;

    private Appodeal() {}

    /**
     * Stored only: nothing here reads testing or logLevel, while the real SDK serves test ads and
     * changes its logging.
     */
    public static void setTesting(boolean value) { testing = value; }

    public static void setLogLevel(Log.LogLevel level) { logLevel = level; }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) { interstitialCallbacks = callbacks; }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) { rewardedVideoCallbacks = callbacks; }

    public static void setNativeCallbacks(NativeCallbacks callbacks) { nativeCallbacks = callbacks; }

    public static void setBannerCallbacks(BannerCallbacks callbacks) { bannerCallbacks = callbacks; }

    /**
     * The app key is ignored, and any type that is loaded already starts a second load.
     */
    public static void initialize(Context context, String appKey, int adTypes, ApdInitializationCallback callback) {
        Appodeal.adTypes |= adTypes;
        if (callback != null) AdSdkStub.post(() -> callback.onInitializationFinished(null));
        for (int type : new int[] {INTERSTITIAL, BANNER, REWARDED_VIDEO, NATIVE}) {
            if ((adTypes & type) == type) load(type);
        }
    }

    private static void load(int type) {
        AdSdkStub.post(() -> {
            boolean fill = AdSdkStub.loadError("appodeal/" + type) == null;
            if (fill) {
                loaded.add(type);
                if (type == NATIVE) nativeAds.add(new NativeAd());
            }
            switch (type) {
                case INTERSTITIAL:
                    if (interstitialCallbacks == null) break;
                    if (fill) interstitialCallbacks.onInterstitialLoaded(false); else interstitialCallbacks.onInterstitialFailedToLoad();
                    break;
                case BANNER:
                    if (bannerCallbacks == null) break;
                    // The height is always 50 and the precache flag always false, whatever the
                    // banner.
                    if (fill) bannerCallbacks.onBannerLoaded(50, false); else bannerCallbacks.onBannerFailedToLoad();
                    break;
                case REWARDED_VIDEO:
                    if (rewardedVideoCallbacks == null) break;
                    if (fill) rewardedVideoCallbacks.onRewardedVideoLoaded(false); else rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
                    break;
                default:
                    if (nativeCallbacks == null) break;
                    if (fill) nativeCallbacks.onNativeLoaded(); else nativeCallbacks.onNativeFailedToLoad();
            }
        });
    }

    public static boolean isLoaded(int adType) { return loaded.contains(adType); }

    /**
     * The placement is ignored, so any placement can show a loaded ad; the real SDK also applies
     * the placement's own settings.
     */
    public static boolean canShow(int adType, String placement) { return isLoaded(adType); }

    public static View getBannerView(Activity activity) {
        if (bannerView == null || bannerView.getContext() != activity) bannerView = new FrameLayout(activity);
        return bannerView;
    }

    /**
     * Placement "default" here becomes the reward's currency name in onRewardedVideoFinished.
     */
    public static boolean show(Activity activity, int adType) { return show(activity, adType, "default"); }

    public static boolean show(Activity activity, int adType, String placement) {
        if (!isLoaded(adType)) return false;
        if (adType == BANNER) {
            getBannerView(activity);
            bannerView.removeAllViews();
            bannerView.addView(AdSdkStub.placeholder(activity), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            if (bannerCallbacks != null) AdSdkStub.post(bannerCallbacks::onBannerShown);
            return true;
        }
        if (adType != INTERSTITIAL && adType != REWARDED_VIDEO) return false;
        // Interstitial and rewarded ads are used up by a show, while a banner stays loaded and can
        // be shown again without reloading.
        loaded.remove(adType);
        AdSdkStub.post(() -> {
            if (adType == INTERSTITIAL) {
                if (interstitialCallbacks != null) interstitialCallbacks.onInterstitialShown();
            } else if (rewardedVideoCallbacks != null) {
                rewardedVideoCallbacks.onRewardedVideoShown();
                rewardedVideoCallbacks.onRewardedVideoFinished(1, placement);
            }
            AdSdkStub.post(() -> {
                if (adType == INTERSTITIAL) {
                    if (interstitialCallbacks != null) interstitialCallbacks.onInterstitialClosed();
                } else if (rewardedVideoCallbacks != null) {
                    rewardedVideoCallbacks.onRewardedVideoClosed(true);
                }
                load(adType);
            });
        });
        return true;
    }

    /** Hands out up to count loaded native ads; when none is left, a new one loads. */
    public static List<NativeAd> getNativeAds(int count) {
        List<NativeAd> out = new ArrayList<>();
        while (out.size() < count && !nativeAds.isEmpty()) out.add(nativeAds.remove(0));
        if (nativeAds.isEmpty() && loaded.remove(NATIVE)) load(NATIVE);
        return out;
    }

    /** Used by the NativeAdView stand-in: the shown event, once per ad. */
    public static void nativeShown(NativeAd ad) {
        if (ad.markShown() && nativeCallbacks != null) AdSdkStub.post(() -> nativeCallbacks.onNativeShown(ad));
    }
}
