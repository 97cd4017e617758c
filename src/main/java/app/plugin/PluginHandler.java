/*
 * Packs many small roles into one class: the int kind picks the behaviour, and payload holds the
 * object that role works on. Each method casts payload to the type its role needs, so calling it
 * on an instance built for another role fails with a ClassCastException. Constructors pair kinds
 * with payloads, such as a copied Bundle of message data for the notification getters, a deque of
 * scopes for the stack checks, a list of camera features for the feature lookups, or the main
 * activity behind the vault method channel. Interface callbacks such as onMethodCall, accept,
 * onSuccess, onFailure and get switch on kind, and their default branches take every kind not
 * listed. The notification getters all read through getParam, and the localized-string, light and
 * vibrate helpers build on getLocKey and getJsonArrayParam.
 */
package app.plugin;

import credentials.WebAuthnOption;

import gmsclient.RemoteService;

import camerax.CameraFeature;
import camerax.CameraInfoInternal;

import io.flutter.embedding.engine.systemchannels.RestorationChannel;

import io.flutter.plugin.common.MethodChannel;

import mlkit.ModelType;
import mlkit.DetectorDetails;
import emoji.MetadataRepoLoaderCallback;
import mlkit.LogEventOptions;
import mlkit.LogEventFactory;
import credentials.CredentialCallbackAdapter;
import camerax.FeatureGroupSupport;
import kotlin.collections.CollectionsKt;

import io.flutter.plugin.common.BasicMessageChannel;

import emoji.EmojiEditTextHelper;
import gmsclient.RemoteClient;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.collections.MapsKt;

import camerax.VideoEncoderSession;

import app.bridge.MultiplexCallback;
import app.bridge2.ResultHandler;
import app.future.ChannelHandler;

import com.google.android.gms.auth.blockstore.BlockstoreCall;
import com.google.android.gms.auth.blockstore.BlockstoreService;
import com.google.android.gms.tasks.TaskExecutors;

import feature.Feature;

import gmsclient.RemoteCallbackStub;
import gmsclient.RemoteParcels;

import gmsrequest.RemoteRequest;

import io.flutter.embedding.engine.dart.DartExecutor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

import com.ixraro.ixraro_mobile.MainActivity;

import menu.RefreshHolder;

import menu.SubMenuBuilder;
import menu.MenuPresenterCallback;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.widget.ViewUtils;

import org.json.JSONArray;
import org.json.JSONException;

import io.flutter.plugin.common.BinaryMessenger;

import androidx.core.view.ViewCompat;
import androidx.core.view.BuilderImpl20;
import androidx.core.view.BuilderImpl29;
import androidx.core.view.BuilderImpl30;
import androidx.core.view.BuilderImpl31;
import androidx.core.view.BuilderImpl34;
import androidx.core.view.WindowInsetsCompatBuilder;
import androidx.core.view.WindowInsetsCompat;

import camerax.UseCase;
import camerax.ImageCapture;
import camerax.Preview;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompatImpl;
import camerax.AsyncFunction;
import camerax.CameraUnavailableException;
import camerax.EncoderConfigurationCanceledException;
import camerax.FeatureGroup;
import camerax.FeatureGroupRequest;
import camerax.FeatureGroupResolution;
import camerax.GroupableFeature;
import camerax.RequiredUseCaseError;
import camerax.SupportedFeatureGroup;
import camerax.UnsupportedFeatureGroup;
import camerax.UseCaseChecks;
import camerax.UseCaseType;
import com.google.android.gms.auth.blockstore.BlockstoreClient;
import com.google.android.gms.auth.blockstore.BlockstoreFeatures;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.Preconditions;
import credentials.CredentialProvider;
import credentials.CredentialProviderFactory;
import credentials.GetCredentialRequest;
import emoji.BackgroundFontLoad;
import emoji.MetadataRepoLoader;
import emoji.NamedThreadFactory;
import futures.Completers;
import io.flutter.embedding.engine.systemchannels.SpellCheckChannel;
import mlkit.LogEvent;
import mlkit.LogEventBuilder;
import mlkit.LogEventFields;
import mlkit.ThickModuleCheck;
import remoteapi.ApiOptions;
import remoteapi.ApiSettings;
import remoteapi.TaskApiCallBuilder;

/**
 * Implements many callback interfaces so that one object can be handed to any API expecting one of
 * them. Only the methods that match the kind it was built with can use its payload.
 */
public final class PluginHandler implements remote.RemoteCall, MethodChannel.MethodCallHandler, AsyncFunction, futures.AsyncFunction, inject.Provider, futures.FutureCallback, LogEventFactory, MetadataRepoLoader, OnApplyWindowInsetsListener, MenuPresenterCallback {

    public static volatile PluginHandler instance;
    /**
     * Set once by each constructor and never changed; the switch statements in accept, onSuccess,
     * onFailure, get and onMethodCall branch on it.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind, for example a Bundle for kind 11, an ArrayDeque for kind
     * 8, an ArrayList of camera features for kind 3 and the MainActivity for kind 10.
     */
    public final Object payload;

    /**
     * Leaves matching the payload to the kind up to the caller. onMethodCall expects a
     * RestorationChannel for kind 6 and a SpellCheckChannel for kind 7, and onSuccess and
     * onFailure expect a Completer for kinds 12 and 13.
     */
    public PluginHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The source argument is ignored. Kind 1 sends accept() down its first branch, which writes a
     * callback binder ahead of this parcelable.
     */
    public PluginHandler(remoteapi.ApiClient source, android.os.Parcelable data) {
        this.kind = 1;
        this.payload = data;
    }

