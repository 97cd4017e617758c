package app.bridge;

// The argument of a one-string remote call (MultiplexCallback kind 0).
public final class ApiParams {
    public String argument;
}
