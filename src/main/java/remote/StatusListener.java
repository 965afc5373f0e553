package remote;

import tasks.TaskSource;

public final class StatusListener extends ResultListener {
    /** Type 0 is the only type. */
    public StatusListener(final TaskSource source, final int type) {
        super("remote.IStatusListener", source, null);
    }
}
