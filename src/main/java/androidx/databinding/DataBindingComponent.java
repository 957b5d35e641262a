package androidx.databinding;

/**
 * The component the bindings receive; the app's layouts use only static binding adapters, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
