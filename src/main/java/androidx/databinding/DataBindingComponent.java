package androidx.databinding;

/**
 * The component type that the data binding runtime passes through inflate and bind. The app
 * declares no binding adapters that need an instance, so it has no methods; bindings receive null
 * or whatever DataBindingUtil.setDefaultComponent was given.
 */
public interface DataBindingComponent {
}
