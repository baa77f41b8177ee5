/*
 * Holds a binding's root and one LiveData slot per local field; generated subclasses supply
 * executeBindings, hasPendingBindings and onFieldChange. Unlike the library it extends no
 * BaseObservable, so notifyPropertyChanged tells nobody. Its LiveData observers hold the binding
 * strongly, where the library's hold it weakly.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Stand-in for databinding-runtime's ViewDataBinding (the AAR is not served here). A rebind runs on
 * the main looper's next turn (the library waits for the next frame); LiveData registered by a binding is observed with its lifecycle owner.
 */
public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private final LiveData<?>[] mLiveData;
    private final Observer<?>[] mObservers;
    private LifecycleOwner mLifecycleOwner;
    private boolean mInExecute;
    private boolean mRebindAgain;
    private boolean mPendingRebind;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = (DataBindingComponent) bindingComponent;
        this.mRoot = root;
        this.mLiveData = new LiveData<?>[localFieldCount];
        this.mObservers = new Observer<?>[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    protected void executeBindings() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public void invalidateAll() {
    }

    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Public here (protected in the library): the checked-in mappers call it. */
    public void requestRebind() {
        // A request made while bindings run repeats the executePendingBindings loop at once.
        // Otherwise a rebind is posted even while the lifecycle owner is not started, which the
        // library skips until start.
        if (mInExecute) mRebindAgain = true;
        else if (!mPendingRebind) {
            mPendingRebind = true;
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                mPendingRebind = false;
                executePendingBindings();
            });
        }
    }

    public void executePendingBindings() {
        if (mInExecute) {
            mRebindAgain = true;
            return;
        }
        mInExecute = true;
        try {
            do {
                mRebindAgain = false;
                if (hasPendingBindings()) executeBindings();
            } while (mRebindAgain);
        } finally {
            mInExecute = false;
        }
    }

    public void notifyPropertyChanged(int fieldId) {
    }

    protected void setRootTag(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) setRootTag(view);
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == mLifecycleOwner) return;
        for (int i = 0; i < mLiveData.length; i++) {
            if (mLiveData[i] != null) mLiveData[i].removeObserver(observer(i));
        }
        mLifecycleOwner = owner;
        for (int i = 0; i < mLiveData.length; i++) {
            if (mLiveData[i] != null && owner != null) mLiveData[i].observe(owner, observer(i));
        }
    }

    /** Observes {@code liveData} as local field {@code localFieldId}; a change calls onFieldChange. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        LiveData<?> old = mLiveData[localFieldId];
        if (old == liveData) return false;
        if (old != null) old.removeObserver(observer(localFieldId));
        mLiveData[localFieldId] = liveData;
        if (liveData != null && mLifecycleOwner != null) liveData.observe(mLifecycleOwner, observer(localFieldId));
        return true;
    }

    @SuppressWarnings("unchecked")
    private <T> Observer<T> observer(int localFieldId) {
        if (mObservers[localFieldId] == null) {
            mObservers[localFieldId] = (Observer<T>) value -> {
                if (onFieldChange(localFieldId, mLiveData[localFieldId], 0)) requestRebind();
            };
        }
        return (Observer<T>) mObservers[localFieldId];
    }

    static ViewDataBinding getBinding(View v) {
        Object tag = v == null ? null : v.getTag(androidx.databinding.library.R.id.dataBinding);
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
                                                                   ViewGroup parent, boolean attachToParent, Object component) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) component);
    }

    /** Walks the tree: "layout/..._0" is slot 0, "binding_N" slot N, ids in viewsWithIds their slot. Public here (protected in the library): the checked-in mappers call it. */
    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
                                          Object includes, SparseIntArray viewsWithIds) {
        // includes is ignored, so no slot gets an included layout's binding, which the library
        // creates with DataBindingUtil.bind and stores there.
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    /** The roots of a merge layout: each one's "layout/..._N" tag gives its slot N. */
    protected static Object[] mapBindings(DataBindingComponent component, View[] roots, int numBindings,
                                          Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
