/*
 * Mutable holder for error and packet counters and start and end times, all public fields starting
 * at zero.
 */
package app.lock.firmware;

public class TransferStats
{
    public int errorCount;
    public long startTime;
    public int packetIndex;
    public long endTime;
    public int packetCount;

    public TransferStats()
    {
    }
}
