// Stand-in for a credential request handed to a callback.
package app.response;

public interface Request {
}
