// Stand-in for the holder of a request's callback (a lateinit callback).
package app.requests;

import app.credentials.Callback;

public class RequestCallbackHolder {
    public Callback callback;
}
