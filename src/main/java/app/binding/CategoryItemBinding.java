/*
 * Shows one CategoryUiModel on a tile: the name goes into firstText, and four views are shown or
 * set to GONE from the model's premium, advanced, featured and icon-URL values. setUiModel stores
 * the model, sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * dirty bits under the lock and applies the model. The binding observes no fields, so a change
 * inside the same model object shows only after setUiModel is called again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;

import textures.minecraft.pe.free.R;
import uimodel.CategoryUiModel;

/** Binding of category_item (built by the app mapper): one pack tile of a CategoryUiModel. */
public class CategoryItemBinding extends ViewDataBinding {

    // Slots 6 to 8 are found by id; slots 0 to 5 carry binding tags.
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each view id maps to a slot, the index that view takes in the bindings array.
        viewsWithIds.put(R.id.rlContainer, 6);
        viewsWithIds.put(R.id.viewBackground, 7);
        viewsWithIds.put(R.id.ivCover, 8);
    }

    // 0x1: uiModel, 0x2: invalidate all
    public long dirtyFlags = -1L;

    @NonNull
    public final CardView card;

    @NonNull
    public final ShapeableImageView roundedImage;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final View plainView;

    /**
     * Null until setUiModel runs; a null model binds no name and hides all four toggled views.
     */
    @Nullable
    public CategoryUiModel mUiModel;

    /**
     * Takes the seven views ready-made; plainView is the background view that getBackground
     * returns.
     */
    public CategoryItemBinding(Object bindingComponent, View root, CardView card, ShapeableImageView roundedImage, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatTextView secondText, AppCompatTextView firstText, View plainView) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.roundedImage = roundedImage;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.secondText = secondText;
        this.firstText = firstText;
        this.plainView = plainView;
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.category_item, root, attachToRoot, null);
    }

    /** The tile's background view (viewBackground). */
    @NonNull
    public View getBackground() {
        return plainView;
    }

    /** The app icon (ivAppIcon). */
    @NonNull
    public ShapeableImageView getIvAppIcon() {
        return roundedImage;
    }

    /**
     * The model is stored before the dirty bit is set, so the bind that requestRebind schedules
     * reads the new model.
     */
    public void setUiModel(@Nullable CategoryUiModel uiModel) {
        this.mUiModel = uiModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the same lock setUiModel uses, so a setUiModel that
        // arrives during the bind sets fresh bits and leads to another pass. The starting value -1
        // has every bit set, so the first pass binds even before any model is given.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryUiModel uiModel = mUiModel;
        // 0x3 covers the model bit and the invalidate-all bit. Example: a model named Dark with
        // premium true, advanced false, no icon URL and featured true sets the text Dark, shows
        // firstImage and secondImage, and sets secondText and roundedImage to GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(firstText, uiModel == null ? null : uiModel.getName());
            BindingAdapters.setVisible(firstImage, uiModel != null && uiModel.isPremium());
            BindingAdapters.setVisible(secondText, uiModel != null && uiModel.isAdvanced());
            // Only a non-null icon URL makes the icon view visible; no image is loaded into it
            // here.
            BindingAdapters.setVisible(roundedImage, uiModel != null && uiModel.getAppIconUrl() != null);
            BindingAdapters.setVisible(secondImage, uiModel != null && uiModel.isFeatured());
        }
    }
}
