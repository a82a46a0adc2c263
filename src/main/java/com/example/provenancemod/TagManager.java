/*
 * Namespaced item-tag keys for provenance data; KILLS holds the comma-separated "name:count" kill
 * tally that EntityEvents keeps on weapons.
 */
package com.example.provenancemod;

public class TagManager {
    public static final String HELDBY = "provenancemod:heldby";
    public static final String CREATED_AT = "provenancemod:created_at";
    public static final String CREATED_BY = "provenancemod:created_by";
    public static final String ORIGIN = "provenancemod:origin";
    public static final String KILLS = "provenancemod:kills";

}
