// Stand-in for LitePal (org.litepal): crud.LitePalSupport, the base of stored models
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts this object as a new row, or updates its row when it was saved or found before. */
    public boolean save() {
        return LitePal.save(this);
    }

    /** Updates the matching rows with this object's fields that differ from a new object's defaults. */
    public int updateAll(String... conditions) {
        return LitePal.update(this, conditions);
    }
}
