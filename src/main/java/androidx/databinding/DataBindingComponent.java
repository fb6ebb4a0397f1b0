package androidx.databinding;

/**
 * The component that the bindings receive; the app declares no binding adapters of its own, so it
 * has no members.
 */
public interface DataBindingComponent {
}
