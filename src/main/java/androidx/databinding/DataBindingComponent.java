package androidx.databinding;

/**
 * The binding component that the data binding compiler generates for each app. This app binds no
 * instance adapters, so it has no members.
 */
public interface DataBindingComponent {
}
