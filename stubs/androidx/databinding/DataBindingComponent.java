package androidx.databinding;

/** Stand-in for databinding-runtime's DataBindingComponent (the AAR is not served here). */
public interface DataBindingComponent {
}
