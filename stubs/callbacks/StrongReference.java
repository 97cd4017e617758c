// Stand-in for the pigeon instance manager's removeStrongReference call: the identifier released.
package callbacks;

public final class StrongReference {
    public final long identifier;

    public StrongReference(long identifier) {
        this.identifier = identifier;
    }
}
