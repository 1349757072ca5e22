package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class NativeAdImageStub extends BinderStub implements AdImage {
    public NativeAdImageStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }

    /**
     * Prefers an in-process implementation registered under the descriptor, or wraps the remote
     * binder in a proxy.
     */
    public static AdImage asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        if (queryLocalInterface instanceof AdImage) {
            return (AdImage) queryLocalInterface;
        }
        return new AdImageProxy(iBinder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Codes 1-5 must keep matching the proxy's order: image, uri, scale, width, height.
        // Unknown codes return false to the caller.
        if (code == 1) {
            WrappedContext wrappedContext = getImage();
            // writeNoException must come before the payload so the caller can read the status
            // first.
            reply.writeNoException();
            ParcelHelper.writeInterface(reply, wrappedContext);
            return true;
        } else if (code == 2) {
            Uri uri = getUri();
            reply.writeNoException();
            ParcelHelper.writeParcelable(reply, uri);
            return true;
        } else if (code == 3) {
            double scale = getScale();
            reply.writeNoException();
            reply.writeDouble(scale);
            return true;
        } else if (code == 4) {
            int width = getWidth();
            reply.writeNoException();
            reply.writeInt(width);
            return true;
        } else if (code != 5) {
            return false;
        } else {
            int height = getHeight();
            reply.writeNoException();
            reply.writeInt(height);
            return true;
        }
    }
}
