// Stand-in for Flutter's ProcessTextChannel: its process-text handler (second).
package credentials;

public class ValuePair {
    public Object second;
}
