// Stands in for the interface the data-binding compiler generates; the app has no instance binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
