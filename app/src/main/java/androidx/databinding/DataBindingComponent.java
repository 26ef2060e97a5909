package androidx.databinding;

/** The component interface that the data binding compiler generates; this build has no such compiler. */
public interface DataBindingComponent {
}
