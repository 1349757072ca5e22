/*
 * Runnable that, when run, sends the pair's first value as an Integer and its second as a
 * RequestItem, together with the stored request and callback, to the listener of the owner's
 * dispatcher. A pair holding other types fails its cast when run.
 */
package unnamed;

import android.util.Pair;

public final class PairDispatchTask implements Runnable {
    public final PairSource owner;
    public final Pair pair;
    public final RequestSource request;
    public final RequestCallback callback;

    public PairDispatchTask(PairSource owner, Pair pair, RequestSource request, RequestCallback callback) {
        this.owner = owner;
        this.pair = pair;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Pair p = pair;
        Dispatcher.listenerOf(owner.dispatcher).dispatch((Integer) p.first, (RequestItem) p.second, request, callback);
    }
}
