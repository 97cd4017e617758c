/*
 * Hosts the Flutter UI and wires native features to Dart. At engine setup it registers plugins,
 * creates the default notification channel, opens method channels for files, links, app info and
 * secure screen, and builds the deep-link and other platform bridges. Incoming links are
 * recognised in two forms: an HTTPS approve link on one host, or a link whose scheme is in
 * SUPPORTED_SCHEMES. The launch intent's link is kept in pendingLink, while links from later
 * intents are sent to Dart over the app links channel. File saving keeps a Result and its bytes in
 * fields until writePendingBytes receives the destination URI.
 */
package com.ixraro.ixraro_mobile;

import activity.result.ResultLauncher;

import app.bridge2.ChannelHandler;

import io.flutter.plugin.common.MethodChannel;

import kotlin.collections.SetsKt;

import contracts.CreateDocumentContract;
import contracts.StartActivityContract;

import credentials.CredentialChannel;

import dispatch.NfcDispatcher;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.android.FlutterFragment;

import engine.ActivityChannel;
import io.flutter.embedding.engine.FlutterEngine;

import io.flutter.embedding.engine.dart.DartExecutor;

import app.platform.PlatformBridge;

import io.flutter.plugin.common.BinaryMessenger;


import app.plugin.PluginHandler;

import support.PluginRegistrant;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import java.io.OutputStream;
import java.util.Set;

public class MainActivity extends FlutterActivity {
    /**
     * Schemes are matched exactly as Uri.getScheme returns them, so letter case matters.
     */
    public static final Set<String> SUPPORTED_SCHEMES = SetsKt.setOf(new String[]{"openid-credential-offer", "av", "openid4vp"});
    /** Delivers links that arrive with new intents to the Dart side. */
    public MethodChannel appLinksChannel;
    /** The deep link found in the launch intent, if any. */
    public String pendingLink;
    public PlatformBridge deepLinkHandler;
    public MethodChannel.Result pendingResult;
    // A pending native file save: the result to complete and the bytes to write
    // once a destination has been chosen.
    public MethodChannel.Result pendingFileResult;
    public byte[] pendingBytes;

    /**
     * Launchers are created as field initializers, during construction and before the activity is
     * created; each routes its result to a ChannelHandler on this activity with its own index.
     */
    public final ResultLauncher intentLauncher =
            registerForActivityResult(new StartActivityContract(0), new ChannelHandler(this, 0));
    public final ResultLauncher pdfSaveLauncher =
            registerForActivityResult(new CreateDocumentContract("application/pdf"), new ChannelHandler(this, 1));
    public final ResultLauncher csvSaveLauncher =
            registerForActivityResult(new CreateDocumentContract("text/csv"), new ChannelHandler(this, 2));

    /**
     * Matches the universal link the system delivered to this launch intent, if
     * any — narrowed to the approve path so unrelated links are ignored.
     */
    public static String extractOidcLink(Intent intent) {
        // ACTION_VIEW is a static constant, so reading it through intent does not fail; a null
        // intent yields a null action, which does not equal it, and the method returns before
        // using the intent.
        if (!intent.ACTION_VIEW.equals(intent != null ? intent.getAction() : null)) return null;
        Uri data = intent.getData();
        if (data == null) return null;
        if (!"https".equals(data.getScheme()) || !"auth.app.example".equals(data.getHost())) return null;
        String path = data.getPath();
        // Only paths starting with /oidc/approve pass: /oidc/approve/abc gives the full URI
        // string, and /oidc/other gives null.
        return (path != null && path.startsWith("/oidc/approve")) ? data.toString() : null;
    }

    public static String extractCustomSchemeLink(Intent intent) {
        if (!intent.ACTION_VIEW.equals(intent != null ? intent.getAction() : null)) return null;
        Uri data = intent.getData();
        if (data == null) return null;
        String scheme = data.getScheme();
        if (!SUPPORTED_SCHEMES.contains(scheme)) return null;
        String link = data.toString();
        // Links over 8192 characters are dropped; a 9000-char link yields null even with a
        // supported scheme.
        return link.length() <= 8192 ? link : null;
    }

