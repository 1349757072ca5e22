/*
 * Passes session events to a SessionSink. Start and stop go straight through. Each session
 * callback becomes one SessionRecord, sent along with the configured client id and client version.
 */
package unnamed;

public final class SessionLogger implements SessionListener {
    private final SessionSink sink;
    private final SessionInfo session;
    private final String clientId;
    private final String clientVersion;

    public SessionLogger(SessionSink sink, SessionConfig config) {
        this.sink = sink;
        this.session = config.session;
        this.clientId = config.clientId;
        this.clientVersion = config.clientVersion;
    }

    @Override
    public final void onSession(SessionInfo incomingSession) {
        SessionInfo activeSession = incomingSession;
        // A session fixed in the config always wins over the one passed in; the incoming session
        // is used only when the config has none.
        if (session != null) {
            activeSession = session;
        }

        String sessionId;
        if (activeSession != null) {
            sessionId = activeSession.id;
        } else {
            // With no session from either source, the record falls back to an empty id and version
            // 1.
            sessionId = "";
        }

        int sessionVersion;
        if (activeSession != null) {
            sessionVersion = activeSession.version;
        } else {
            sessionVersion = 1;
        }

        SessionRecord record = new SessionRecord(sessionId, sessionVersion);
        sink.record(record, clientId, clientVersion);
    }

    @Override
    public final void onStart() {
        sink.start();
    }

    @Override
    public final void onStop() {
        sink.stop();
    }
}
