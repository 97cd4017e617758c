// Stand-in for a credential request's outcome.
package app.credentials;

public interface Outcome {
}
