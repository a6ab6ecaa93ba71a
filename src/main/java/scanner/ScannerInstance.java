package scanner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import shared.UsageLogger;

// A loaded barcode scanner shared by its users; it starts active with one use.
public class ScannerInstance {
    public static boolean anyReleased;
    public final AtomicInteger useCount = new AtomicInteger(1);
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final ScanningEngine engine;
    // Bit mask of the barcode formats scanned.
    public final int options;
    public final boolean thickModel;
    public final UsageLogger usageLogger;

    public ScannerInstance(ScanningEngine engine, int options, boolean thickModel, UsageLogger usageLogger) {
        this.engine = engine;
        this.options = options;
        this.thickModel = thickModel;
        this.usageLogger = usageLogger;
    }
}
