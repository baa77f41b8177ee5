package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** The binding adapters the bindings and list adapters call: image loading and visibility. */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Loads url into the view with Glide; the placeholder shows while loading and when url is null. */
    public static void loadImage(ImageView view, String url, Drawable placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).fallback(placeholder).into(view);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
