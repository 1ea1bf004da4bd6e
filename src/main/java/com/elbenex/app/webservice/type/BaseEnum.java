/*
 * Defines a single-constant enum whose toString gives its integer code as text, so DEFAULT prints
 * as "0".
 */
package com.elbenex.app.webservice.type;

/**
 * Description:基础枚举类
 */

public enum BaseEnum {
    DEFAULT(0); // 默认值
    private int val = 0;

    private BaseEnum(int val) {
        this.val = val;
    }

    public String toString() {
        return String.valueOf(this.val);
    }
}
