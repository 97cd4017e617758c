// Another name of Play services' Task (com.google.android.gms.tasks.Task implements it).
package tasks;

public interface Task {
    boolean isSuccessful();

    Object getResult();
}
