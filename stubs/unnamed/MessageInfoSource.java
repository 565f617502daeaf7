// Stands in for the bundled crypto key library: the message-info factory role (CryptoFactory).
package unnamed;

public interface MessageInfoSource {
    RawMessageInfo messageInfoFor(Class<?> messageClass);

    boolean supportsType(Class<?> messageClass);
}
