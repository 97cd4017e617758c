// Stands in for Flutter's SpellCheckChannel: k is its handler.
package L3;

public final class c_2 {
    public Object k;
}
