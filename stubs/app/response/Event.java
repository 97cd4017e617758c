// Stand-in for a credential event handed to a callback.
package app.response;

public interface Event {
}
