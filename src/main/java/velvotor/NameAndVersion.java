/*
 * Immutable pair of a string name and an int version.
 */
package velvotor;

public final class NameAndVersion {
    public final String name;
    public final int version;

    public NameAndVersion(final String name, final int version) {
        this.name = name;
        this.version = version;
    }
}
