package app.analytics;

import kotlin.text.StringsKt;

public final class RetryDecision {
  public final int rowId;
  public final String kind;

  public RetryDecision(int rowId, String kind) {
    this.rowId = rowId;
    this.kind = kind;
  }

  /**
   * True for the unknown_kind, bad_kind and too_large kinds and for any kind starting with "upsert:".
   */
  public final boolean isDroppable() {
    if (this.kind.equals("unknown_kind") || this.kind.equals("bad_kind") || this.kind.equals("too_large")) {
      return true;
    }
    // The prefix match is case-sensitive: "upsert:x" matches, "Upsert:x" does not.
    return StringsKt.startsWith(this.kind, "upsert:", false);
  }

}
