/*
 * Holds one queued event's dedupe key, JSON text and stored size as final values.
 */
package app.analytics;

/**
 * One queued row, decoded.
 */
public final class QueuedEvent {
  public final String dedupeKey;
  public final String json;
  public final long size;

  public QueuedEvent(String dedupeKey, String json, long size) {
    this.size = size;
    this.dedupeKey = dedupeKey;
    this.json = json;
  }

}
