// Stand-in for a successful credential response.
package app.response;

public interface Success {
}
