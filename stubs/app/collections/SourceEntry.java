// Stand-in for SafeIterableMap.Entry (arch core, not served): a linked key and value.
package app.collections;

public final class SourceEntry {
    public final Object key;
    public final Object value;
    public SourceEntry next;
    public SourceEntry prev;

    public SourceEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
