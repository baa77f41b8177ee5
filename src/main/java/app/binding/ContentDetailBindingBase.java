/*
 * Keeps the detail screen's views as final fields, from the download view and install button to
 * the native-ad card and the size, version and description texts, plus the ContentDetailViewModel
 * they show. A subclass passes the views in through the constructor and implements setViewModel.
 * getViewModel reads back mViewModel, which only subclasses can write.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.content.detail.ContentDetailViewModel;
import mini.moon.ads.NativeAdView;
import mini.tools.minecrafttextures.presentation.widget.DownloadView;

/** Binding of content_detail_fragment: its views and the ContentDetailViewModel (two observed LiveData). */
public abstract class ContentDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final MaterialCardView cvNativeAd;

    @NonNull
    public final DownloadView downloadView;

    @NonNull
    public final AppCompatImageView ivDownloaded;

    @NonNull
    public final AppCompatImageView ivThumbnail;

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvHelp;

    @NonNull
    public final MaterialButton btnInstall;

    @NonNull
    public final AppCompatTextView tvRemoveAds;

    @NonNull
    public final AppCompatTextView tvSize;

    @NonNull
    public final AppCompatTextView tvVersion;

    /**
     * Protected, so only subclasses write it; null until a model is set, and getViewModel returns
     * it unchanged.
     */
    @Nullable
    protected ContentDetailViewModel mViewModel;

    protected ContentDetailBindingBase(Object _bindingComponent, View _root, FrameLayout adContainer, MaterialCardView cvNativeAd, DownloadView downloadView, AppCompatImageView ivDownloaded, AppCompatImageView ivThumbnail, NativeAdView nativeAdView, Toolbar toolbar, AppCompatTextView tvDescription, AppCompatTextView tvHelp, MaterialButton btnInstall, AppCompatTextView tvRemoveAds, AppCompatTextView tvSize, AppCompatTextView tvVersion) {
        // The 2 tells ViewDataBinding how many observed-field slots to reserve for registrations
        // such as updateLiveDataRegistration.
        super(_bindingComponent, _root, 2);
        this.adContainer = adContainer;
        this.cvNativeAd = cvNativeAd;
        this.downloadView = downloadView;
        this.ivDownloaded = ivDownloaded;
        this.ivThumbnail = ivThumbnail;
        this.nativeAdView = nativeAdView;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
        this.tvHelp = tvHelp;
        this.btnInstall = btnInstall;
        this.tvRemoveAds = tvRemoveAds;
        this.tvSize = tvSize;
        this.tvVersion = tvVersion;
    }

    /**
     * The subclass decides how a new model marks bindings dirty and schedules a rebind; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable ContentDetailViewModel viewModel);

    @Nullable
    public ContentDetailViewModel getViewModel() {
        return mViewModel;
    }
}
