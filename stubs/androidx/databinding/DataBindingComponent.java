package androidx.databinding;

/** Stand-in for the data-binding runtime: the per-app component is only passed around here. */
public interface DataBindingComponent {
}
