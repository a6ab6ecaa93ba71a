// Stand-in for the on-device barcode scanning model: it can only be released.
package scanner;

public class ScanningEngine {
    public boolean released;

    public void release() {
        released = true;
    }
}
