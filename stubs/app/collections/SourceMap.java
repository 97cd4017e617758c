// Stand-in for SafeIterableMap (arch core, not served): a linked list of entries by key.
package app.collections;

public final class SourceMap {
    public SourceEntry head;
    public SourceEntry tail;
    public int size;

    public SourceEntry get(Object key) {
        SourceEntry entry = head;
        while (entry != null && !entry.key.equals(key)) entry = entry.next;
        return entry;
    }
}
