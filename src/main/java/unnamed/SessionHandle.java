/*
 * Wraps one JSch channel so that closing the handle disconnects that channel.
 */
package unnamed;

import com.jcraft.jsch.Channel;

public final class SessionHandle {
    public final Channel channel;

    public SessionHandle(Channel channel) {
        this.channel = channel;
    }

    public void close() {
        channel.disconnect();
    }
}
