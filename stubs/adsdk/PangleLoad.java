// Support for the Pangle stand-ins: a load delivers the ad later; it fails before PAGSdk.init, and while
// AdSdkStub.failLoads is set with the no-fill error (code 20001, as Pangle reports no fill).
package adsdk;

public final class PangleLoad {
    public interface Sink<T> {
        void onAdLoaded(T ad);

        void onError(int code, String message);
    }

    private PangleLoad() {}

    public static <T> void deliver(String slotId, T ad, Sink<T> sink) {
        AdSdkStub.post(() -> {
            if (com.bytedance.sdk.openadsdk.api.init.PAGSdk.context() == null) {
                sink.onError(-1, "PAGSdk is not initialized");
                return;
            }
            String error = AdSdkStub.loadError(slotId);
            if (error != null) sink.onError(20001, error);
            else sink.onAdLoaded(ad);
        });
    }
}
