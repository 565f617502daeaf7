/*
 * Host key store for the SSH library with fixed answers: check gives OK for any host and key, add
 * and both removes do nothing, and each lookup returns a new empty array.
 */
package unnamed;

import com.jcraft.jsch.HostKey;
import com.jcraft.jsch.HostKeyRepository;
import com.jcraft.jsch.UserInfo;

/** Accepts every server host key, keeping none. */
public final class HostKeyVerifier implements HostKeyRepository {
    @Override public int check(String host, byte[] key) { return OK; }
    @Override public void add(HostKey hostkey, UserInfo ui) { }
    @Override public void remove(String host, String type) { }
    @Override public void remove(String host, String type, byte[] key) { }
    @Override public String getKnownHostsRepositoryID() { return "any"; }
    @Override public HostKey[] getHostKey() { return new HostKey[0]; }
    @Override public HostKey[] getHostKey(String host, String type) { return new HostKey[0]; }
}
