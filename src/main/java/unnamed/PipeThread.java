/*
 * Copies one direction of a socket relay on its own thread: bytes from from's input go to to's
 * output, flushed after each read of up to 8192 bytes, until end of stream or an I/O error.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public final class PipeThread extends Thread {
    public final Socket from;
    public final Socket to;
    public final boolean upload;
    public final int mode;

    public PipeThread(Socket from, Socket to, boolean upload, int mode) {
        this.from = from;
        this.to = to;
        this.upload = upload;
        this.mode = mode;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int count;
            // read blocks until data arrives and gives -1 only at end of stream.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                out.flush();
            }
            // End of stream: pass the half-close on so the other side can finish its answer.
            to.shutdownOutput();
        } catch (IOException e) {
            // A broken side ends both directions.
            try {
                from.close();
                to.close();
            } catch (IOException ignored) {
            }
        }
    }
}
