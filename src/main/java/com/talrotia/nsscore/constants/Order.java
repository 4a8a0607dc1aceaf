package com.talrotia.nsscore.constants;

/**
 * The class Order.
 *
 */
public class Order {

    /**
     * The constant SORT_ASC.
     */
    public static final String SORT_ASC = "A";
    /**
     * The constant SORT_DESC.
     */
    public static final String SORT_DESC = "D";

}
