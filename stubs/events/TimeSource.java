// Stand-in for datatransport's wall-time clock (a kind-switch clock).
package events;

public record TimeSource(int kind) {
}
