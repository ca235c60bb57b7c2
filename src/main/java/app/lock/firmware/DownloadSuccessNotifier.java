/*
 * Runnable that FirmwareDownloader posts to the upgrader's handler once the decrypted package is
 * saved; it hands the install step back to the owning upgrader.
 */
package app.lock.firmware;

public class DownloadSuccessNotifier implements Runnable {
    public final FirmwareDownloader downloader;

    public DownloadSuccessNotifier(FirmwareDownloader firmwareDownloader) {
        super();
        downloader = firmwareDownloader;
    }

    @Override
    public void run() {
        FirmwareUpgrader.installUpdate(downloader.upgrader);
    }
}
