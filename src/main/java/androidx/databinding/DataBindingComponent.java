package androidx.databinding;

/**
 * The component that data binding generates for an app: it hands binding adapters to the bindings.
 * This app's layouts use no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
