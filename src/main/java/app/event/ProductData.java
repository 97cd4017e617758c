package app.event;

/** Product data attached to an event; compared by value. */
public record ProductData(Integer productId) {
}
