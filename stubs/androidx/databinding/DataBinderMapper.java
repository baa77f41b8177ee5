package androidx.databinding;

import android.view.View;
import java.util.Collections;
import java.util.List;

/** Stand-in for databinding-runtime's DataBinderMapper (the AAR is not served here). */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The checked-in mappers leave out the two look-ups below; unknown answers 0 / null. */
    public int getLayoutId(String tag) {
        return 0;
    }

    public String convertBrIdToString(int id) {
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
