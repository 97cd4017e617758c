// Stand-in for datatransport's uptime clock (a kind-switch clock).
package timing;

public record TickSource(int kind) {
}
