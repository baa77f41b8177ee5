package androidx.databinding.library;

/** Stand-in for databinding-runtime's R: its view-tag id, declared in res/values/databinding.xml. */
public final class R {
    public static final class id {
        public static final int dataBinding = textures.minecraft.pe.free.R.id.dataBinding;
    }
}
