package gcm.messaging;

/** Parcel helper of the cloud-messaging binder classes; reading state loads it. */
public final class ParcelUtil {
    public static int state;
}
