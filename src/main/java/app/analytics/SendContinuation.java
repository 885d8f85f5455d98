package app.analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for flush's suspending overload.
 */
public final class SendContinuation extends ContinuationImpl {
  public final EventUploader owner;

  public Object result;
  public int flags;
  public EventUploader state;
  public int index;
  public int count;
  public long timestamp;
  public int attempt;

  public SendContinuation(EventUploader owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit marks this call as a resumption, so flush continues from the state
    // saved here rather than starting anew.
    this.flags |= 0x80000000;
    return this.owner.flush(false, 0, this);
  }
}
