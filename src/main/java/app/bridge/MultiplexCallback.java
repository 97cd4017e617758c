/*
 * Routes many unrelated callback interfaces through one final class: the kind integer, fixed at
 * construction, picks the behavior, and payload holds the object that behavior acts on.
 * Constructors either take a kind and payload directly or build the payload themselves, such as an
 * access-ordered map, a MutableConfig, a CountDownLatch, a Flutter MethodChannel or a fragment
 * host for biometric prompts. Interface methods cast payload to the type their kind implies, so a
 * kind paired with the wrong payload fails with ClassCastException only when a callback fires.
 * Some methods switch on kind, while others assume one payload type whatever the kind is.
 */
package app.bridge;

import actionmenu.OverflowPresenter;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.os.Build;
import android.os.Parcel;
import android.os.StatFs;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.window.BackEvent;

import androidx.appcompat.widget.Toolbar;

import app.pdf.LogTask;
import app.plugin.PluginHandler;

import biometric.PromptFragment;
import biometric.PromptInfo;
import biometric.PromptViewModel;
import biometric.ShowPromptTask;

import callbacks.Callback;

import cameraconfig.ConfigOption;
import cameraconfig.MutableConfig;
import cameraconfig.OptionPriority;
import cameraconfig.SharedSurface;

import cameracore.ConfigSource;

import io.flutter.plugin.common.MethodChannel.Result;

import checks.NullChecks;

import codec.Encoder;
import codec.InputBuffer;

import com.google.android.gms.internal.mlkit_vision_face_bundled.F7;
import com.google.android.gms.internal.mlkit_vision_face_bundled.Q4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.R4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.S4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.T4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.U4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.V4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.l5_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.m5_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.n5_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.z7;

import compat.ActivityContext;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import exceptions.DeclinedCredentialException;
import exceptions.CredentialException;
import exceptions.NoCredentialException;

import credentials.Credential;
import callbacks.ResultCallback;
import credentials.ResponseHolder;
import credentials.CredentialData;
import credentials.ValuePair;

import crypto.EngineFactory;
import crypto.EngineSource;

import io.flutter.plugin.common.BinaryMessenger;

import events.LogEvent;
import events.TimeSource;

import app.pdf.BackgroundExecutor;

import factory.CreationContext;

import flagsource.FlagSource;

import fragments.FragmentHost;
import fragments.HostActivity;
import fragments.MenuProviderEntry;
import fragments.TransactionRecord;

import futures.FutureCallback;
import futures.FutureChain;
import futures.Futures;

import remoteapi.ApiClient;
import gmsclient.RemoteCallbackStub;
import gmsclient.RemoteClient;
import gmsclient.RemoteParcels;
import gmsclient.RemoteService;

import gmsrequest.RemoteRequest;

import handlers.Dispatcher;

import inject.Provider;

import interop.CaptureOptions;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.crypto.NoSuchPaddingException;

import menu.MenuCallback;
import menu.MenuModel;

import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel;
import messaging.StandardCodec;

import org.json.JSONException;
import org.json.JSONObject;

import phenotype.PhenotypeState;

import providers.ProviderAccess;

import recorder.OutputOptions;
import recorder.Recorder;

import remote.RemoteCall;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import replies.ReplyDispatcher;

import session.CaptureSession;
import session.StateHolder;

import shared.DataRecord;

import stubs.StubHandler;

import tasks.CanceledListener;
import tasks.CompletionSource;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.Task;

import timing.TickSource;

import biometric.AuthenticationCallback;
import app.util.Checks;
import util.CryptoObjects;
import app.util.Logger;
import util.RequestData;

import versions.VersionLookup;
import biometric.CryptoObject;
import com.google.android.gms.common.internal.GmsClient;