    public PluginHandler(DartExecutor messenger) {
        this.kind = 5;
        // The navigation channel gets a separate StubHandler as its handler, not this object, so
        // calls on that channel never reach onMethodCall here.
        stubs.StubHandler handler = new stubs.StubHandler(4);
        MethodChannel channel = new MethodChannel(messenger, "flutter/navigation", null);
        this.payload = channel;
        channel.setMethodCallHandler(handler);
    }

    /**
     * Copying the list means later changes to the caller's list do not affect describeClasses,
     * hasFeatureOfType, findFeature or filterFeatures. Every element must be a CameraFeature, or
     * those methods fail on the cast.
     */
    public PluginHandler(List list) {
        this.kind = 3;
        this.payload = new ArrayList(list);
    }

    /**
     * Registers this object as the vault channel's handler. Since kind is 10, its calls reach the
     * default branch of onMethodCall().
     */
    public PluginHandler(MainActivity mainActivity, BinaryMessenger messenger) {
        this.kind = 10;
        this.payload = mainActivity;
        new MethodChannel(messenger, "com.ixraro/vault", 1).setMethodCallHandler(this);
    }

    public PluginHandler(BinaryMessenger messenger) {
        // Kind 4 only stores the key event message channel. No handler is set on it here.
        this.kind = 4;
        this.payload = new BasicMessageChannel(messenger, "flutter/keyevent", null, null);
    }

    public PluginHandler(int kind) {
        this.kind = kind;
        // Builds a payload suited to the given kind. Any kind without a case, including ones that
        // other methods handle, gets an empty HashMap.
        switch (kind) {
            case 8:
                // Kind 8 uses the deque as the scope stack read by checkStackEmpty, checkScope and
                // peekScope. The initial capacity of 16 only sizes the array.
                this.payload = new ArrayDeque(16);
                return;
            case 15:
                // The quirk lookup may yield null. findJpegEnd tests for null before using it.
                this.payload = (LargeJpegImageQuirk) DeviceQuirks.get(LargeJpegImageQuirk.class);
                return;
            case 17:
                // Kind 17 holds a freshly created Task as its payload.
                this.payload = new Task();
                return;
            default:
                this.payload = new HashMap();
                return;
        }
    }

    public PluginHandler(Bundle bundle) {
        this.kind = 11;
        // A null bundle is rejected at once, so the parameter getters never need to check payload
        // for null.
        if (bundle == null) {
            throw new NullPointerException("data");
        }
        // The bundle is copied, so later changes to the caller's bundle are not seen by getParam
        // or filterExtras.
        this.payload = new Bundle(bundle);
    }

    public PluginHandler(EditText editText) {
        this.kind = 23;
        this.payload = new EmojiEditTextHelper(editText);
    }

    public PluginHandler(Context context) {
        this.kind = 22;
        // Keeps the application context from the given context instead of the context itself.
        this.payload = context.getApplicationContext();
    }

    /**
     * The instance must be kind 3. For features of classes A and B this returns "A | B", and an
     * empty list gives an empty string.
     */
    public static String describeClasses(PluginHandler pluginHandler) {
        ArrayList names = new ArrayList();
        for (Object feature : (ArrayList) pluginHandler.payload) {
            names.add(((CameraFeature) feature).getClass().getSimpleName());
        }
        return String.join(" | ", names);
    }

