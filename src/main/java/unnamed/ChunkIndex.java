/*
 * Serves seek points over a list of chunks described by four parallel arrays: size, byte offset,
 * duration and start time in microseconds. The chunk count comes from the sizes array. The total
 * duration is fixed at construction as the last chunk's start plus its duration, or 0 when there
 * are no chunks. A floor search over start times picks the chunk for a requested time.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements SeekMap {
    /**
     * Entry i of every array describes the same chunk. The constructor reads durationsUs and
     * timesUs at length - 1, so both must hold at least as many entries as sizes.
     */
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;
    private final long totalDurationUs;
    public final int length;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;

        int sz = sizes.length;
        this.length = sz;
        if (this.length <= 0) {
            this.totalDurationUs = 0L;
        } else {
            // Example: start times {0, 2000000} and durations {2000000, 1500000} give a total of
            // 2000000 + 1500000 = 3500000 us.
            sz = this.length - 1;
            long dur = this.durationsUs[sz];
            long time = this.timesUs[sz];
            this.totalDurationUs = dur + time;
        }
    }

    @Override
    public final long getDurationUs() {
        return this.totalDurationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        long[] times = this.timesUs;
        boolean inclusive = true;
        boolean stayInBounds = true;
        // Index of the chunk to start from, found by a floor search over the start times.
        int index = ArraySearch.binarySearchFloor(times, timeUs, inclusive, stayInBounds);
        SeekPoint first = new SeekPoint(this.timesUs[index], this.offsets[index]);

        // A chunk that starts strictly before the requested time, and is not the last chunk, is
        // paired with the next chunk so the time is bracketed. An exact hit or the last chunk
        // returns the same point twice. Example: for times {0, 2000, 4000}, a search giving index
        // 1 for 3000 returns points at 2000 and 4000.
        if (first.timeUs < timeUs && index != this.length - 1) {
            int nextIndex = index + 1;
            SeekPoint second = new SeekPoint(this.timesUs[nextIndex], this.offsets[nextIndex]);
            return new SeekPoints(first, second);
        }
        return new SeekPoints(first, first);
    }

    @Override
    public final String toString() {
        long[] durations = this.durationsUs;
        long[] times = this.timesUs;
        long[] offs = this.offsets;
        int[] sizes = this.sizes;

        String sizesStr = Arrays.toString(sizes);
        String offsetsStr = Arrays.toString(offs);
        String timesStr = Arrays.toString(times);
        String durStr = Arrays.toString(durations);

        StringBuilder sb = new StringBuilder();
        sb.append("ChunkIndex(length=").append(this.length);
        sb.append(", sizes=").append(sizesStr);
        sb.append(", offsets=").append(offsetsStr);
        sb.append(", timeUs=").append(timesStr);
        sb.append(", durationsUs=").append(durStr).append(")");
        return sb.toString();
    }
}
