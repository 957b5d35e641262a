package com.bd.ad.v.game.center.ad.custom.gdt;

/**
 * Constants shared by the custom network adapters.
 */
public class GdtCustomerConst {
    /** Error code of a custom adapter load that ends without an ad. */
    public static final int LOAD_ERROR = 40000;
}
