/*
 * Contract for a renderer that draws into a Surface at a playback position, can skip ahead, and
 * reports to a listener on a chosen executor.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

interface SurfaceRenderer {
    Surface getSurface();
    void release();
    boolean isReady();
    boolean isEnded();
    void render(long positionUs, long elapsedRealtimeUs);
    long skipToPosition(long positionUs, boolean skipSyncFrame);
    void setStreamType(int streamType, StreamType streamTypeDto);
    void setListener(Listener listener, Executor executor);
    void setVolume(float volume);
}
