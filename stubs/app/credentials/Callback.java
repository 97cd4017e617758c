// Stand-in for a credential callback: report carries errors and events, onResult the outcome.
package app.credentials;

public interface Callback {
    void report(Object value);

    void onResult(Object outcome);
}
