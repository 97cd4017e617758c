// Stand-in for Flutter's ProcessTextChannel: its channel (first) and the process-text handler (second).
package credentials;

public class ValuePair {
    public Object first;
    public Object second;
}
