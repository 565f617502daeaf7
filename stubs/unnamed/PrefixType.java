// Stands in for the bundled crypto key library: the output prefix type of a key (RAW: no prefix).
package unnamed;

public enum PrefixType {
    TINK("TINK"),
    CRUNCHY("CRUNCHY"),
    LEGACY("LEGACY"),
    RAW("RAW");

    public final String label;

    PrefixType(String label) {
        this.label = label;
    }
}
