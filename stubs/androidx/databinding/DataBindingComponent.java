// Stands in for the generated androidx.databinding.DataBindingComponent (databinding-runtime, not served).
// This project has no instance binding adapters, so the component carries no members.
package androidx.databinding;

public interface DataBindingComponent {
}
