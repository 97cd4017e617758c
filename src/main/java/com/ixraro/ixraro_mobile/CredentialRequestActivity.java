/*
 * Runs the Flutter app for a credential get request. onCreate reads the request from the launch
 * intent before the base activity starts, configureFlutterEngine adds a channel whose handler is
 * bound to this activity, and finishWithResponse turns either a response JSON or an error type
 * into the activity's result. On API 34 and newer the request and reply go through ResultIntents
 * helpers; below that the same data travels as bundle extras under fixed keys. Only the first
 * finishWithResponse call produces a result.
 */
package com.ixraro.ixraro_mobile;

import io.flutter.plugin.common.MethodChannel;

import requests.RequestData;

import credentials.CredentialData;
import credentials.ResponseHolder;

import io.flutter.embedding.engine.FlutterEngine;

import exceptions.CredentialErrorException;
import exceptions.CredentialException;
import exceptions.DeclinedCredentialException;

import io.flutter.plugin.common.BinaryMessenger;

import app.future.ChannelHandler;
import platform.ResultIntents;

import support.BundleUtils;
import kotlin.collections.CollectionsKt;
import support.RequestParser;
import support.ResponseBundles;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Answers a Credential Manager get request: the provider request is read from
 * the launch intent, and either a credential response or an exception is
 * returned as this activity's result.
 */
public final class CredentialRequestActivity extends MainActivity {
    public static final int DEFAULT_CODE;
    /**
     * Null when the launch intent carried no readable request.
     */
    public RequestData pendingRequest;
    public boolean ready;
    /**
     * Set by the first finishWithResponse call, so any later call returns without touching the
     * result.
     */
    public boolean responded;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Filled before super.onCreate, so the request is already set when the base activity's
        // setup runs; any exception while reading it leaves the field null.
        pendingRequest = null;
        try {
            Intent intent = getIntent();
            if (Build.VERSION.SDK_INT >= 34) {
                pendingRequest = ResultIntents.getRequest(intent);
            } else {
                // Older releases carry the request as a bundle extra; when that extra is absent
                // the request stays null.
                Bundle extra = intent.getBundleExtra("android.service.credentials.extra.GET_CREDENTIAL_REQUEST");
                if (extra != null) {
                    pendingRequest = RequestParser.fromBundle(extra);
                }
            }
        } catch (Exception ignored) {
            // Leave the request unset when it cannot be read.
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void configureFlutterEngine(FlutterEngine flutterEngine) {
        // The base engine setup runs first, then the extra channel is added with a handler bound
        // to this activity.
        super.configureFlutterEngine(flutterEngine);
        new MethodChannel((BinaryMessenger) flutterEngine.dartExecutor.binaryMessenger, "com.ixraro/dc_api", 1)
                .setMethodCallHandler(new ChannelHandler(9, this));
    }

    /** Sends a single result (a response or an error) and finishes; later calls are ignored. */
    public final void finishWithResponse(String responseJson, String errorType) {
        if (responded) {
            return;
        }
        responded = true;
        Intent reply = new Intent();
        // A non-null responseJson always produces a response, whatever errorType holds.
        if (responseJson != null) {
            Bundle out = new Bundle();
            // Large JSON is stored as bytes rather than as a String.
            if (responseJson.length() >= 250000) {
                out.putByteArray("androidx.credentials.BUNDLE_KEY_REQUEST_JSON", responseJson.getBytes(StandardCharsets.UTF_8));
            } else {
                out.putString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON", responseJson);
            }
            // Only one entry is built here, so on API 34 and newer the single-entry branch below
            // applies.
            List entries = CollectionsKt.listOf(new CredentialData(responseJson, out, 1));
            ResponseHolder composed = new ResponseHolder(entries);
            if (Build.VERSION.SDK_INT >= 34) {
                // One entry passes its own bundle; several are merged into one.
                Bundle payload;
                if (entries.size() > 1) {
                    payload = ResponseBundles.merge(composed);
                } else {
                    payload = composed.first().data;
                }
                if (!BundleUtils.isEmpty(payload)) {
                    ResultIntents.setResponse(reply, composed.first().type, payload);
                } else {
                    ResultIntents.setResponse(reply, composed.first().type, payload);
                }
            } else if (!BundleUtils.isEmpty(composed.first().data)) {
                reply.putExtra("android.service.credentials.extra.GET_CREDENTIAL_RESPONSE",
                        ResponseBundles.merge(composed));
            } else {
                reply.putExtra("android.service.credentials.extra.GET_CREDENTIAL_RESPONSE",
                        ResponseBundles.merge(composed));
            }
        } else if ("declined".equals(errorType)) {
            CredentialException exception = new DeclinedCredentialException(errorType);
            if (Build.VERSION.SDK_INT >= 34) {
                ResultIntents.setException(reply, exception);
            } else {
                int code = CredentialException.CODE;
                // The exception is flattened into a bundle holding its type and, when present, its
                // message, and that bundle is attached as the exception extra.
                Bundle ex = new Bundle();
                ex.putString("androidx.credentials.provider.extra.CREATE_CREDENTIAL_EXCEPTION_TYPE", exception.type);
                CharSequence msg = exception.errorMessage;
                if (msg != null) {
                    ex.putCharSequence("androidx.credentials.provider.extra.CREATE_CREDENTIAL_EXCEPTION_MESSAGE", msg);
                }
                reply.putExtra("android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION", ex);
            }
        } else {
            CredentialException exception = new CredentialErrorException(2, errorType);
            if (Build.VERSION.SDK_INT >= 34) {
                ResultIntents.setException(reply, exception);
            } else {
                int code = CredentialException.CODE;
                Bundle ex = new Bundle();
                ex.putString("androidx.credentials.provider.extra.CREATE_CREDENTIAL_EXCEPTION_TYPE", exception.type);
                CharSequence msg = exception.errorMessage;
                if (msg != null) {
                    ex.putCharSequence("androidx.credentials.provider.extra.CREATE_CREDENTIAL_EXCEPTION_MESSAGE", msg);
                }
                reply.putExtra("android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION", ex);
            }
        }
        // RESULT_OK is set for errors as well, so the reply's extras, not the result code, tell a
        // response from an exception.
        setResult(RESULT_OK, reply);
        finish();
    }
}
