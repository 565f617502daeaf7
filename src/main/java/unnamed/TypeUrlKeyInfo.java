/*
 * Requires an ID for every output prefix type except RAW; toString prints the type URL and the
 * prefix type's label.
 */
package unnamed;

/*
 * Parameters identified by a type URL and an output prefix type.
 */
public final class TypeUrlKeyInfo extends KeyParameters {
    public final String typeUrl;
    public final PrefixType outputPrefixType;
    
    public TypeUrlKeyInfo(String typeUrl, PrefixType outputPrefixType) {
        this.typeUrl = typeUrl;
        this.outputPrefixType = outputPrefixType;
    }


    @Override
    public boolean hasIdRequirement() {
        return outputPrefixType != PrefixType.RAW;
    }

    @Override
    public String toString() {
        return "(typeUrl=" + typeUrl
               + ", outputPrefixType=" + outputPrefixType.label + ")";
    }
}
