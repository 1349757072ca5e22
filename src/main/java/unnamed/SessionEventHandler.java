/*
 * Records session payloads and messages into a SessionState2. Reports load results by writing an
 * action, plus error fields on failure, into the session's params map and then dispatching that
 * map.
 */
package unnamed;

public final class SessionEventHandler
    implements ClickListener, LoadListener, AdListener {
  private final SessionState2 session;
  private final EventDispatcher dispatcher;
  public SessionEventHandler(SessionState2 session, EventDispatcher dispatcher) {
    this.session = session;
    this.dispatcher = dispatcher;
  }

  @Override
  public final void onSessionState(CallbackEvent sessionState) {
    this.session.setPayload(sessionState.payload);
  }

  @Override
  public final void onMessage(MessageEvent message) {
    this.session.setMessage(message);
  }

  @Override
  public final void onLoaded() {
    this.session.getParams().put("action", "loaded");
    this.dispatcher.dispatch(this.session.getParams());
  }

  @Override
  public final void onFailedToLoad(FailureEvent failureEvent) {
    this.session.getParams().put("action", "ftl");
    // The numeric error code is stored as its decimal string, so 3 becomes "3"; the description
    // goes under ed.
    this.session.getParams().put("ftl", String.valueOf(failureEvent.errorCode));
    this.session.getParams().put("ed", failureEvent.errorDescription);
    this.dispatcher.dispatch(this.session.getParams());
  }
}
