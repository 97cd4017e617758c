// Stand-in marker for a library callback interface that MultiplexCallback implements.
package callbacks;

public interface Callback {
}
