package android.databinding;

/**
 * The component the data binding runtime hands to bindings; this app's layouts use no binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
