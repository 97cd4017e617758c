// Stand-in for the webview plugin's pigeon WebViewClient API: a is its registrar.
package Q4;

import C4.a_2;

public final class t_2 {
    public final a_2 a;

    public t_2(a_2 a) {
        this.a = a;
    }
}
