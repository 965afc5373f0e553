package androidx.work;

import operation.OperationState;

/**
 * The state of an operation that failed; c is why.
 */
public final class r_2 extends OperationState {
    public final Throwable c;

    public r_2(final Throwable c) {
        this.c = c;
    }
}
