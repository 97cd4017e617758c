// Stands in for the Play services Block Store service: an in-memory store answering each call through its callback binder.
package com.google.android.gms.auth.blockstore;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import gmsclient.RemoteCallbackStub;
import gmsrequest.RemoteRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps blocks in a static in-memory map for this process only, where Play services' Block Store
 * persists them, and answers each store, retrieve, delete or end-to-end query with a success
 * Status sent oneway to the caller's callback binder.
 */
public final class BlockstoreService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.blockstore.internal.IBlockstoreService";
    public static final int STORE = 11, RETRIEVE = 12, DELETE = 13, E2E_AVAILABLE = 14;
    public static final BlockstoreService INSTANCE = new BlockstoreService();
    public static final Map<String, byte[]> store = new HashMap<>();
    /** Whether the store's backups are end-to-end encrypted; a test may change it. */
    public static boolean endToEndEncryption = true;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < STORE || code > E2E_AVAILABLE) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        IBinder callback = data.readStrongBinder();
        RemoteRequest request = code != E2E_AVAILABLE && data.readInt() != 0 ? RemoteRequest.CREATOR.createFromParcel(data) : null;
        Object value;
        synchronized (store) {
            switch (code) {
                case STORE:
                    store.put(request.keys.get(0), request.bytes);
                    value = request.bytes.length;
                    break;
                case RETRIEVE: {
                    Bundle bytesByKey = new Bundle();
                    for (String key : request.flag ? store.keySet() : request.keys) {
                        if (store.containsKey(key)) bytesByKey.putByteArray(key, store.get(key));
                    }
                    value = bytesByKey;
                    break;
                }
                case DELETE: {
                    boolean deleted = !store.isEmpty() && request.flag;
                    if (request.flag) store.clear();
                    else for (String key : request.keys) deleted |= store.remove(key) != null;
                    value = deleted;
                    break;
                }
                default:
                    value = endToEndEncryption;
            }
        }
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(RemoteCallbackStub.DESCRIPTOR);
            new Status(0, null).writeToParcel(answer, 0);
            answer.writeValue(value);
            callback.transact(1, answer, null, FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        return true;
    }
}
