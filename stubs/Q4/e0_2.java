// Stand-in for the webview plugin's WebViewClient: a is the pigeon API its callbacks reach Dart by.
package Q4;

public class e0_2 {
    public final t_2 a;

    public e0_2(t_2 a) {
        this.a = a;
    }
}
