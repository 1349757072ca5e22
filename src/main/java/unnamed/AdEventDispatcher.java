/*
 * Fans ad lifecycle events out to six listener slots, each an AtomicReference filled by its
 * setter. Each event except the three empty video callbacks is forwarded to a parent dispatcher
 * when one is set. Only the root of a parent chain invokes listeners: each notify method reads
 * parent once, recurses upward if it is non-null, and otherwise passes a callback for the matching
 * slot to ListenerUtils.invoke. Children made by createChild share the parent's AdDispatcher,
 * which notifyAdImpression calls before any listener.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AdEventDispatcher
    implements AdListener, ClosedListener, ParentListener,
        FullscreenListener, ImpressionListener,
        LoadCallback, DisplayListener {
  /**
   * Receives the failure callbacks from notifyAdFailed and onFailedToLoad; filled by
   * setImpressionListener.
   */
  private final AtomicReference impressionListener = new AtomicReference();
  private final AtomicReference clickListener = new AtomicReference();
  /**
   * Holds the LoadCallbacks from setLoadListener, used for loaded, ready, dismissed, impression
   * and load-failure events.
   */
  private final AtomicReference loadListener = new AtomicReference();
  private final AtomicReference adListener = new AtomicReference();
  private final AtomicReference fullscreenListener = new AtomicReference();
  private final AtomicReference videoListener = new AtomicReference();
  /**
   * Set by createChild or attachParent; while it is non-null, this instance's own listener slots
   * receive none of the forwarded events.
   */
  private AdEventDispatcher parent = null;
  private final AdDispatcher dispatcher;


  public AdEventDispatcher(AdDispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }

  /**
   * Builds a child that reuses the parent's AdDispatcher, so an impression reported through the
   * child and forwarded to the root dispatches on that shared dispatcher.
   */
  public static AdEventDispatcher createChild(AdEventDispatcher parent) {
    AdEventDispatcher adEventDispatcher = new AdEventDispatcher(parent.dispatcher);
    adEventDispatcher.parent = parent;
    return adEventDispatcher;
  }

  @Override
  public final void notifyAdLoaded() {
    // Reading the field into a local once means the null check and the forwarding call see the
    // same parent even if attachParent runs in between.
    AdEventDispatcher parent = this.parent;
    if (parent != null) {
      parent.notifyAdLoaded();
      return;
    }
    // Order is fixed: the fullscreen slot goes first, then the load slot gets onAdLoaded and
    // onAdReady in that order.
    ListenerUtils.invoke(this.fullscreenListener, (listener) -> ((FullscreenListener) listener).notifyAdLoaded());
    ListenerUtils.invoke(this.loadListener, (listener) -> ((LoadCallbacks) listener).onAdLoaded());
    ListenerUtils.invoke(this.loadListener, (listener) -> ((LoadCallbacks) listener).onAdReady());
  }

  @Override
  public final void notifyAdDismissed() {
    AdEventDispatcher parent = this.parent;
    if (parent != null) {
      parent.notifyAdDismissed();
      return;
    }
    ListenerUtils.invoke(this.loadListener, (listener) -> ((LoadCallbacks) listener).onAdDismissed());
  }

  @Override
  public final void notifyAmount(int hashCode) {
    AdEventDispatcher parent = this.parent;
    if (parent != null) {
      parent.notifyAmount(hashCode);
    } else {
      // The int argument is handed unchanged to AmountNotifier for the fullscreen slot.
      ListenerUtils.invoke(this.fullscreenListener, new AmountNotifier(hashCode));
    }
  }

  public final void notifyAdImpression() {
    AdEventDispatcher parent = this.parent;
    if (parent != null) {
      parent.notifyAdImpression();
    } else {
      // The shared dispatcher fires before any listener, then the click slot gets a no-op callback
      // and the load slot gets onAdImpression.
      this.dispatcher.dispatch();
      ListenerUtils.invoke(this.clickListener, ListenerNoop.INSTANCE);
      ListenerUtils.invoke(this.loadListener, (listener) -> ((LoadCallbacks) listener).onAdImpression());
    }
  }

  public final void notifyAdFailed(AdRequest request) {
    AdEventDispatcher parent = this.parent;
    if (parent != null) {
      parent.notifyAdFailed(request);
    } else {
      ListenerUtils.invoke(this.impressionListener, new RequestNotifier(request));
    }
  }

  @Override
  public final void notifyAdLeftApplication() {
    AdEventDispatcher parent = this.parent;
    if (parent != null) {
      parent.notifyAdLeftApplication();
    } else {
      ListenerUtils.invoke(this.fullscreenListener, (listener) -> ((FullscreenListener) listener).notifyAdLeftApplication());
    }
  }

  public final void setFullscreenListener(FullscreenListener listener) {
    this.fullscreenListener.set(listener);
  }

  public final void setVideoListener(VideoListener listener) {
    this.videoListener.set(listener);
  }

  public final void setAdListener(ClosedListener listener) {
    this.adListener.set(listener);
  }

  @Override
  public final void notifyAdOpened() {
    AdEventDispatcher parent = this.parent;
    if (parent != null) {
      parent.notifyAdOpened();
    } else {
      ListenerUtils.invoke(this.adListener, (listener) -> ((ClosedListener) listener).notifyAdOpened());
    }
  }

  public final void setImpressionListener(ImpressionCallback listener) {
    this.impressionListener.set(listener);
  }

  /**
   * Video start, end and pause do nothing and, unlike the other events, are not forwarded to a
   * parent.
   */
  @Override
  public final void onVideoStart() {}

  @Override
  public final void notifyAppEvent() {
    AdEventDispatcher parent = this.parent;
    if (parent != null) {
      parent.notifyAppEvent();
    } else {
      ListenerUtils.invoke(this.fullscreenListener, (listener) -> ((FullscreenListener) listener).notifyAppEvent());
    }
  }

  @Override
  public final void onVideoEnd() {}

  public final void setLoadListener(LoadCallbacks listener) {
    this.loadListener.set(listener);
  }

  @Override
  public final void attachParent(ParentListener listener) {
    // The cast requires an AdEventDispatcher; any other ParentListener throws ClassCastException
    // here.
    this.parent = (AdEventDispatcher) listener;
  }

  @Override
  public final void notifyAdFailedToLoad(FailureEvent failureEvent) {
    AdEventDispatcher parent = this.parent;
    if (parent != null) {
      parent.notifyAdFailedToLoad(failureEvent);
    } else {
      ListenerUtils.invoke(this.loadListener, new LoadFailureNotifier(failureEvent));
    }
  }

  @Override
  public final void onVideoPause() {}

  @Override
  public final void onFailedToLoad(FailureEvent requestFailed) {
    AdEventDispatcher parent = this.parent;
    if (parent != null) {
      parent.onFailedToLoad(requestFailed);
    } else {
      // The impression slot is invoked twice for one failure, first with FailureNotifier, then
      // with FailureDetailNotifier.
      ListenerUtils.invoke(this.impressionListener, new FailureNotifier(requestFailed));
      ListenerUtils.invoke(this.impressionListener, new FailureDetailNotifier(requestFailed));
    }
  }

  @Override
  public final void notifyPaidEvent(PaidEventListener listener) {
    AdEventDispatcher parent = this.parent;
    if (parent != null) {
      parent.notifyPaidEvent(listener);
    } else {
      // Paid events go to the video slot, with the given PaidEventListener wrapped in a
      // PaidEventNotifier.
      ListenerUtils.invoke(this.videoListener, new PaidEventNotifier(listener));
    }
  }
}
