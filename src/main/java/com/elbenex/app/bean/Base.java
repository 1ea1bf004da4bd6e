package com.elbenex.app.bean;

import java.io.Serializable;

/**
 * bean基类
 */
public class Base implements Serializable {
}
