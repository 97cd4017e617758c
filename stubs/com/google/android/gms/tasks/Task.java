// Stands in for Play services' Task: completes once; each listener, added before or after, is then called on its executor.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * getResult wraps a failure in a plain RuntimeException, where Play services throws
 * RuntimeExecutionException.
 */
public class Task implements tasks.TaskHandle {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        return listen(() -> {
            if (exception == null) executor.execute(() -> listener.onSuccess(result));
        });
    }

    public Task addOnFailureListener(OnFailureListener listener) {
        return listen(() -> {
            if (exception != null) TaskExecutors.MAIN_THREAD.execute(() -> listener.onFailure(exception));
        });
    }

    private synchronized Task listen(Runnable listener) {
        if (complete) listener.run();
        else listeners.add(listener);
        return this;
    }

    synchronized void complete(Object result, Exception exception) {
        if (complete) throw new IllegalStateException("Task is already complete");
        complete = true;
        this.result = result;
        this.exception = exception;
        for (Runnable listener : listeners) listener.run();
        listeners.clear();
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }
}
