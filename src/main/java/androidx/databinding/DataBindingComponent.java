package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler generates from the app's
 * instance {@code @BindingAdapter} methods. The app's binding adapters are all static, so no
 * {@code *BindingImpl} asks the component for an adapter instance and it declares no getters.
 */
public interface DataBindingComponent {
}
