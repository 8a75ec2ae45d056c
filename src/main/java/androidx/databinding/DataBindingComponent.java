package androidx.databinding;

/**
 * The component handed to every binding. The layouts use static binding adapters only, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
