/*
 * Background download step of the firmware upgrade: it fetches the package from the given URL,
 * decrypts it with the key in the update info, writes the plaintext to the app cache directory and
 * records that path on the upgrader. Success is signalled by posting a DownloadSuccessNotifier to
 * the upgrader's handler, so the install step runs on that handler's thread. Any IOException,
 * including a failed decryption, is reported as error code 5 with its message.
 */
package app.lock.firmware;

import com.ttlock.bl.sdk.entity.LockUpdateInfo;
import com.ttlock.bl.sdk.util.AESUtil;
import com.ttlock.bl.sdk.util.DigitUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class FirmwareDownloader implements Runnable {
    public final FirmwareUpgrader upgrader;
    public final String url;
    public final LockUpdateInfo updateInfo;

    public FirmwareDownloader(FirmwareUpgrader firmwareUpgrader, String downloadUrl, LockUpdateInfo lockUpdateInfo) {
        super();
        upgrader = firmwareUpgrader;
        url = downloadUrl;
        updateInfo = lockUpdateInfo;
    }

    public void run() {
        try {
            URLConnection connection = new URL(url).openConnection();
            InputStream inputStream = connection.getInputStream();
            // The content length is -1 when the server does not report it
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(connection.getContentLength(), 0));
            // Reads in 1 KB chunks until read returns -1 at end of stream, and only the count
            // actually read is copied each time.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            // The downloaded package is AES-encrypted with the key from the update info
            byte[] encryptedData = byteArrayOutputStream.toByteArray();
            // The key string is first passed through decodeLockData, and the bytes of the result
            // are used as the AES key.
            byte[] decrypted = AESUtil.aesDecrypt(encryptedData, DigitUtil.decodeLockData(updateInfo.getDecryptionKey()).getBytes());
            // A null result from aesDecrypt becomes an IOException, so it takes the same error
            // path as network failures.
            if (decrypted == null) {
                throw new IOException(FirmwareUpgrader.getUnknownErrorMsg());
            }
            // The path is stored on the upgrader before the file is written, because the write
            // below reads it back through getUpdatePath; each download overwrites the same
            // realUpdate.zip.
            FirmwareUpgrader.setUpdatePath(upgrader, FirmwareUpgrader.getContext(upgrader).getCacheDir().getAbsolutePath() + File.separator + "realUpdate.zip");
            FileOutputStream fileOutputStream = new FileOutputStream(FirmwareUpgrader.getUpdatePath(upgrader));
            fileOutputStream.write(decrypted);
            fileOutputStream.close();
            inputStream.close();
            FirmwareUpgrader.getHandler(upgrader).post(new DownloadSuccessNotifier(this));
        } catch (IOException e) {
            e.printStackTrace();
            FirmwareUpgrader.notifyError(upgrader, 5, e.getMessage());
        }
    }
}
