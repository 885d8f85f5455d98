/*
 * Holds process-wide analytics globals that other classes assign and read: the event store and
 * queue, the uploader, a pause flag, one shared OkHttp client and a device-id supplier. stats()
 * reads the stored counters into a Counters snapshot.
 */
package app.analytics;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import eventqueue.EventQueue;
import eventstore.EventStore;

/**
 * Process-wide events state: stores, uploader, shared HTTP client and device id.
 */
public abstract class EventsRuntime {
  public static String appId = "app";
  public static EventStore store;
  public static EventQueue queue;
  public static EventUploader client;
  /**
   * The field is volatile, so a pause set on one thread is visible to every other thread.
   */
  public static volatile boolean paused;
  public static final OkHttpClient httpClient;
  public static Function0<String> deviceId;

  static {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    TimeUnit unit = TimeUnit.SECONDS;
    // Connecting may take 15 seconds and each read 60 seconds, while a whole call is capped at 90
    // seconds.
    httpClient = builder.connectTimeout(15L, unit).readTimeout(60L, unit).callTimeout(90L, unit).build();
    deviceId = () -> "";
  }

  public static Counters stats(){
    EventStore s = store;
    // Returns null until store is assigned. A missing queue counts as zero pending events.
    if (s == null) {
      return null;
    } else {
      EventQueue sq = queue;
      int queued;
      if (sq != null) {
        queued = sq.store.pendingCount();
      } else {
        queued = 0;
      }
      long uploaded = s.getLong("sent");
      long rejected = s.getLong("failed");
      s.getLong("dropped");
      s.getLong("retries");
      long lastUploadAt = s.getLong("lastUploadAt");
      s.getLong("nextAttemptAt");
      return new Counters(queued, uploaded, rejected, lastUploadAt);
    }
  }
}
