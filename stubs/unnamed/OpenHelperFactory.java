// Stand-in for the sqlite library's open-helper factory (CryptoFactory).
package unnamed;

public interface OpenHelperFactory {
    OpenHelper create(OpenHelperConfig config);
}
