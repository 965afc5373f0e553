package androidx.lifecycle;

import operation.OperationState;

/**
 * Holds the last state of an operation for observers on the main thread.
 */
public final class F_2 extends MutableLiveData<OperationState> {
    /** Records a state; callable from any thread. */
    public final void i(final OperationState state) {
        postValue(state);
    }
}
