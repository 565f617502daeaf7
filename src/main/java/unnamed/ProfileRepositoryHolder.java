package unnamed;

/**
 * Holds the one connection tracker that the screen, the status tick and the state display share.
 */
public final class ProfileRepositoryHolder {
    private static final ProfileRepositoryHolder instance = new ProfileRepositoryHolder();

    public final Object repository = new ProfileRepository();

    public static ProfileRepositoryHolder getInstance() {
        return instance;
    }
}
