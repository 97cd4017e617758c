// Another name of the Kotlin block (Function1) that a Play services task's success listener runs: accept invokes it.
package listeners;

public interface SuccessCallback extends kotlin.jvm.functions.Function1 {
    default void accept(Object result) {
        invoke(result);
    }
}
