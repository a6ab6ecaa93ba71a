/*
 * Null check for the engine: requireEngine returns it unchanged, or throws IllegalStateException
 * when it was never created.
 */
package measurement;

// Checks on the service's measurement engine.
public final class EngineChecks {
    private EngineChecks() {
    }

    public static MeasurementEngine requireEngine(MeasurementEngine engine) {
        if (engine == null) {
            throw new IllegalStateException("Measurement engine not created");
        }
        return engine;
    }
}
