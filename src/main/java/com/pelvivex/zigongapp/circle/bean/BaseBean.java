/*
 * Serializable base type with a fixed serial version and no fields.
 */
package com.pelvivex.zigongapp.circle.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{
    private static final long serialVersionUID = 1L;
}
