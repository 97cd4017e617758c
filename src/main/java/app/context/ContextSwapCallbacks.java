/*
 * Keeps a MutableContextWrapper based on one activity and swaps its base context when that
 * activity is destroyed. On a configuration-change destroy it sets waitingForRecreate, and the
 * next created activity with the same class and task id becomes the wrapper's new base. On any
 * other destroy of the tracked activity, the base becomes the application context and the
 * callbacks unregister themselves. Wrapper and activity are held only weakly, so this object does
 * not keep either of them alive.
 */
package app.context;

import android.app.Activity;
import android.app.Application;
import android.content.MutableContextWrapper;
import android.os.Bundle;

import checks.NullChecks;

import java.lang.ref.WeakReference;

/**
 * ContextSwapCallbacks: 监听Activity生命周期，在Activity销毁时把MutableContextWrapper的上下文切换为应用上下文，并同时考虑Activity重建的情况。
 *
 */
public final class ContextSwapCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Once the wrapper is collected, the next create or destroy event unregisters these callbacks
     * instead of doing any work.
     */
    public final WeakReference<MutableContextWrapper> wrapperRef;
    /**
     * Compared by identity in onActivityDestroyed and replaced when a recreated activity is
     * adopted, so only the current instance's destruction is acted on.
     */
    public WeakReference<Activity> activityRef;
    public final Class<?> activityClass;
    public final int taskId;

    /**
     * True only between a configuration-change destroy of the tracked activity and the create
     * event that adopts its replacement.
     */
    public boolean waitingForRecreate;

    /**
     * The activity must be non-null, since its class and task id are read at once.
     */
    public ContextSwapCallbacks(MutableContextWrapper wrapper, Activity activity) {

        this.wrapperRef = new WeakReference<>(wrapper);

        //记录Activity类型和任务ID，用于识别重建的Activity。

        this.activityClass = activity.getClass();
        this.taskId = activity.getTaskId();
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        NullChecks.checkParameter(activity, "activity");

        MutableContextWrapper mutableContextWrapper = wrapperRef.get();
        if (mutableContextWrapper == null) {
            //当wrapper被回收时，移除自身注册。
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            return;
        }

        //若是等待的重建Activity，重新建立引用。

        if (waitingForRecreate &&
                activity.getClass().equals(activityClass) &&
                activity.getTaskId() == taskId
        ) {

            // The base context is switched before activityRef is replaced, so the wrapper never
            // points at the destroyed instance after the new one is created.
            mutableContextWrapper.setBaseContext(activity);
            activityRef = new WeakReference<>(activity);
            waitingForRecreate = false;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        NullChecks.checkParameter(activity, "activity");
        final MutableContextWrapper mutableContextWrapper = wrapperRef.get();
        if (mutableContextWrapper == null) {
            // Stop keeping a strong reference, the MutableContextWrapper has already gone away
            // and we can remove ourselves.
            activity.getApplication().unregisterActivityLifecycleCallbacks(
                    this
            );
            return;
        }
        // Destroy events for any other activity are ignored.
        if (activity == activityRef.get()) {
            if (activity.isChangingConfigurations()) { //配置变更导致重建时，等待新的Activity。
                waitingForRecreate = true;
            } else {
                // For a final destroy, the application context replaces the activity, so the
                // wrapper no longer references the destroyed activity.
                mutableContextWrapper.setBaseContext(
                        activity.getApplicationContext());
                // Stop keeping a strong reference, the base context is now
                // set to the application we can remove ourselves.
                activity.getApplication().unregisterActivityLifecycleCallbacks(
                        this
                );
            }
        }
    }

    // Boilerplate...
    @Override
    public final void onActivityStarted(Activity activity) {
        // These lifecycle callbacks only validate their arguments and otherwise do nothing.
        NullChecks.checkParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        NullChecks.checkParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        NullChecks.checkParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        NullChecks.checkParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        NullChecks.checkParameter(activity, "activity");
        NullChecks.checkParameter(outState, "outState");
    }
}