/** Shared callback object; {@code kind} selects what each callback method does with {@code payload}. */
public final class MultiplexCallback implements Provider, FutureCallback, MethodCallHandler, Resolver, ResultCallback,
        Callback, RemoteCall, SuccessListener, FailureListener, CanceledListener, MenuCallback, EngineSource, ConfigSource {

    /**
     * Fixed once per instance; the constructors, accept, onSuccess and onFailure branch on it, and
     * unmatched values fall to each switch's default branch.
     */
    public final int kind;

    /**
     * Not final and not synchronized; its runtime type depends on kind, and each method casts it,
     * so it must match what the invoked method expects.
     */
    public Object payload;

    /**
     * Builds a payload for kinds 23, 28 and 14 only; any other kind leaves payload null until
     * something assigns it.
     */
    public MultiplexCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 23:
                // The third argument true makes the map access-ordered, so get and put move an
                // entry to the end of iteration order.
                this.payload = new LinkedHashMap(0, 0.75f, true);
                break;
            case 28:
                this.payload = MutableConfig.create();
                break;
            case 14:
                // Count of 1, so the first countDown from onSuccess (kind 14), onCanceled or
                // onFailure(Exception) releases every waiter, and later countDowns change nothing.
                this.payload = new CountDownLatch(1);
                break;
        }
    }

    /**
     * Performs no checks, so the caller must pair kind with the payload type that the relevant
     * methods cast to.
     */
    public MultiplexCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The api argument is not stored; only the request is kept, and kind 1 sends accept down its
     * default branch, which parcels this request.
     */
    public MultiplexCallback(ApiClient api, RemoteRequest request) {
        this.kind = 1;
        this.payload = request;
    }

    /**
     * The options go through checkParameter before they are stored; getAvailableStorageBytes later
     * reads them back from payload.
     */
    public MultiplexCallback(OutputOptions outputOptions) {
        this.kind = 18;
        NullChecks.checkParameter(outputOptions, "outputOptions");
        this.payload = outputOptions;
    }

    /**
     * Registers a Flutter MethodChannel on the messenger. Kinds 4 and 6 install a Dispatcher built
     * around this object and leave payload null; every other kind installs a StubHandler and keeps
     * the channel itself in payload.
     */
    public MultiplexCallback(BinaryMessenger messenger, int kind) {
        this.kind = kind;
        switch (kind) {
            case 4: {
                Dispatcher dispatcher = new Dispatcher(5, this);
                new MethodChannel(messenger, "flutter/mousecursor", StandardCodec.INSTANCE).setMethodCallHandler(dispatcher);
                break;
            }
            case 6: {
                Dispatcher dispatcher = new Dispatcher(7, this);
                new MethodChannel(messenger, "flutter/sensitivecontent", StandardCodec.INSTANCE).setMethodCallHandler(dispatcher);
                break;
            }
            default: {
                StubHandler stubHandler = new StubHandler(3);
                MethodChannel channel = new MethodChannel(messenger, "flutter/backgesture", StandardCodec.INSTANCE);
                // Keeping the channel in payload makes it reachable from this object after
                // construction.
                this.payload = channel;
                channel.setMethodCallHandler(stubHandler);
                break;
            }
        }
    }

    /**
     * The handler is not stored; the Flutter Result becomes the payload that onError and onResult
     * report credential outcomes to.
     */
    public MultiplexCallback(Result result, PluginHandler handler) {
        this.kind = 9;
        this.payload = result;
    }

    /**
     * Rejects a null activity or executor with IllegalArgumentException; the callback is not
     * checked. The fragment host goes into payload for authenticate, while the executor and
     * callback are written into the activity's PromptViewModel so the prompt fragment can read
     * them.
     */
    public MultiplexCallback(HostActivity activity, Executor executor, AuthenticationCallback callback) {
        this.kind = 27;
        if (activity == null) {
            throw new IllegalArgumentException("FragmentActivity must not be null.");
        }
        if (executor == null) {
            throw new IllegalArgumentException("Executor must not be null.");
        }
        FragmentHost fragmentHost = activity.getFragmentHost();
        PromptViewModel viewModel = (PromptViewModel) new ProviderAccess(activity).get(PromptViewModel.class);
        this.payload = fragmentHost;
        viewModel.executor = executor;
        viewModel.callback = callback;
    }

    /**
     * Payload must be a FutureChain. The check only passes while no completer is attached, so each
     * chain records exactly one completer; the returned string serves only as a label.
     */
    @Override
    public Object attachCompleter(Completer completer) {
        FutureChain chain = (FutureChain) this.payload;
        Checks.check("The result can only set once!", chain.completer == null);
        chain.completer = completer;
        return "FutureChain[" + chain + "]";
    }

    /**
     * Converts an Android BackEvent into a three-key map for the platform channel. For example,
     * touch (12.5, 40.0) gives touchOffset [12.5, 40.0], but if either coordinate is NaN
     * touchOffset is null; progress is boxed as a Float and swipeEdge as an Integer.
     */
    public static HashMap backEventToMap(BackEvent backEvent) {
        HashMap hashMap = new HashMap(3);
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        hashMap.put(
            "touchOffset",
            !Float.isNaN(touchX) && !Float.isNaN(touchY)
                ? Arrays.asList(Float.valueOf(touchX), Float.valueOf(touchY))
                : null
        );
        hashMap.put("progress", Float.valueOf(backEvent.getProgress()));
        hashMap.put("swipeEdge", Integer.valueOf(backEvent.getSwipeEdge()));
        return hashMap;
    }

    /**
     * Assumes a CountDownLatch payload whatever the kind, so only the kinds that hold a latch may
     * be registered as cancel listeners.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.payload).countDown();
    }

    /**
     * Sends one binder transaction to the remote service obtained from the client. Kind 0 writes a
     * mode-0 callback stub and the argument string from ApiParams with transaction code 2; every
     * other kind writes a mode-1 stub and the stored RemoteRequest as a parcelable with code 12.
     * Both branches wrap the CompletionSource in the stub.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ApiParams params = (ApiParams) this.payload;
                GmsClient client = (RemoteClient) obj;
                CompletionSource completionSource = (CompletionSource) obj2;
                RemoteCallbackStub callbackStub = new RemoteCallbackStub(completionSource, 0);
                RemoteService service = (RemoteService) client.i();
                String argument = params.argument;
                Parcel parcel = service.obtainParcel();
                // The stub is written before the argument; parcel fields are read back
                // sequentially, so this order must match what the receiving side reads.
                parcel.writeStrongBinder(callbackStub);
                parcel.writeString(argument);
                service.transact(parcel, 2);
                break;
            }
            default: {
                GmsClient client = (RemoteClient) obj;
                CompletionSource completionSource = (CompletionSource) obj2;
                RemoteCallbackStub callbackStub = new RemoteCallbackStub(completionSource, 1);
                RemoteService service = (RemoteService) client.i();
                RemoteRequest request = (RemoteRequest) this.payload;
                Parcel parcel = service.obtainParcel();
                parcel.writeStrongBinder(callbackStub);
                // The request comes from payload, so this branch needs a kind whose payload is a
                // RemoteRequest, such as the one the (ApiClient, RemoteRequest) constructor
                // creates.
                RemoteParcels.writeParcelable(parcel, request);
                service.transact(parcel, 12);
                break;
            }
        }
    }

    /**
     * Handles success per kind: kind 2 completes a Completer with a copy of the list, kind 11
     * forwards to the reply dispatcher, kind 14 releases the latch, kind 16 finalizes the
     * recording, and kind 20 closes an encoder input buffer. Any other kind does nothing.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 2: {
                List list = (List) obj;
                // Dereferencing the list throws NullPointerException on a null result before the
                // Completer is touched.
                list.getClass();
                // Copying keeps later changes to the source list out of the value handed to the
                // Completer.
                ArrayList copy = new ArrayList(list);
                ((Completer) this.payload).set(copy);
                break;
            }
            case 11:
                ReplyDispatcher.deliverSuccess((Void) obj, (Reply) this.payload);
                break;
            case 14:
                ((CountDownLatch) this.payload).countDown();
                break;
            case 16: {
                Logger.debug("Recorder", "Encodings end successfully.");
                Recorder recorder = (Recorder) this.payload;
                // The recording is finalized with whatever error code the recorder already has
                // pending.
                recorder.finalizeInProgress(recorder.pendingErrorCode);
                break;
            }
            case 20: {
                InputBuffer inputBuffer = (InputBuffer) obj;
                Encoder encoder = (Encoder) this.payload;
                // The presentation time is taken from the encoder's time provider before the
                // terminated check.
                inputBuffer.setPresentationTimeUs(encoder.timeProvider.currentTimeUs());
                // A buffer that is already terminated (submitted or canceled) cannot be reused, so
                // it raises IllegalStateException instead.
                if (!inputBuffer.terminated.get()) {
                    inputBuffer.endOfStream = true;
                    inputBuffer.submit();
                    // Watches the buffer's termination future through a Dispatcher of kind 20 on
                    // the encoder's executor; the non-cancellation-propagating wrapper keeps a
                    // cancel of the watcher from canceling the termination future itself.
                    Futures.addCallback(Futures.nonCancellationPropagating(inputBuffer.terminationFuture), new Dispatcher(20, this), encoder.executor);
                    break;
                } else {
                    throw new IllegalStateException("The buffer is submitted or canceled.");
                }
            }
            default:
                break;
        }
    }

    /**
     * Handles failure per kind. Kind 2 turns any non-timeout failure into an empty-list result and
     * passes only TimeoutException through as an exception. Kind 11 forwards the failure to the
     * reply, kind 16 may finalize the recording, and kind 20 reports error 0 to the encoder. Every
     * other kind treats payload as a CaptureSession and tears it down.
     */
    @Override
    public void onFailure(Throwable th) {
        switch (this.kind) {
            case 2: {
                Completer completer = (Completer) this.payload;
                if (!(th instanceof TimeoutException)) {
                    completer.set(Collections.emptyList());
                    break;
                } else {
                    completer.setException(th);
                    break;
                }
            }
            case 11:
                ReplyDispatcher.deliverFailure(th, (Reply) this.payload);
                break;
            case 16: {
                Recorder recorder = (Recorder) this.payload;
                Checks.check("In-progress recording shouldn't be null", recorder.inProgressRecording != null);
                // A recording that is already stopping is left alone; otherwise the finalize code
                // is 8 when errorCause is null and 6 when it is set.
                if (!recorder.inProgressRecording.stopping) {
                    StringBuilder sb = new StringBuilder("Encodings end with error: ");
                    sb.append(th);
                    Logger.debug("Recorder", sb.toString());
                    recorder.finalizeInProgress(recorder.errorCause == null ? 8 : 6);
                    break;
                }
                break;
            }
            case 20:
                ((Encoder) this.payload).handleError(0, "Unable to acquire InputBuffer.", th);
                break;
            default: {
                CaptureSession session = (CaptureSession) this.payload;
                // Surfaces are released under the session lock and the list is set to null, so a
                // second failure finds null and releases nothing twice.
                synchronized (session.lock) {
                    List list = session.surfaces;
                    if (list != null) {
                        for (SharedSurface surface : (List<SharedSurface>) list) {
                            surface.release();
                        }
                        session.surfaces = null;
                    }
                }
                // The close listener and registry are notified after the session lock is released;
                // removal from the registry's set then takes the registry's own lock.
                session.closeListener.onClosed();
                StateHolder registry = session.registry;
                registry.onSessionClosed(session);
                synchronized (registry.second) {
                    ((LinkedHashSet) registry.fifth).remove(session);
                }
                break;
            }
        }
    }

    /**
     * Payload must be a Toolbar. Menu providers are asked to prepare the menu only when there is
     * no overflow presenter or its overflow is not showing, so an open overflow menu is not
     * refreshed underneath the user.
     */
    @Override
    public void onMenuModeChange(MenuModel menu) {
        Toolbar toolbar = (Toolbar) this.payload;
        OverflowPresenter presenter = toolbar.j.C;
        if (presenter == null || !presenter.isOverflowShowing()) {
            for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) toolbar.P.l) {
                entry.provider.onPrepareMenu();
            }
        }
    }

    /**
     * Only dereferences the payload, which throws if it is null, and reports the selection as
     * unhandled by returning false.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        ((Toolbar) this.payload).getClass();
        return false;
    }

    /**
     * Returns the MutableConfig that the kind-28 constructor creates; setRequestOption writes into
     * the same instance.
     */
    @Override
    public MutableConfig getConfig() {
        return (MutableConfig) this.payload;
    }

    /**
     * Payload is a ValuePair whose second element is the text-processing handler; while that is
     * null, no method on result is called. Only two method names are served, and any other name
     * gets notImplemented.
     */
    @Override
    public void onMethodCall(io.flutter.plugin.common.MethodCall call, Result result) {
        ValuePair channel = (ValuePair) this.payload;
        if (((ProcessTextHandler) channel.second) != null) {
            String str = (String) call.method;
            Object obj = call.arguments;
            str.getClass();
            if (!str.equals("ProcessText.processTextAction")) {
                if (!str.equals("ProcessText.queryTextActions")) {
                    result.notImplemented();
                    return;
                }
                try {
                    // The handler's query result is sent back directly, and an
                    // IllegalStateException becomes an error reply with code "error".
                    result.success(((ProcessTextHandler) channel.second).queryTextActions());
                    return;
                } catch (IllegalStateException e2) {
                    result.error("error", e2.getMessage(), null);
                    return;
                }
            }
            try {
                // Arguments arrive as a list [actionId, text, flag]; the handler receives result
                // and replies itself. Only IllegalStateException is turned into an error reply,
                // and other exceptions from these casts propagate.
                ArrayList arrayList = (ArrayList) obj;
                String actionId = (String) arrayList.get(0);
                String text = (String) arrayList.get(1);
                boolean booleanValue = (Boolean) arrayList.get(2);
                ((ProcessTextHandler) channel.second).processTextAction(actionId, text, booleanValue, result);
            } catch (IllegalStateException e3) {
                result.error("error", e3.getMessage(), null);
            }
        }
    }

    /**
     * Each call builds a new CreationContext from the Context held inside the PluginHandler
     * payload, together with a fresh TimeSource and TickSource.
     */
    @Override
    public Object get() {
        Context context = (Context) ((PluginHandler) this.payload).payload;
        TimeSource timeSource = new TimeSource(12);
        TickSource tickSource = new TickSource(12);
        return new CreationContext(context, timeSource, tickSource);
    }

    /**
     * Delegates to the EngineFactory payload with a null second argument; NoSuchAlgorithmException
     * and NoSuchPaddingException pass straight through to the caller.
     */
    @Override
    public Object getInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((EngineFactory) this.payload).create(algorithm, null);
    }

    /**
     * Reports the free bytes on the filesystem that holds the output file's parent directory,
     * using StatFs. Any RuntimeException, including StatFs rejecting the path, is logged and
     * yields Long.MAX_VALUE, so callers that compare against a threshold see ample space rather
     * than a failure.
     */
    public long getAvailableStorageBytes() {
        OutputOptions outputOptions = (OutputOptions) this.payload;
        try {
            if (!(outputOptions instanceof OutputOptions)) {
                throw new AssertionError("Unknown OutputOptions: " + outputOptions);
            }
            File parentFile = outputOptions.settings.file.getParentFile();
            NullChecks.checkNotNull(parentFile);
            String path = parentFile.getPath();
            NullChecks.checkExpression(path, "getPath(...)");
            return new StatFs(path).getAvailableBytes();
        } catch (RuntimeException e2) {
            Logger.warn("OutputStorageImpl", "Fail to access the available bytes.", e2);
            return Long.MAX_VALUE;
        }
    }

    /**
     * Starts a biometric prompt through a headless fragment found by tag or added once. It gives
     * up with a log if there is no fragment host, if state is already saved (fragment transactions
     * are not allowed after onSaveInstanceState), or if the fragment has no host activity. It then
     * fills the view model and either runs the device-credential flow or shows the prompt.
     */
    public void authenticate(PromptInfo promptInfo, CryptoObject cryptoObject) {
        FragmentHost currentFragment = (FragmentHost) this.payload;
        if (currentFragment == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            return;
        }
        if (currentFragment.isStateSaved()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            return;
        }
        FragmentHost currentFragment2 = (FragmentHost) this.payload;
        PromptFragment currentFragment3 = (PromptFragment) currentFragment2.findByTag("androidx.biometric.BiometricFragment");
        if (currentFragment3 == null) {
            currentFragment3 = new PromptFragment();
            TransactionRecord history = new TransactionRecord(currentFragment2);
            history.add(0, currentFragment3, "androidx.biometric.BiometricFragment");
            history.commit(true, true);
            // Executing pending transactions right away attaches the new fragment, so
            // getHostActivity below can see the activity.
            currentFragment2.executePending(true);
            currentFragment2.flushPending();
        }
        HostActivity topContext = currentFragment3.getHostActivity();
        if (topContext == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
            return;
        }
        PromptViewModel viewModel = currentFragment3.viewModel;
        viewModel.promptInfo = promptInfo;
        int authenticators = promptInfo.authenticators;
        // A value of 0 means no authenticators were given. For example, 0 with a non-null
        // cryptoObject becomes BIOMETRIC_STRONG, and 0 with a null one becomes BIOMETRIC_WEAK.
        if (authenticators == 0) {
            authenticators = cryptoObject != null ? Authenticators.BIOMETRIC_STRONG : Authenticators.BIOMETRIC_WEAK;
        }
        // For example, on API 29 with BIOMETRIC_STRONG and no crypto object, a default crypto
        // object is created; in every other case the caller's object, possibly null, is stored.
        if (Build.VERSION.SDK_INT < 30 && authenticators == Authenticators.BIOMETRIC_STRONG && cryptoObject == null) {
            viewModel.cryptoObject = CryptoObjects.createDefault();
        } else {
            viewModel.cryptoObject = cryptoObject;
        }
        if (currentFragment3.isManagingDeviceCredential()) {
            // The negative button text comes from a string resource only in the device-credential
            // case; otherwise it is cleared so a value from an earlier call does not carry over.
            currentFragment3.viewModel.negativeText = currentFragment3.getString(2131689527);
        } else {
            currentFragment3.viewModel.negativeText = null;
        }
        // When the fragment manages device credentials and canAuthenticate(BIOMETRIC_WEAK) returns non-zero,
        // the confirm-credential flow runs instead of the prompt.
        if (currentFragment3.isManagingDeviceCredential() && new ProviderAccess(new ActivityContext(topContext)).canAuthenticate(Authenticators.BIOMETRIC_WEAK) != 0) {
            // The flag is set before launching, and the method returns so the biometric prompt is
            // not also shown.
            currentFragment3.viewModel.confirmingCredential = true;
            currentFragment3.launchConfirmCredential();
            return;
        }
        if (currentFragment3.viewModel.delayingPrompt) {
            // When the view model asks for a delay, the prompt is posted through the fragment's
            // handler 600 ms later; otherwise it is shown at once.
            currentFragment3.handler.postDelayed(new ShowPromptTask(currentFragment3), 600L);
        } else {
            currentFragment3.showPrompt();
        }
    }

    /**
     * Creates the shared FlagSource instance when none exists, briefly takes PhenotypeState.lock,
     * then throws IllegalStateException telling the caller to set the context first.
     */
    public Object requireContext() {
        if (PhenotypeState.instance == null) {
            PhenotypeState.instance = new FlagSource();
        }
        synchronized (PhenotypeState.lock) {
        }
        throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
    }

    /**
     * Converts a Camera2 CaptureRequest key into a config option and inserts it with the given
     * priority into the MutableConfig payload that getConfig returns.
     */
    public void setRequestOption(CaptureRequest.Key key, Object obj, OptionPriority priority) {
        ConfigOption option = CaptureOptions.fromKey(key);
        ((MutableConfig) this.payload).insertOption(option, priority, obj);
    }

    /**
     * Builds face-detector options and logs a detection event, at most once per event name every
     * 30 seconds. In each of the four checked option fields, a value of 2 selects
     * ALL_CLASSIFICATIONS, ALL_LANDMARKS, ALL_CONTOURS or ACCURATE, and any other value selects
     * the NO_ or FAST counterpart. The payload must be the event logger whose map and task are
     * read below.
     */
    public void startFaceDetection(F7 detectorOptions, n5_2 eventName, m5_2 eventInfo) {
        StateHolder performanceOptions = new StateHolder();
        if (detectorOptions.l == 2) {
            performanceOptions.second = R4_2.ALL_CLASSIFICATIONS;
        } else {
            performanceOptions.second = R4_2.NO_CLASSIFICATIONS;
        }
        if (detectorOptions.k == 2) {
            performanceOptions.first = T4_2.ALL_LANDMARKS;
        } else {
            performanceOptions.first = T4_2.NO_LANDMARKS;
        }
        if (detectorOptions.m == 2) {
            performanceOptions.fourth = S4_2.ALL_CONTOURS;
        } else {
            performanceOptions.fourth = S4_2.NO_CONTOURS;
        }
        if (detectorOptions.j == 2) {
            performanceOptions.third = U4_2.ACCURATE;
        } else {
            performanceOptions.third = U4_2.FAST;
        }
        performanceOptions.sixth = detectorOptions.o;
        performanceOptions.fifth = detectorOptions.n;
        V4_2 faceDetectorOptions = new V4_2(performanceOptions);
        // The create flag later becomes 1 or 0 in the LogEvent.
        boolean createEvent = eventName == n5_2.OPTIONAL_MODULE_FACE_DETECTION_CREATE;
        l5_2 moduleType = l5_2.TYPE_THICK;
        z7 eventLogger = (z7) this.payload;
        Task versionTask = eventLogger.e;
        HashMap hashMap = eventLogger.i;
        // elapsedRealtime is monotonic and unaffected by wall-clock changes, so the 30-second
        // window holds across clock adjustments.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Logs each event type at most once every 30 seconds.
        if (hashMap.get(eventName) == null || elapsedRealtime - ((Long) hashMap.get(eventName)).longValue() > TimeUnit.SECONDS.toMillis(30L)) {
            // For example, with the last log at 10,000 ms, a call at 35,000 ms is skipped (25,000
            // is not over 30,000), while one at 40,001 ms logs and stores 40,001.
            hashMap.put(eventName, Long.valueOf(elapsedRealtime));
            DataRecord onDeviceFaceDetectionConfig = new DataRecord();
            onDeviceFaceDetectionConfig.type = moduleType;
            RequestData requestData = new RequestData(19);
            requestData.first = faceDetectorOptions;
            requestData.second = eventInfo;
            Q4_2 q4 = new Q4_2(requestData);
            onDeviceFaceDetectionConfig.options = q4;
            LogEvent logEvent = new LogEvent(onDeviceFaceDetectionConfig, createEvent ? 1 : 0);
            String version;
            // Uses the version from the logger's task when that task has succeeded, and otherwise
            // looks it up synchronously; the log itself is written on the background executor.
            if (versionTask.isSuccessful()) {
                version = (String) versionTask.getResult();
            } else {
                String packageName = eventLogger.g;
                version = VersionLookup.INSTANCE.lookup(packageName);
            }
            BackgroundExecutor.executor().execute(new LogTask(eventLogger, logEvent, eventName, version, 4));
        }
    }

    /**
     * Maps credential exceptions onto Flutter error codes: declined becomes CANCELLED, no
     * credential becomes NO_CREDENTIAL, and anything else becomes ERROR, each with the exception's
     * message and null details.
     */
    @Override
    public void onError(CredentialException obj) {
        CredentialException error = (CredentialException) obj;
        Result result = (Result) this.payload;
        NullChecks.checkParameter(error, "e");
        if (error instanceof DeclinedCredentialException) {
            result.error("CANCELLED", error.getErrorMessage(), null);
        } else if (error instanceof NoCredentialException) {
            result.error("NO_CREDENTIAL", error.getErrorMessage(), null);
        } else {
            result.error("ERROR", error.getErrorMessage(), null);
        }
    }

    /**
     * Like onCanceled, this assumes a CountDownLatch payload, so a failure also releases any
     * thread waiting on it.
     */
    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.payload).countDown();
    }

    /**
     * Replies with success only for a passkey response whose JSON has
     * clientExtensionResults.prf.results containing the key "first". For example,
     * {"clientExtensionResults":{"prf":{"results":{"first":"x"}}}} succeeds with {responseJson:
     * that JSON}. A non-passkey credential gets ERROR with its type, and any missing level or
     * unparsable JSON gets PRF_UNSUPPORTED.
     */
    @Override
    public void onResult(Object obj) {
        ResponseHolder response = (ResponseHolder) obj;
        Result result = (Result) this.payload;
        NullChecks.checkParameter(response, "response");
        Credential credential2 = response.getCredential();
        if (!(credential2 instanceof CredentialData)) {
            result.error("ERROR", "not a passkey: ".concat(credential2.type), null);
            return;
        }
        String json = ((CredentialData) credential2).responseJson;
        // Every break from this labeled block, and a JSONException, lead to the PRF_UNSUPPORTED
        // reply below; only the success path returns early.
        l1: {
            try {
                // optJSONObject returns null when the key is absent or not an object, which is why
                // each level is checked for null instead of catching an exception.
                JSONObject optJSONObject = new JSONObject(json).optJSONObject("clientExtensionResults");
                if (optJSONObject == null) {
                    break l1;
                }
                JSONObject prf = optJSONObject.optJSONObject("prf");
                if (prf == null) {
                    break l1;
                }
                JSONObject results2 = prf.optJSONObject("results");
                if (results2 == null) {
                    break l1;
                }
                if (results2.has("first")) {
                    Map responseJson = Collections.singletonMap("responseJson", json);
                    NullChecks.checkExpression(responseJson, "singletonMap(...)");
                    result.success(responseJson);
                    return;
                }
                break l1;
            } catch (JSONException e2) {
                // intentionally ignored
            }
        }
        result.error("PRF_UNSUPPORTED", "no PRF result in the assertion", null);
    }
}
