package androidx.work;

import operation.OperationState;

public final class t_2 extends OperationState {
}
