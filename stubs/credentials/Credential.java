// Stands in for androidx.credentials.Credential: a credential of some type.
package credentials;

public class Credential {
    public final String type;

    public Credential(String type) {
        this.type = type;
    }
}
