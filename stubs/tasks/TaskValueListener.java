// Another name of Play services' OnSuccessListener.
package tasks;

public interface TaskValueListener extends com.google.android.gms.tasks.OnSuccessListener {
}
