/*
 * Wraps a required non-null name and compares, hashes and prints by that name alone.
 */
package app.event;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        // A null name throws NullPointerException. As a result, name is never null, and equals and
        // hashCode can dereference it freely.
        if (name != null) {
            this.name = name;
            return;
        }
        throw new NullPointerException("name is null");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public final int hashCode() {
        return 1000003 ^ this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