    /**
     * Finish a pending "Save as…": copy the held bytes to the chosen document
     * URI. A null {@code uri} or missing bytes resolve the call with false.
     */
    public final void writePendingBytes(Uri uri) {
        MethodChannel.Result pending = pendingFileResult;
        if (pending == null) return;
        byte[] bytes = pendingBytes;
        // The pending fields are cleared before any outcome, so the Result is completed at most
        // once, and a repeated call returns at the null check above.
        pendingFileResult = null;
        pendingBytes = null;
        if (uri == null || bytes == null) {
            pending.success(false);
            return;
        }
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            // openOutputStream may return null, which is reported as an error and nothing is
            // written.
            if (out == null) {
                pending.error("unwritable", "cannot open the file", null);
                return;
            }
            out.write(bytes);
        } catch (Exception e) {
            pending.error("unwritable", e.getMessage(), null);
            return;
        }
        // Success is reported only after the stream has closed, so a failure while closing reaches
        // the catch and is reported as an error.
        pending.success(true);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        DartExecutor executor = flutterEngine.dartExecutor;
        // Register the plugins unless the engine was provided by the host.
        FlutterFragment fragment = flutterFragment != null
                ? flutterFragment
                : (FlutterFragment) getSupportFragmentManager().findFragmentByTag("flutter_fragment");
        // When no fragment is found under the flutter_fragment tag, the plugins are registered as
        // well.
        if (fragment == null || !fragment.delegate.isFlutterEngineFromHost) {
            PluginRegistrant.register(flutterEngine);
        }

        // Create the default notification channel.
        String channelId = getString(R.string.default_notification_channel_id);
        String channelName = getString(R.string.default_notification_channel_name);
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        // A missing NotificationManager skips channel creation without failing setup.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }

        final BinaryMessenger messenger = (BinaryMessenger) executor.binaryMessenger;

        new MethodChannel(messenger, "com.ixraro/files", 1)
                .setMethodCallHandler(new ChannelHandler(this, 3));

        final String oidcLink = extractOidcLink(getIntent());
        // The approve link wins when both checks could match; otherwise the custom-scheme link, or
        // null, is kept.
        pendingLink = oidcLink != null ? oidcLink : extractCustomSchemeLink(getIntent());
        final MethodChannel links = new MethodChannel(messenger, "com.ixraro/app_links", 1);
        links.setMethodCallHandler(new ChannelHandler(this, 4));
        // Stored so onNewIntent can push later links over this channel.
        appLinksChannel = links;
        PlatformBridge handler = new PlatformBridge(this, messenger, 10);
        // The launch intent is passed with true, while onNewIntent passes false for later intents.
        handler.handleIntent(getIntent(), true);
        deepLinkHandler = handler;
        new ActivityChannel(this, messenger);
        new CredentialChannel(messenger);
        new PlatformBridge(this, messenger, 11);
        new PluginHandler(this, messenger);
        new MethodChannel(messenger, "com.ixraro/app_info", 1)
                .setMethodCallHandler(new ChannelHandler(this, 5));
        new MethodChannel(messenger, "com.ixraro/secure_screen", 1)
                .setMethodCallHandler(new ChannelHandler(this, 6));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Links go to the Dart side; NFC tag intents go to the engine's intent
        // dispatcher; anything else takes the default path.
        PlatformBridge handler = deepLinkHandler;
        if (handler != null) {
            // When the bridge reports the intent as handled, the link and NFC checks are skipped.
            if (handler.handleIntent(intent, false)) {
                return;
            }
        }

        final String link = extractOidcLink(intent);
        String customLink = link != null ? link : extractCustomSchemeLink(intent);
        if (customLink != null) {
            MethodChannel ch = appLinksChannel;
            // If the links channel is not set yet, the link is dropped, and the default path is
            // still skipped.
            if (ch != null) ch.invokeMethod("onLink", customLink, null);
            return;
        }
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "android.nfc.action.NDEF_DISCOVERED":
                case "android.nfc.action.TAG_DISCOVERED":
                case "android.nfc.action.TECH_DISCOVERED":
                    FlutterEngine engine = flutterFragment.delegate.engine;
                    if (engine != null) {
                        NfcDispatcher dispatcher = engine.dispatcher;
                        if (dispatcher != null) {
                            dispatcher.handleIntent(intent);
                        }
                    }
                    // NFC intents never reach the default path, even when no engine or dispatcher
                    // is available.
                    return;
            }
        }
        super.onNewIntent(intent);
    }
}
