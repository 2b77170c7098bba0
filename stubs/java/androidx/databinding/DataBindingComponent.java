// Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding): this app's
// binding adapters are all static, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
