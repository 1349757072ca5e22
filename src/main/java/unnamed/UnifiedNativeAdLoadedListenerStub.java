/*
 * Binder stub for a native-ad-loaded listener: asInterface turns an IBinder into the listener, and
 * incoming transactions are unmarshalled into onUnifiedNativeAdLoaded calls.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class UnifiedNativeAdLoadedListenerStub extends BinderStub implements
		UnifiedNativeAdListener {
	public UnifiedNativeAdLoadedListenerStub() {
		super("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
	}

	public static UnifiedNativeAdListener asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface iInterface =
			binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
		// A same-process binder yields its local object directly; otherwise a proxy forwards calls
		// across the binder.
		if (iInterface instanceof UnifiedNativeAdListener) {
			return (UnifiedNativeAdListener) iInterface;
		}
		return new AdLoadedListenerProxy(binder);
	}

	@Override
	protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
		switch (i) {
			case 1:
				IBinder readStrongBinder = parcel.readStrongBinder();
				UnifiedNativeAd ad = null;
				// A null binder in the parcel becomes a null ad; otherwise the same local-or-proxy
				// choice as in asInterface applies.
				if (readStrongBinder != null) {
					IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
					if (queryLocalInterface instanceof UnifiedNativeAd) {
						ad = (UnifiedNativeAd) queryLocalInterface;
					} else {
						ad = new UnifiedNativeAdProxy(readStrongBinder);
					}
				}
				// The parcel check runs before the callback, and the reply is marked
				// exception-free only after the callback returns.
				ParcelUtils.enforceNoDataAvail(parcel);
				onUnifiedNativeAdLoaded(ad);
				parcel2.writeNoException();
				return true;
			// Unknown transaction codes return false and are left unhandled here.
			default:
				return false;
		}
	}
}
