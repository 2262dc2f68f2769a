/*
 * Unchecked exception that carries a download failure message.
 */
package net.pellara.pm.video.download;

public class DownloadException extends RuntimeException {

    public DownloadException(String message) {
        super(message);
    }
}
