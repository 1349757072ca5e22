package unnamed;

public final class DataCallback implements ResultListener {
    public final ResultSink listener;

    /**
     * The long and int arguments are ignored.
     */
    public DataCallback(ResultSink resultreceiverApp, long l, int i) {
        this.listener = resultreceiverApp;
    }

    @Override
    public final void onResult(Object value) {
        // The value is only cast, and a non-Result throws.
        Result result = (Result) value;
    }
}
