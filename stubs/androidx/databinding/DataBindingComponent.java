// Stand-in for the data-binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

/**
 * The component handed to binding classes. The project's bindings call no adapter through it, so it
 * has no members.
 */
public interface DataBindingComponent {
}
