// Stand-in for the webview plugin's pigeon WebViewClient API: a is its registrar.
package webview;

public final class WebViewClientApi {
    public final ProxyApiRegistrar a;

    public WebViewClientApi(ProxyApiRegistrar a) {
        this.a = a;
    }
}
