/*
 * Supplies a Task each time getFeature is called.
 */
package velvotor;

import tasks.Task;

public interface FeatureProvider {
    Task getFeature();
}
