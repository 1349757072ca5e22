/*
 * Builds an ad overlay for one activity, as an AdTask, in one of three ways. The fallback path
 * notifies the broker and returns null. The engine path wraps the activity and asks a given
 * OverlayEngine for the overlay. createOverlay reads a flag to choose between two routes: a
 * creator loaded remotely by class name, or the broker's own overlay factory. Failures on the
 * remote route are reported through the broker and give null.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

final class AdOverlayCreator extends AdTask {
    final ClientApiBroker outerClient;
    final Activity activity;

    AdOverlayCreator(ClientApiBroker outerArg, Activity receiverArg) {
        super();
        outerClient = outerArg;
        activity = receiverArg;
    }

    @Override
    protected final Object createFallbackOverlay() {
        // The notice is tagged "ad_overlay", and the method then returns null, so callers get no
        // overlay from this route.
        ClientApiBroker.notifyFallback(activity, "ad_overlay");

        return null;
    }

    @Override
    public final Object createOverlayWith(OverlayEngine engine) {
        WrappedContext wc = ObjectWrapper.wrap(this.activity);
        return engine.createAdOverlay(wc);
    }

    @Override
    public final Object createOverlay() {
        // AdFlags.initialize runs before the flag read below, and is called with the same
        // activity.
        AdFlags.initialize(this.activity);
        FlagKey overlayFlag = AdFlags.chimeraAdOverlayEnabled;

        final Object valueA = FlagsManager.getInstance().get(overlayFlag);
        AdOverlay overlay;
        // When the flag reads true, the creator is loaded remotely and asked for a new overlay
        // built from the wrapped activity. Otherwise the else branch uses the broker's factory
        // directly.
        if (((Boolean) valueA).booleanValue()) {
            try {
                WrappedContext wc = ObjectWrapper.wrap(activity);
                OverlayCreatorProxy creator = (OverlayCreatorProxy) RemoteLoader.load(activity, "com.google.android.gms.ads.ChimeraAdOverlayCreatorImpl", OverlayCreatorLoader::asInterface);
                overlay = OverlayCreatorFactory.asInterface(creator.newAdOverlay(wc));
            } catch (RemoteLoadException api) {
                ClientApiBroker.setErrorReporter(this.outerClient, ErrorInfo.forContext(activity.getApplicationContext()));
                ClientApiBroker.getErrorReporter(this.outerClient).report(api, "ClientApiBroker.createAdOverlay");
                overlay = null;
            } catch (RemoteException re) {
                ClientApiBroker.setErrorReporter(this.outerClient, ErrorInfo.forContext(activity.getApplicationContext()));
                ClientApiBroker.getErrorReporter(this.outerClient).report(re, "ClientApiBroker.createAdOverlay");
                overlay = null;
            } catch (NullPointerException np) {
                ClientApiBroker.setErrorReporter(this.outerClient, ErrorInfo.forContext(activity.getApplicationContext()));
                ClientApiBroker.getErrorReporter(this.outerClient).report(np, "ClientApiBroker.createAdOverlay");
                overlay = null;
            }
        } else {
            // The local route needs no wrapping; the factory receives the activity itself.
            ClientApiBroker broker = this.outerClient;
            Activity target = this.activity;
            overlay = ClientApiBroker.getOverlayFactory(broker).create(target);
        }
        return overlay;
    }
}
