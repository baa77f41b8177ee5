package ads

/**
 * Size of a native ad slot, read by ordinal from the NativeAdView attribute ad_size (ids small, medium);
 * SMALL takes the compact layouts.
 */
enum class AdSize2 {
    SMALL,
    MEDIUM
}
