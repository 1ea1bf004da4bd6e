// Stand-in for the data-binding runtime (android.databinding): DataBindingComponent
package android.databinding;

public interface DataBindingComponent {
}
