// Stand-in for the holder of an event request's callback (a lateinit callback).
package app.events;

import app.credentials.Callback;

public class EventCallbackHolder {
    public Callback callback;
}
