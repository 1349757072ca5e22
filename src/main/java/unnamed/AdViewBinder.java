package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executor;

public final class AdViewBinder {
    private final ClickTracker clickTracker;
    private final SessionSink webViewClient;
    private final AdMetadata adMetadata;
    private final ViewabilityTracker viewabilityTracker;
    private final UrlRouter urlRouter;
    private final Executor executor;
    private final EventDispatcher eventDispatcher;
    private final LifecycleReporter lifecycleReporter;
    private final ClickCallback clickCallback;
    private final TimeSource timeSource;
    private final VisibilityLogger visibilityLogger;
    private final AdOverlay adOverlay;
    private final VideoPlayer videoPlayer;
    private final PageState pageState;
    private final AdRenderer renderer;
    private final Navigator navigator;
    private final AppContextHolder appContext;
    private final AdGestureDetector gestureDetector;
    private final TouchEventListener touchEventListener;

    static SessionSink getClickTracker(AdViewBinder receiver) {
        return receiver.webViewClient;
    }

    static AdOverlay getAdOverlay(AdViewBinder receiver) {
        return receiver.adOverlay;
    }

    /**
     * The returned result is completed by the load listener. The listener is set before loading so
     * the completion cannot be missed.
     */
    public static final PendingResult loadAndAwait(Response view, String path, String content) {
        SettableResult result = new SettableResult();
        view.getAdViewClient().setLoadListener(new LoadListener(result));
        view.loadContent(path, content, null);
        return result;
    }

    /**
     * Returns false so the event is not consumed. A DOWN action (0) is recorded only when the flag
     * is on.
     */
    final boolean onTouch(View view, MotionEvent event) {
        if ((Boolean) FlagsManager.getInstance().get(AdFlags.REPORT_TOUCH_DOWN)) {
            if (event != null) {
                if (event.getAction() == 0) {
                    touchEventListener.recordTouch(event);
                }
            }
        }
        clickCallback.onClick();
        if (view != null) {
            view.performClick();
        }
        return false;
    }

    public final void bind(final Response creativeViews, final boolean enabled, AdConfiguration config) {
        AdViewClient disp = creativeViews.getAdViewClient();
        ClickAction clickTrackerFn = () -> clickTracker.onClicked();
        UrlHandler urlResolveFn = (view, targetUri) -> urlRouter.route(view, targetUri);
        SessionAction webViewClientFn = () -> webViewClient.report();
        ViewEventCallback eventCallback = new ViewEventCallback(this);
        TimeSource timeProvider = timeSource;
        VideoPlayer videoPlayer = this.videoPlayer;
        PageState adViewContainer = pageState;
        AdRenderer adRenderer = renderer;
        AdMetadata adMetadata = this.adMetadata;
        Navigator navigationHandler = navigator;
        // The argument order is positional and must match configure; the null slots are
        // deliberately left empty.
        disp.configure(clickTrackerFn, adMetadata, viewabilityTracker, urlResolveFn, webViewClientFn, enabled, config, clickCallback, eventCallback, timeProvider, videoPlayer, adViewContainer, adRenderer, navigationHandler, null, appContext, null, null, gestureDetector);
        // Touch and click both route to clickCallback.
        creativeViews.setOnTouchListener(new TouchHandler(this));
        creativeViews.setOnClickListener((view) -> clickCallback.onClick());
        if ((Boolean) FlagsManager.getInstance().get(AdFlags.LOG_VISIBILITY)) {
            visibilityLogger.getTracker().track((View) creativeViews);
        }
        // Registered twice, once directly and once through the adapter, both on the same executor.
        eventDispatcher.addListener(creativeViews, executor);
        eventDispatcher.addListener(new ViewListenerAdapter(creativeViews), executor);
        // The view is attached after the listeners, so they see its events.
        eventDispatcher.attachView((View) creativeViews);
        creativeViews.registerHandler("/trackActiveViewUnit", (view, map) -> lifecycleReporter.reportActiveView(creativeViews));
        // Reported last, once all handlers are in place.
        lifecycleReporter.reportBound(creativeViews);
    }

    public AdViewBinder(ClickTracker webAdKey, SessionSink webViewClient2, AdMetadata webAdRequest, ViewabilityTracker viewabilityTracker,
                        UrlRouter urlRouter, Executor windowExecutor, EventDispatcher webManager, LifecycleReporter avidManager,
                        ClickCallback clickCallback, TimeSource clock, VisibilityLogger visibilityLogger2, AdOverlay webAdExecutor,
                        VideoPlayer videoPlayer2, PageState pageState2, AdRenderer renderer2,
                        Navigator navigator2, AppContextHolder appContext2,
                        AdGestureDetector gestureDetector2, TouchEventListener touchEventListener2) {
        this.clickTracker = webAdKey;
        this.webViewClient = webViewClient2;
        this.adMetadata = webAdRequest;
        this.viewabilityTracker = viewabilityTracker;
        this.urlRouter = urlRouter;
        this.executor = windowExecutor;
        this.eventDispatcher = webManager;
        this.lifecycleReporter = avidManager;
        this.clickCallback = clickCallback;
        this.timeSource = clock;
        this.visibilityLogger = visibilityLogger2;
        this.adOverlay = webAdExecutor;
        this.videoPlayer = videoPlayer2;
        this.pageState = pageState2;
        this.renderer = renderer2;
        this.navigator = navigator2;
        this.appContext = appContext2;
        this.gestureDetector = gestureDetector2;
        this.touchEventListener = touchEventListener2;
    }
}
