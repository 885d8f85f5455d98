package app.analytics;

import app.ui.IconCatalog;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import queue.EventQueue;
import stats.SyncStats;

/**
 * Process-wide events state: stores, uploader, shared HTTP client and token provider.
 */
public abstract class EventsRuntime {
  public static String source = "app";
  public static SyncStats store;
  public static EventQueue storeHolder;
  public static EventUploader ingester;
  /**
   * Volatile, so a value written on one thread is seen by others without locking.
   */
  public static volatile boolean started;
  public static final OkHttpClient httpClient;
  public static Function0 tokenProvider;

  static {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    TimeUnit unit = TimeUnit.SECONDS;
    // Connect is limited to 15 s and each read to 60 s, and the whole call, including the body, is
    // capped at 90 s.
    httpClient = builder.connectTimeout(15L, unit).readTimeout(60L, unit).callTimeout(90L, unit).build();
    tokenProvider = new IconCatalog(13);
  }

  /**
   * Returns null until store is set. A missing queue counts as zero pending.
   */
  public static Counters currentStats(){
    SyncStats s = store;
    if (s == null) {
      return null;
    } else {
      EventQueue sq = storeHolder;
      int queued;
      if (sq != null) {
        queued = ((SyncStats) sq.stats).pendingCount();
      } else {
        queued = 0;
      }
      long uploaded = s.counter("sent");
      long rejected = s.counter("failed");
      s.counter("dropped");
      s.counter("retries");
      long lastUploadAt = s.counter("lastUploadAt");
      s.counter("nextAttemptAt");
      return new Counters(queued, uploaded, rejected, lastUploadAt);
    }
  }
}
