// Stand-in for a plain two-value holder (ML Kit's log data builder, kind 19).
package util;

public class RequestData {
    public Object first;
    public Object second;

    public RequestData(int kind) {
    }
}
