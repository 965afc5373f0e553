package operation;

/**
 * A state of an operation: in progress (u_2.d), success (t_2) or failure (r_2).
 */
public abstract class OperationState {
}
