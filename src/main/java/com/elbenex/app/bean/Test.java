/*
 * Wraps one Activity class for the test list; the class is fixed at construction.
 */
package com.elbenex.app.bean;

/**
 * 测试页列表项: 一个Activity
 */
public class Test {
    Class<?> activityClass;

    public Test(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }
}
