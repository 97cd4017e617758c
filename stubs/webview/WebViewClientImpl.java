// Stand-in for the webview plugin's WebViewClient: a is the pigeon API its callbacks reach Dart by.
package webview;

public class WebViewClientImpl {
    public final WebViewClientApi a;

    public WebViewClientImpl(WebViewClientApi a) {
        this.a = a;
    }
}
