/*
 * Immutable event that holds a non-null payload and priority plus optional product data. Equality
 * and hashing cover all three values.
 */
package app.event;

public final class Event {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public Event(Object payload, Priority priority, ProductData productData) {
        // The null checks run in argument order, so a null payload is reported even when priority
        // is also null. Only productData may be null.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        this.productData = productData;
    }

    /**
     * For example, create("x") equals new Event("x", Priority.VERY_LOW, null).
     */
    public static Event create(Object payload) {
        return new Event(payload, Priority.VERY_LOW, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event) {
            Event event = (Event) obj;
            Object payload = event.payload;
            ProductData productData = event.productData;
            if (this.payload.equals(payload) && this.priority.equals(event.priority)) {
                ProductData productData2 = this.productData;
                // Product data is compared null-safely. Two events that both lack product data
                // match when their payload and priority match.
                if (productData2 == null ? productData == null : productData2.equals(productData)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded into the running value by multiplying by 1000003 and XOR-ing in its
        // hash. Null product data counts as 0.
        int hashCode = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        return (hashCode ^ (productData == null ? 0 : productData.hashCode())) * 1000003;
    }

    @Override
    public final String toString() {
        // code and eventContext are literal text in the output, not fields, so they always print
        // as null.
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=null}";
    }
}
