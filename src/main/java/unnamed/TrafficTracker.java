/*
 * Keeps the latest TrafficSample per label and reports ticks to a TimingRecorder. recordTick looks
 * up the sample stored under the previous label. If one exists, it is recorded against the new
 * time and label; either way, a fresh sample for the new label is then stored at that time.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TrafficTracker {
    private final TimingRecorder recorder;
    private final Map samples;

    public TrafficTracker(TimingRecorder recorder) {
        this.recorder = recorder;
        this.samples = new HashMap<>();
    }

    public final TimingRecorder getRecorder() {
        TimingRecorder current = this.recorder;
        return current;
    }

    public final void putSample(String s, TrafficSample sample) {
        Map map = this.samples;
        map.put(s, sample);
    }

    public final void recordTick(String label, String previousLabel, long time) {
        TrafficSample previous = (TrafficSample) this.samples.get(previousLabel);
        String[] labels = {label};
        // On a first tick, no sample exists under the previous label, so nothing is recorded, but
        // the new sample is still stored.
        if (previous != null) {
            this.recorder.record(previous, time, labels);
        }
        TrafficSample sample = new TrafficSample(time, null, null);
        this.samples.put(label, sample);
    }
}
