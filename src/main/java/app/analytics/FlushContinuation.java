/*
 * Holds uploadBatch's state across suspension points: the resumed result, a flags word, the
 * uploader, an event list and an index.
 */
package app.analytics;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for uploadBatch's suspending overload.
 */
public final class FlushContinuation extends ContinuationImpl {
  public final EventUploader owner;

  public Object result;
  public int flags;
  public EventUploader state;
  public List events;
  public int index;

  public FlushContinuation(EventUploader owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit of flags so uploadBatch can tell it is resuming this continuation rather
    // than starting fresh.
    this.flags |= 0x80000000;
    return this.owner.uploadBatch(null, this);
  }
}
