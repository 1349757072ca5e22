/*
 * Transformer that hands each input, cast to Response, to the sink and then returns it unchanged.
 */
package unnamed;

public final class SubmitTransformer implements Transformer {
    public final ResponseSink sink;

    public SubmitTransformer(ResponseSink sink) {
        this.sink = sink;
    }

    @Override
    public final Object apply(Object input) {
        ResponseSink s = sink;
        Response r = (Response) input;
        s.onResponse(r);
        return r;
    }
}