    public static boolean hasEventFlag(Bundle bundle) {
        // True when either the short key or its "gcm.notification." form holds exactly "1". A
        // value such as "true" gives false.
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static String stripNotificationPrefix(String key) {
        // The prefix is six characters long, so "gcm.n.title" becomes "title". Keys with the long
        // "gcm.notification." prefix are returned unchanged.
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    /**
     * Returns an error naming the use case that the feature needs, or null when the use cases contain it.
     */
    public static RequiredUseCaseError checkRequiredUseCase(GroupableFeature feature, List useCases) {
        // Image-format features are satisfied only by an ImageCapture in the list.
        boolean hasImageCapture = false;
        for (Object useCase : useCases) {
            if (useCase instanceof ImageCapture) {
                hasImageCapture = true;
                break;
            }
        }
        boolean hasPreviewOrVideo = false;
        for (Object useCase : useCases) {
            // Every element must be a UseCase here or the cast fails. Preview elements match before the
            // UseCaseChecks.isVideoCapture check runs.
            if (useCase instanceof Preview || UseCaseChecks.isVideoCapture((UseCase) useCase)) {
                hasPreviewOrVideo = true;
                break;
            }
        }
        String requiredUseCase;
        switch (feature.a()) {
            case IMAGE_FORMAT:
                requiredUseCase = UseCaseType.IMAGE_CAPTURE.toString();
                if (hasImageCapture) {
                    requiredUseCase = null;
                }
                break;
            case DYNAMIC_RANGE:
            case FPS_RANGE:
            case VIDEO_STABILIZATION:
                requiredUseCase = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE;
                if (hasPreviewOrVideo) {
                    requiredUseCase = null;
                }
                break;
            // Any other feature type throws NoWhenBranchMatchedException instead of returning a result.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // For example, an image-format feature with only a Preview in the list gives an error
        // naming the image-capture use case, while adding an ImageCapture makes the result null.
        return requiredUseCase != null ? new RequiredUseCaseError(requiredUseCase, feature) : null;
    }

    /**
     * Only for a kind 11 instance. Keys starting with "google.c.a." and the "from" key are kept;
     * everything else is removed. For example, "from", "google.c.a.e" and "gcm.n.title" leave only
     * the first two.
     */
    public final Bundle filterExtras() {
        Bundle bundle = (Bundle) this.payload;
        Bundle filtered = new Bundle(bundle);
        // The loop iterates the original bundle's key set while removing from the copy, so the key
        // set being walked is not modified during iteration.
        for (String key : bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                filtered.remove(key);
            }
        }
        return filtered;
    }

    public final boolean isPlayServicesAvailable() {
        // Only a result code of zero, meaning success, counts as available. Every other status,
        // including a version too old for the required code, gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable((MainActivity) this.payload, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0;
    }

    /**
     * Only for a kind 8 instance. Passes on an empty stack; otherwise the error reports the stack
     * size and the scope at the head.
     */
    public void checkStackEmpty() throws IOException {
        ArrayDeque arrayDeque = (ArrayDeque) this.payload;
        if (!arrayDeque.isEmpty()) {
            throw new IOException("data item not completed, stackSize: " + arrayDeque.size() + " scope: " + peekScope());
        }
    }

    // Only the string scopes -1 and -2 are rejected when they differ from the expected scope
    public void checkScope(long expectedScope) throws IOException {
        long scope = peekScope();
        if (scope != expectedScope) {
            // For example, with an expected scope of 3, a found scope of 5 returns silently, while
            // a found scope of -1 or -2 throws.
            if (scope != -1 && scope != -2) {
                return;
            }
            throw new IOException("expected non-string scope or scope " + expectedScope + " but found " + scope);
        }
    }

    /**
     * An empty stack reads as scope 0. Otherwise the head of the deque is returned, and it must be
     * a Long or the cast fails.
     */
    public final long peekScope() {
        ArrayDeque arrayDeque = (ArrayDeque) this.payload;
        if (arrayDeque.isEmpty()) {
            return 0L;
        }
        return ((Long) arrayDeque.peek()).longValue();
    }

    @Override
    public LogEvent a() {
        LogEventBuilder event = new LogEventBuilder();
        DetectorDetails details = (DetectorDetails) this.payload;
        event.modelType = ThickModuleCheck.c() ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
        LogEventFields wrapper = new LogEventFields(11);
        wrapper.details = details;
        event.options = new LogEventOptions(wrapper);
        return new LogEvent(event, 0);
    }

    @Override
    public void accept(Object first, Object second) {
        // Checked exceptions from the binder calls are rethrown unchanged through sneakyThrow, so
        // callers see the original throwable instead of a wrapper.
        try {
            int type = this.kind;
            Object target = this.payload;
            switch (type) {
                // Kind 1 writes a callback stub holding the completion source ahead of the
                // request, so the task is completed later through that callback instead of here.
                case 1: {
                    GmsClient client = (RemoteClient) first;
                    TaskCompletionSource completionSource = (TaskCompletionSource) second;
                    RemoteCallbackStub callback = new RemoteCallbackStub(completionSource, 0);
                    RemoteService service = (RemoteService) client.i();
                    android.os.Parcelable request = (android.os.Parcelable) target;
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(callback);
                    RemoteParcels.writeParcelable(parcel, request);
                    service.transact(parcel, 1);
                    return;
                }
                default: {
                    // Every other kind sends only the request and completes the task with null
                    // right after the call returns, without waiting for any reply.
                    TaskCompletionSource completionSource = (TaskCompletionSource) second;
                    RemoteService service = (RemoteService) ((RemoteClient) first).i();
                    android.os.Parcelable request = (android.os.Parcelable) target;
                    Parcel parcel = service.obtainParcel();
                    RemoteParcels.writeParcelable(parcel, request);
                    try {
                        // A flags value of 1 is IBinder.FLAG_ONEWAY, and a null reply parcel is
                        // passed, so nothing is read back. The parcel is recycled in the finally
                        // block even when transact throws.
                        service.binder.transact(1, parcel, null, 1);
                    } finally {
                        parcel.recycle();
                    }
                    completionSource.setResult(null);
                    return;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public CompletableFuture apply(Object input) {
        java.util.function.Function function = (java.util.function.Function) this.payload;
        return CompletableFuture.completedFuture(function.apply(input));
    }

    @Override
    public void onSuccess(Object value) {
        // Kinds 12 and 13 both complete their completer with null and discard the value. Every
        // other kind ignores the success.
        switch (this.kind) {
            case 12:
                Completers.set(null, (Completer) this.payload);
                break;
            case 13:
                Completers.set(null, (Completer) this.payload);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Kind 12 fails the completer. Kind 13 completes with null for EncoderConfigurationCanceledException and fails it for
        // anything else. Other kinds log the error and call b() on the payload.
        switch (this.kind) {
            case 12:
                Completers.setException(throwable, (Completer) this.payload);
                break;
            case 13:
                Completer completer = (Completer) this.payload;
                if (throwable instanceof EncoderConfigurationCanceledException) {
                    Completers.set(null, completer);
                } else {
                    Completers.setException(throwable, completer);
                }
                break;
            default:
                // Any kind other than 12 or 13 treats the payload as a VideoEncoderSession.
                Log.w("VideoEncoderSession", "VideoEncoder configuration failed.", throwable);
                ((VideoEncoderSession) this.payload).b();
                break;
        }
    }

    @Override
    public void d(menu.MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).z.k().c(false);
        }
        MenuPresenterCallback callback = ((actionmenu.OverflowPresenter) this.payload).n;
        if (callback != null) {
            callback.d(menu, allMenusAreClosing);
        }
    }

    @Override
    public void e(MetadataRepoLoaderCallback loaderCallback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        // With a core size of zero this call adds nothing, since the single thread already times
        // out when idle.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new BackgroundFontLoad(this, loaderCallback, threadPoolExecutor, 18));
    }

    /**
     * Matches subclasses too, unlike findFeature. Asking for a base class is true if any feature
     * extends it.
     */
    public boolean hasFeatureOfType(Class type) {
        for (Object feature : (ArrayList) this.payload) {
            if (type.isAssignableFrom(((CameraFeature) feature).getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs an exact class match, so a subclass of the requested type is not found. Returns the
     * first match in list order, or null when none matches.
     */
    public CameraFeature findFeature(Class type) {
        for (Object item : (ArrayList) this.payload) {
            CameraFeature feature = (CameraFeature) item;
            if (feature.getClass() == type) {
                return feature;
            }
        }
        return null;
    }

    @Override
    public Object get() {
        // Kind 16 returns the stored payload as is. Every other kind treats the payload as a
        // provider of a Context and returns its package name, throwing rather than returning null.
        switch (this.kind) {
            case 16:
                return this.payload;
            default:
                String packageName = ((Context) ((inject.Provider) this.payload).get()).getPackageName();
                if (packageName != null) {
                    return packageName;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Keeps list order and includes subclasses of the type. Returns an empty list, never null,
     * when nothing matches.
     */
    public ArrayList filterFeatures(Class type) {
        ArrayList matches = new ArrayList();
        for (Object item : (ArrayList) this.payload) {
            CameraFeature feature = (CameraFeature) item;
            if (type.isAssignableFrom(feature.getClass())) {
                matches.add(feature);
            }
        }
        return matches;
    }

    /**
     * "1" and any casing of "true" give true. A missing key gives null, which Boolean.parseBoolean
     * treats as false.
     */
    public boolean getBooleanParam(String key) {
        String param = getParam(key);
        return "1".equals(param) || Boolean.parseBoolean(param);
    }

    /**
     * Tries the optional features from the given index on, first with each one added and then without it,
     * and returns the first combination that the camera supports.
     */
    public FeatureGroupResolution resolveFeaturesByPriority(FeatureGroupRequest request, ArrayList optionalFeatures, int index, List selectedFeatures) {
        // Base case: every optional feature has been either taken or skipped, so the chosen
        // combination is checked against the camera.
        if (index >= optionalFeatures.size()) {
            Set requiredFeatures = (Set) request.m;
            Integer selectedCount;
            if (selectedFeatures instanceof Collection) {
                selectedCount = ((Collection) selectedFeatures).size();
            } else {
                selectedCount = null;
            }
            int expectedSize;
            if (selectedCount != null) {
                expectedSize = requiredFeatures.size() + selectedCount.intValue();
            } else {
                expectedSize = requiredFeatures.size() * 2;
            }
            // The LinkedHashSet puts required features first and selected ones after them in
            // order, dropping any duplicates.
            LinkedHashSet features = new LinkedHashSet(MapsKt.mapCapacity(expectedSize));
            features.addAll(requiredFeatures);
            CollectionsKt.toCollection(selectedFeatures, features);
            Log.d("DefaultFeatureGroupResolver",
                    "getFeatureListResolvedByPriority: features = " + features + ", useCases = " + request.o);
            CameraInfoInternal cameraInfo = (CameraInfoInternal) this.payload;
            FeatureGroup featureGroup = new FeatureGroup(features);
            try {
                // A throw of either caught exception is logged and turns this combination into an
                // unsupported result, so the caller goes on to try the next one. Any other
                // exception propagates.
                FeatureGroupSupport.a(cameraInfo, request, featureGroup);
            } catch (IllegalArgumentException | CameraUnavailableException e) {
                Log.e("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
                return UnsupportedFeatureGroup.a;
            }
            return new SupportedFeatureGroup(new FeatureGroup(features));
        }
        int nextIndex = index + 1;
        Object feature = optionalFeatures.get(index);
        // The selection is copied before the feature is added, so the skip branch below still sees
        // the original selectedFeatures without it.
        ArrayList withFeature = new ArrayList(selectedFeatures.size() + 1);
        withFeature.addAll(selectedFeatures);
        withFeature.add(feature);
        FeatureGroupResolution resolved = resolveFeaturesByPriority(request, optionalFeatures, nextIndex, withFeature);
        if (resolved instanceof SupportedFeatureGroup) {
            return resolved;
        }
        return resolveFeaturesByPriority(request, optionalFeatures, nextIndex, selectedFeatures);
    }

    /**
     * Returns null for a missing or empty value. "12" gives 12, while "abc" is logged under its
     * short key name and gives null.
     */
    public Integer getIntegerParam(String key) {
        String param = getParam(key);
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        try {
            return Integer.parseInt(param);
        } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + param + ") into an int");
            return null;
        }
    }

    /**
     * Works like getIntegerParam but reads the event time key as a long. A value too large for a
     * long fails to parse and gives null.
     */
    public Long getEventTime() {
        String param = getParam("gcm.n.event_time");
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        try {
            return Long.parseLong(param);
        } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + param + ") into a long");
            return null;
        }
    }

    public String getLocKey(String key) {
        // Suffixes the key, so "gcm.n.title" reads "gcm.n.title_loc_key", with getParam's fallback
        // to the long prefix.
        return getParam(key.concat("_loc_key"));
    }

    public Object[] getLocArgs(String key) {
        // Returns null when the args value is missing or is not a JSON array. Each element becomes
        // a string through optString, so the numbers 1 and 2 become "1" and "2".
        JSONArray jsonArray = getJsonArrayParam(key.concat("_loc_args"));
        if (jsonArray == null) {
            return null;
        }
        int length = jsonArray.length();
        String[] args = new String[length];
        for (int index = 0; index < length; index++) {
            args[index] = jsonArray.optString(index);
        }
        return args;
    }

    /**
     * The literal value takes priority. Otherwise the localization key is resolved to a string
     * resource in the given package. Null is returned when there is no key, no such resource, or
     * too few format arguments, and the caller then uses its own default.
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String localized;
        String param = getParam(key);
        if (!TextUtils.isEmpty(param)) {
            return param;
        }
        String locKey = getLocKey(key);
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        // getIdentifier returns 0 when no resource of that name and type exists in the package.
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        if (identifier == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        Object[] argsArray = getLocArgs(key);
        // When format arguments are present they are applied to the resource. Resources.getString
        // throws MissingFormatArgumentException when the string has more placeholders than
        // arguments given.
        if (argsArray != null) {
            try {
                localized = resources.getString(identifier, argsArray);
            } catch (MissingFormatArgumentException e) {
                Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(argsArray) + " Default value will be used.", e);
                return null;
            }
        } else {
            localized = resources.getString(identifier);
        }
        return localized;
    }

    /**
     * Expects a JSON array of exactly three elements: a color string and then two integers. It
     * returns the parsed color followed by the two integers. Any invalid part logs a warning and
     * returns null, so lights are left unset.
     */
    public int[] getLightSettings() {
        JSONArray jsonArray = getJsonArrayParam("gcm.n.light_settings");
        if (jsonArray == null) {
            return null;
        }
        int[] settings = new int[3];
        try {
            if (jsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            // Color.parseColor throws IllegalArgumentException for an unknown color string, and
            // the first catch below handles it.
            int color = Color.parseColor(jsonArray.optString(0));
            if (color == Color.BLACK) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            settings[0] = color;
            // optInt yields 0 for a missing or non-numeric element instead of throwing.
            settings[1] = jsonArray.optInt(1);
            settings[2] = jsonArray.optInt(2);
            return settings;
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". " + e.getMessage() + ". Skipping setting LightSettings");
            return null;
        } catch (JSONException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". Skipping setting LightSettings");
            return null;
        }
    }

    /**
     * Returns null both when the value is missing and when it is malformed. The malformed case is
     * logged with the short key name.
     */
    public JSONArray getJsonArrayParam(String key) {
        String param = getParam(key);
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        try {
            return new JSONArray(param);
        } catch (JSONException e) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + param + ", falling back to default");
            return null;
        }
    }

    /**
     * Needs at least two entries, so arrays of length 0 or 1 are rejected and null is returned.
     */
    public long[] getVibrateTimings() {
        JSONArray jsonArray = getJsonArrayParam("gcm.n.vibrate_timings");
        if (jsonArray == null) {
            return null;
        }
        try {
            if (jsonArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = jsonArray.length();
            long[] timings = new long[length];
            for (int index = 0; index < length; index++) {
                // optLong yields 0 for any element that is not numeric, so a bad entry becomes a
                // zero timing instead of failing the array.
                timings[index] = jsonArray.optLong(index);
            }
            return timings;
        } catch (JSONException | NumberFormatException e) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    /**
     * Only a missing "gcm.n." key falls back to its "gcm.notification." form. For example, if
     * "gcm.n.title" is absent but "gcm.notification.title" is present, the latter's value is
     * returned. Otherwise the original key is read, and null means it is not set.
     */
    public String getParam(String key) {
        Bundle bundle = (Bundle) this.payload;
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String fallbackKey = !key.startsWith("gcm.n.") ? key : key.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(fallbackKey)) {
                key = fallbackKey;
            }
        }
        return bundle.getString(key);
    }

    /**
     * When the quirk is present and the device model is in the quirk's list,
     * LargeJpegImageQuirk.e() holds, or the data is over 10,000,000 bytes, this returns the offset
     * just past the end-of-image marker so that trailing bytes can be dropped. Otherwise it
     * returns the full length.
     */
    public int findJpegEnd(byte[] bytes) {
        LargeJpegImageQuirk largeJpegImageQuirk = (LargeJpegImageQuirk) this.payload;
        if (largeJpegImageQuirk != null && (("Samsung".equalsIgnoreCase(Build.BRAND)
                && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US))) || LargeJpegImageQuirk.e()
                || bytes.length > 10000000)) {
            int end = -1;
            // Scanning starts at offset 2, just past the two-byte marker that opens the image.
            int offset = 2;
            // Skip the JPEG segments up to the start-of-scan marker, then look for the end-of-image marker
            while (offset + 4 <= bytes.length && bytes[offset] == -1) {
                int position = offset + 2;
                // The segment length is read big-endian from the two bytes after the marker. For
                // example, bytes 0x00 0x10 give 16, so the next marker is expected 18 bytes on.
                int segmentLength = ((bytes[position] & 255) << 8) | (bytes[offset + 3] & 255);
                if (bytes[offset + 1] == -38) {
                    // Once the scan segment is reached, the search moves one byte at a time until
                    // it finds the end marker pair. This always ends the outer loop.
                    while (position + 2 <= bytes.length) {
                        if (bytes[position] == -1 && bytes[position + 1] == -39) {
                            end = position + 2;
                            break;
                        }
                        position++;
                    }
                    break;
                }
                // The two marker bytes plus the segment length are skipped. A corrupt length can
                // jump past the end of the array, which ends the loop through its bounds check.
                offset += segmentLength + 2;
            }
            // When no end marker is found, the full length is kept.
            return end != -1 ? end : bytes.length;
        }
        return bytes.length;
    }

    @Override
    public boolean p(menu.MenuModel subMenu) {
        actionmenu.OverflowPresenter presenter = (actionmenu.OverflowPresenter) this.payload;
        if (subMenu == presenter.l) {
            return false;
        }
        MenuPresenterCallback callback = presenter.n;
        if (callback != null) {
            return callback.p(subMenu);
        }
        return false;
    }

    /**
     * The payload must be a RefreshHolder. This only calls R() on its m field.
     */
    public void refresh() {
        ((RefreshHolder) this.payload).m.R();
    }

    @Override
    public WindowInsetsCompat y(View view, WindowInsetsCompat insets) {
        boolean layoutChanged;
        int guardVisible = 0;
        WindowInsetsCompatImpl impl = insets.a;
        // originalTop is kept so the insets are rebuilt only if newTop ends up different.
        int originalTop = impl.i().b;
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) this.payload;
        Context context = delegate.n;
        int newTop = impl.i().b;
        View actionModeView = delegate.w;
        if (actionModeView == null || !(actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            layoutChanged = false;
        } else {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.w.getLayoutParams();
            if (delegate.w.isShown()) {
                // The two rectangles are allocated once and then reused on each later inset pass.
                if (delegate.e0 == null) {
                    delegate.e0 = new Rect();
                    delegate.f0 = new Rect();
                }
                Rect insetsRect = delegate.e0;
                Rect localRect = delegate.f0;
                insetsRect.set(impl.i().a, impl.i().b, impl.i().c, impl.i().d);
                ViewGroup subDecor = delegate.C;
                Method method = ViewUtils.a;
                // When the reflective method is unavailable or throws, the rectangle keeps the raw
                // system inset values.
                if (method != null) {
                    try {
                        method.invoke(subDecor, insetsRect, localRect);
                    } catch (Exception e) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                    }
                }
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                ViewGroup subDecorForInsets = delegate.C;
                WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(subDecorForInsets);
                // Without root insets the guard's side margins fall back to 0.
                int rootLeft = rootInsets == null ? 0 : rootInsets.a.i().a;
                int rootRight = rootInsets == null ? 0 : rootInsets.a.i().c;
                // Margins are written only when they differ, and layoutChanged makes
                // setLayoutParams run once below instead of on every pass.
                if (marginLayoutParams.topMargin != top || marginLayoutParams.leftMargin != left || marginLayoutParams.rightMargin != right) {
                    marginLayoutParams.topMargin = top;
                    marginLayoutParams.leftMargin = left;
                    marginLayoutParams.rightMargin = right;
                    layoutChanged = true;
                } else {
                    layoutChanged = false;
                }
                // A new guard is created only when the top inset is positive and none exists yet.
                // An existing guard is resized so its height matches the action view's top margin.
                if (top <= 0 || delegate.E != null) {
                    View statusGuard = delegate.E;
                    if (statusGuard != null) {
                        ViewGroup.MarginLayoutParams guardLayoutParams = (ViewGroup.MarginLayoutParams) statusGuard.getLayoutParams();
                        int guardHeight = guardLayoutParams.height;
                        int topMargin = marginLayoutParams.topMargin;
                        if (guardHeight != topMargin || guardLayoutParams.leftMargin != rootLeft || guardLayoutParams.rightMargin != rootRight) {
                            guardLayoutParams.height = topMargin;
                            guardLayoutParams.leftMargin = rootLeft;
                            guardLayoutParams.rightMargin = rootRight;
                            delegate.E.setLayoutParams(guardLayoutParams);
                        }
                    }
                } else {
                    View statusGuard = new View(context);
                    delegate.E = statusGuard;
                    statusGuard.setVisibility(View.GONE);
                    // The guard starts GONE and is shown by the visibility update below.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, marginLayoutParams.topMargin, Gravity.TOP | Gravity.LEFT);
                    layoutParams.leftMargin = rootLeft;
                    layoutParams.rightMargin = rootRight;
                    delegate.C.addView(delegate.E, -1, layoutParams);
                }
                View statusGuard = delegate.E;
                if (statusGuard != null) {
                    // The guard is marked visible whenever one exists. It may have height 0 when
                    // the top inset is 0.
                    guardVisible = 1;
                }
                // The colour is chosen only while the guard is not yet visible. It follows the
                // light-status-bar flag of the window's system UI visibility.
                if (guardVisible != 0 && statusGuard.getVisibility() != View.VISIBLE) {
                    View guardView = delegate.E;
                    guardView.setBackgroundColor((guardView.getWindowSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0 ? context.getColor(2131099654) : context.getColor(2131099653));
                }
                // When a guard is shown and the delegate's J flag is false, the top inset is
                // treated as consumed, so content below starts at 0.
                if (!delegate.J && guardVisible != 0) {
                    newTop = 0;
                }
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                guardVisible = 0;
                layoutChanged = true;
            } else {
                guardVisible = 0;
                layoutChanged = false;
            }
            if (layoutChanged) {
                delegate.w.setLayoutParams(marginLayoutParams);
            }
        }
        // Visibility is applied after every branch, so an existing guard is hidden whenever no
        // action mode view with margin params is present.
        View statusGuard = delegate.E;
        if (statusGuard != null) {
            statusGuard.setVisibility(guardVisible != 0 ? View.VISIBLE : View.GONE);
        }
        // The insets are rebuilt only when the top changed. For example, top 80 consumed becomes
        // top 0 with left, right and bottom unchanged.
        if (originalTop != newTop) {
            int insetLeft = impl.i().a;
            int insetRight = impl.i().c;
            int insetBottom = impl.i().d;
            // The builder implementation is chosen from the highest API level the device supports,
            // falling back to the base builder below API 29.
            WindowInsetsCompatBuilder builder = Build.VERSION.SDK_INT >= 34 ? new BuilderImpl34(insets) : Build.VERSION.SDK_INT >= 31 ? new BuilderImpl31(insets) : Build.VERSION.SDK_INT >= 30 ? new BuilderImpl30(insets) : Build.VERSION.SDK_INT >= 29 ? new BuilderImpl29(insets) : new BuilderImpl20(insets);
            builder.d(Insets.of(insetLeft, newTop, insetRight, insetBottom));
            insets = builder.b();
        }
        WindowInsets platformInsets = insets.b();
        if (platformInsets == null) {
            return insets;
        }
        WindowInsets dispatchedInsets = ViewCompat.onApplyWindowInsets(view, platformInsets);
        // Returns the dispatched insets only if the view changed them; otherwise the compat insets
        // built above are returned.
        return !dispatchedInsets.equals(platformInsets) ? WindowInsetsCompat.toWindowInsetsCompat(dispatchedInsets, view) : insets;
    }

    @Override
    public void onMethodCall(io.flutter.plugin.common.MethodCall call, MethodChannel.Result result) {
        int type = this.kind;
        Object target = this.payload;
        switch (type) {
            case 6: {
                RestorationChannel channel = (RestorationChannel) target;
                String method = (String) call.method;
                Object arguments = call.arguments;
                // "get" marks that the framework has asked for data, which decides how later
                // engine data is delivered.
                if (method.equals("get")) {
                    channel.frameworkHasRequestedData = true;
                    // Replies at once when the engine has provided data or is not waiting for it.
                    // Otherwise the result is kept as pending and answered later, and a second
                    // pending get replaces the stored result.
                    if (channel.engineHasProvidedData || !channel.waitingForRestorationData) {
                        result.success(RestorationChannel.packageData(channel.restorationData));
                    } else {
                        channel.pendingFrameworkRestorationChannelRequest = result;
                    }
                } else if (method.equals("put")) {
                    // "put" replaces the stored restoration bytes and acknowledges with null. It
                    // does not answer a pending get.
                    channel.restorationData = (byte[]) arguments;
                    result.success(null);
                } else {
                    result.notImplemented();
                }
                break;
            }
            case 7: {
                SpellCheckChannel spellCheckChannel = (SpellCheckChannel) target;
                // With no spell check handler registered, the call gets no reply at all.
                if (spellCheckChannel.spellCheckMethodHandler != null) {
                    String method = (String) call.method;
                    Object arguments = call.arguments;
                    if (method.equals("SpellCheck.initiateSpellCheck")) {
                        try {
                            ArrayList argumentList = (ArrayList) arguments;
                            // The first two list elements are passed in order as strings. The
                            // handler owns the result and replies through it.
                            spellCheckChannel.spellCheckMethodHandler.initiateSpellCheck((String) argumentList.get(0), (String) argumentList.get(1), result);
                        } catch (IllegalStateException e) {
                            result.error("error", e.getMessage(), null);
                        }
                    } else {
                        result.notImplemented();
                    }
                }
                break;
            }
            // The vault channel branch. The payload must be the MainActivity, which is both the
            // Block Store client's context and the activity passed to the credential call.
            default: {
                Activity activity = (MainActivity) target;
                String method = (String) call.method;
                // A call without a method name is answered as not implemented.
                if (method != null) {
                    remoteapi.ApiOptions apiOptions = ApiOptions.NO_OPTIONS;
                    api.ApiDescriptor clientKey = BlockstoreClient.l;
                    // hashCode only narrows the choice. Each case still checks the name with
                    // equals, and any other name sharing a hash gets result.notImplemented().
                    switch (method.hashCode()) {
                        // blockStoreDelete needs a "key" argument and Play services. It sends a
                        // delete request for a one-key list and replies from the task listeners.
                        case -2122451169: {
                            if (method.equals("blockStoreDelete")) {
                                String key = (String) call.argument("key");
                                if (key != null) {
                                    if (isPlayServicesAvailable()) {
                                        new ArrayList();
                                        List keys = CollectionsKt.listOf(key);
                                        RemoteRequest deleteRequest = new RemoteRequest(keys, false);
                                        BlockstoreClient client = new BlockstoreClient(activity, clientKey, apiOptions, ApiSettings.DEFAULT_SETTINGS);
                                        TaskApiCallBuilder builder = TaskApiCallBuilder.b();
                                        builder.a = new Feature[]{BlockstoreFeatures.d};
                                        builder.d = new BlockstoreCall(client, BlockstoreService.DELETE, deleteRequest);
                                        builder.b = false;
                                        builder.c = 1669;
                                        // The break leaves the reply to the task's listeners:
                                        // success runs on TaskExecutors.MAIN_THREAD, and failure goes to BlockStoreFailureListener.
                                        Task task = client.b(1, builder.a());
                                        ResultHandler successHandler = new ResultHandler(result, 2);
                                        ChannelHandler successListener = new ChannelHandler(14, successHandler);
                                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                                        task.addOnFailureListener(new BlockStoreFailureListener(result, 3));
                                        break;
                                    } else {
                                        result.error("ERROR", "Block Store unavailable", null);
                                        return;
                                    }
                                } else {
                                    result.error("ERROR", "key missing", null);
                                    return;
                                }
                            }
                            result.notImplemented();
                            return;
                        }
                        case -1679474330: {
                            if (method.equals("blockStoreStatus")) {
                                // Without Play services, the status call answers at once with a
                                // map where both "available" and "e2e" are false, instead of an
                                // error.
                                if (isPlayServicesAvailable()) {
                                    BlockstoreClient client = new BlockstoreClient(activity, clientKey, apiOptions, ApiSettings.DEFAULT_SETTINGS);
                                    TaskApiCallBuilder builder = TaskApiCallBuilder.b();
                                    builder.a = new Feature[]{BlockstoreFeatures.b};
                                    builder.d = new BlockstoreCall(client, BlockstoreService.E2E_AVAILABLE, null);
                                    builder.b = false;
                                    builder.c = 1651;
                                    // Block Store status is requested with no request object. The
                                    // success listener on the main thread turns the result into
                                    // the reply.
                                    Task task = client.b(0, builder.a());
                                    ResultHandler successHandler = new ResultHandler(result, 0);
                                    ChannelHandler successListener = new ChannelHandler(12, successHandler);
                                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                                    task.addOnFailureListener(new BlockStoreFailureListener(result, 1));
                                    break;
                                } else {
                                    result.success(MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair("available", Boolean.FALSE), new kotlin.Pair("e2e", Boolean.FALSE)}));
                                    return;
                                }
                            }
                            result.notImplemented();
                            return;
                        }
                        case -980110830: {
                            // prfGet wraps the given request JSON in one WebAuthn option and asks
                            // a credential provider for it. The reply comes later through the
                            // MultiplexCallback, which also receives this handler.
                            if (method.equals("prfGet")) {
                                String requestJson = (String) call.argument("requestJson");
                                if (requestJson != null) {
                                    GetCredentialRequest credentialRequest = new GetCredentialRequest(CollectionsKt.listOf(new WebAuthnOption(requestJson)), false);
                                    CancellationSignal cancellationSignal = new CancellationSignal();
                                    Executor mainExecutor = activity.getMainExecutor();
                                    callbacks.ResultCallback callback = CredentialCallbackAdapter.a(activity, cancellationSignal, new MultiplexCallback(result, this));
                                    CredentialProvider provider = CredentialProviderFactory.b(new CredentialProviderFactory(activity), credentialRequest);
                                    // When no provider is found, the error goes through the same
                                    // callback that a provider failure would use, so the Dart side
                                    // sees it through one path.
                                    if (provider == null) {
                                        callback.onError(new exceptions.CredentialErrorException(1,
                                                "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"));
                                        return;
                                    }
                                    provider.onGetCredential(activity, credentialRequest, cancellationSignal, mainExecutor, callback);
                                    break;
                                } else {
                                    result.error("ERROR", "requestJson missing", null);
                                    return;
                                }
                            }
                            result.notImplemented();
                            return;
                        }
                        case -140339190: {
                            // blockStoreRead needs a "key" argument and Play services. The read
                            // handler also receives the key, so the reply can be matched to the
                            // requested entry.
                            if (method.equals("blockStoreRead")) {
                                String key = (String) call.argument("key");
                                if (key != null) {
                                    if (isPlayServicesAvailable()) {
                                        new ArrayList();
                                        List keys = CollectionsKt.listOf(key);
                                        RemoteRequest readRequest = new RemoteRequest(keys, false);
                                        BlockstoreClient client = new BlockstoreClient(activity, clientKey, apiOptions, ApiSettings.DEFAULT_SETTINGS);
                                        TaskApiCallBuilder builder = TaskApiCallBuilder.b();
                                        builder.a = new Feature[]{BlockstoreFeatures.e};
                                        builder.d = new MultiplexCallback(client, readRequest);
                                        builder.b = false;
                                        builder.c = 1668;
                                        Task task = client.b(0, builder.a());
                                        BlockStoreReadHandler successHandler = new BlockStoreReadHandler(4, result, key);
                                        ChannelHandler successListener = new ChannelHandler(15, successHandler);
                                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                                        task.addOnFailureListener(new BlockStoreFailureListener(result, 4));
                                        break;
                                    } else {
                                        result.error("ERROR", "Block Store unavailable", null);
                                        return;
                                    }
                                } else {
                                    result.error("ERROR", "key missing", null);
                                    return;
                                }
                            }
                            result.notImplemented();
                            return;
                        }
                        case -50534421: {
                            // blockStoreWrite needs both "key" and "bytes". Either one missing
                            // gives a "key or bytes missing" error before Play services is
                            // checked.
                            if (method.equals("blockStoreWrite")) {
                                String key = (String) call.argument("key");
                                byte[] bytes = (byte[]) call.argument("bytes");
                                if (key == null || bytes == null) {
                                    result.error("ERROR", "key or bytes missing", null);
                                    return;
                                }
                                if (isPlayServicesAvailable()) {
                                    // A non-null but empty key throws IllegalArgumentException
                                    // here. That exception escapes onMethodCall instead of
                                    // becoming an error reply.
                                    Preconditions.checkNotEmpty(key, "key cannot be null or empty");
                                    RemoteRequest writeRequest = new RemoteRequest(key, true, bytes);
                                    BlockstoreClient client = new BlockstoreClient(activity, clientKey, apiOptions, ApiSettings.DEFAULT_SETTINGS);
                                    TaskApiCallBuilder builder = TaskApiCallBuilder.b();
                                    builder.a = new Feature[]{BlockstoreFeatures.a, BlockstoreFeatures.c};
                                    builder.d = new BlockstoreCall(client, BlockstoreService.STORE, writeRequest);
                                    builder.c = 1645;
                                    builder.b = false;
                                    Task task = client.b(1, builder.a());
                                    ResultHandler successHandler = new ResultHandler(result, 1);
                                    ChannelHandler successListener = new ChannelHandler(13, successHandler);
                                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                                    task.addOnFailureListener(new BlockStoreFailureListener(result, 2));
                                    break;
                                } else {
                                    result.error("ERROR", "Block Store unavailable", null);
                                    return;
                                }
                            }
                            result.notImplemented();
                            return;
                        }
                        // Names whose hash matches none of the cases are answered as not
                        // implemented.
                        default:
                            result.notImplemented();
                            return;
                    }
                } else {
                    result.notImplemented();
                }
                return;
            }
        }
    }

    // Rethrows checked exceptions such as RemoteException that accept() does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is. The RuntimeException return type lets callers write "throw sneakyThrow(t)" to end a
        // block.
        throw (T) thrown;
    }
}
