/*
 * Seek table over all segments of a SeekMapArray; it reports the time given at construction and is
 * always seekable.
 */
package unnamed;

final class MultiSegmentSeekMap implements SeekTable {
  final SeekMapArray owner;
  private final long timeUs;

  public MultiSegmentSeekMap(SeekMapArray owner, long timeUs) {
    this.owner = owner;
    this.timeUs = timeUs;
  }

  @Override
  public final long getTimeUs() {
    return this.timeUs;
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }

  @Override
  public final SeekResult getSeekPoint(long timeUs) {
    // Assumes at least one segment, since index 0 is read unconditionally.
    SeekResult best = SeekMapArray.getSegments(this.owner)[0].findSeekPoint(timeUs);
    int i = 1;

    // Picks the segment whose seek point has the lowest position.
    while (i < SeekMapArray.getSegments(this.owner).length) {
      SeekResult current = SeekMapArray.getSegments(this.owner)[i].findSeekPoint(timeUs);

      // Strict less-than keeps the earlier segment on ties: positions 500, 200, 200 pick the
      // second segment.
      if (current.first.position < best.first.position) {
        best = current;
      }
      i++;
    }
    return best;
  }
}
