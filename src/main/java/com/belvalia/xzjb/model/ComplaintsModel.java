/*
 * Holds a single text value, neirong, which starts as an empty string, not null.
 */
package com.belvalia.xzjb.model;

public class ComplaintsModel {
    public String neirong = "";
}
