package unnamed;

public final class ErrorCallback implements ResultListener {
    public final ResultSink result;
    public final Exception error;

    public ErrorCallback(ResultSink result, Exception error) {
        this.result = result;
        this.error = error;
    }

    @Override
    public final void onResult(Object value) {
        // The cast throws ClassCastException for a non-Result value; the result is otherwise
        // ignored and neither field is read.
        Result result = (Result) value;
    }
}
