package app.analytics;

import android.net.Uri;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Cross-app deep links of the suite.
 */
public abstract class SuiteLinks {
  public static final int VERSION;

  static {
    VERSION = 0;
    // App keys mapped to their package names; the map is built but not kept.
    MapsKt.mapOf(
      new Pair<>("studyhome", "example.studio.studylauncher"),
      new Pair<>("leetcode", "example.studio.leetcodecompanion"),
      new Pair<>("studymedia", "example.studio.studymedia"),
      new Pair<>("studybooks", "example.studio.studybooks"),
      new Pair<>("studynews", "example.studio.studynews"),
      new Pair<>("studymarkets", "example.studio.studymarkets")
    );
  }

  /** Builds a studymedia:// link: the first segment is the authority, the rest are path segments. */
  public static Uri buildUri(String[] segments, Map query) {
    List list = ArraysKt.toList(segments);
    Uri.Builder builder = new Uri.Builder().scheme("studymedia");
    String first = (String) CollectionsKt.firstOrNull(list);
    // An empty segment array gives an empty authority instead of failing.
    Uri.Builder builder1 = builder.authority(first == null ? "" : first);
    Iterator iterator = CollectionsKt.drop(list, 1).iterator();
    while (iterator.hasNext()) {
      builder1.appendPath((String) iterator.next());
    }
    for (Map.Entry entry : (Set<Map.Entry>) query.entrySet()) {
      // The builder URI-encodes each parameter. Parameters follow the map's iteration order.
      builder1.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
    }
    return builder1.build();
  }

}
