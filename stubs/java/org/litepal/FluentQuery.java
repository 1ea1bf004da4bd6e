// Stand-in for LitePal (org.litepal): FluentQuery, the result of LitePal.where(...)
package org.litepal;

import java.util.List;

/**
 * Only find exists in this stub; LitePal's FluentQuery also offers select, order, limit, offset
 * and aggregate functions.
 */
public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.find(modelClass, conditions);
    }
}
