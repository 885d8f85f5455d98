// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda (i3.i_2): the real base, with create on the minified continuation.
package i3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda implements g3.d_2 {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract g3.d_2 create(Object value, g3.d_2 completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation create(Object value, Continuation completion) {
        return create(value, g3.d_2.wrap(completion));
    }
}
