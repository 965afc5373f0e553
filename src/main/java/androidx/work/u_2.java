package androidx.work;

import operation.OperationState;

/**
 * An operation whose state is tracked; d is its in-progress state.
 */
public interface u_2 {
    OperationState d = new OperationState() {
    };
}
