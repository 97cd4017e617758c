// Stands in for the Kotlin block that the Play services credential provider runs on a task's success.
package playservices;

public interface PendingAction extends kotlin.jvm.functions.Function1 {
}
