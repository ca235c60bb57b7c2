package app.lock.firmware;

/**
 * The state of one DFU transfer: the device, the zip handed to the DFU library and its timing.
 * Reset before each transfer starts.
 */
public class DfuSession {
    private static final DfuSession instance = new DfuSession();
    public String deviceAddress;
    public String zipPath;
    public TransferStats stats = new TransferStats();

    public static DfuSession getInstance() {
        return instance;
    }

    public void reset() {
        deviceAddress = null;
        zipPath = null;
        stats = new TransferStats();
        stats.startTime = System.currentTimeMillis();
    }
}
