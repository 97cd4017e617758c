// Another name of Play services' OnFailureListener.
package tasks;

public interface FailureListener extends com.google.android.gms.tasks.OnFailureListener {
}
