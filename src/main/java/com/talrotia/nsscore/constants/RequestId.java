package com.talrotia.nsscore.constants;

/**
 * The class Request id.
 *
 */
public class RequestId {

    /**
     * The constant REQID_HEARTBEAT.
     */
    public static final int REQID_HEARTBEAT = 0;                    // Heart Beat
    /**
     * The constant REQID_QUOTE.
     */
    public static final int REQID_QUOTE = 1;                        // Quote

    /**
     * The constant REQID_SORTING_INDUSTRY.
     */
    public static final int REQID_SORTING_INDUSTRY = 2;
    /**
     * The constant REQID_SORTING_INDEX.
     */
    public static final int REQID_SORTING_INDEX = 3;


    /**
     * The constant REQID_SORTING_WARRANT.
     */
    public static final int REQID_SORTING_WARRANT = 4;


    /**
     * The constant REQID_SORTING_CBBC.
     */
    public static final int REQID_SORTING_CBBC = 5;

    /**
     * The constant REQID_SORTING_STOCK.
     */
    public static final int REQID_SORTING_STOCK = 6;  // Stock
    /**
     * The constant REQID_BROKER.
     */
    public static final int REQID_BROKER = 7;                       // Broker
    /**
     * The constant REQID_LOGIN.
     */
    public static final int REQID_LOGIN = 8;                        // Login

    /**
     * The constant REQID_NEWS.
     */
    public static final int REQID_NEWS = 9;                         //News

    /**
     * The integer ids are not contiguous. 11 to 13 and 19 to 21 are unused here, and 14 to 17 are
     * declared out of order, so check for clashes by value before adding one.
     */
    public static final int REQID_RECONNECT = 10;                   //Reconnect

    public static final int REQID_COMMAND = 18;                     //Command


    public static final int REQID_SORTING_SH_SHARE_INDUSTRY = 15;

    public static final int REQID_SORTING_SH_SHARE_INDEX = 14;

    public static final int REQID_SORTING_SZ_SHARE_INDUSTRY = 17;

    public static final int REQID_SORTING_SZ_SHARE_INDEX = 16;

    /**
     * The constant REQID_WAR_NEW_LISTING.
     */
    public static final String REQID_WAR_NEW_LISTING = "109";   // New listing(Warrants)

    /**
     * The constant REQID_WAR_NEW_LISTING_US.
     */
    public static final String REQID_WAR_NEW_LISTING_US = "109"; // New listing(Warrants)(US)

    /**
     * The constant REQID_CBBC_NEW_LISTING.
     */
    public static final String REQID_CBBC_NEW_LISTING= "110";   // New listing(CBBC)

    /**
     * These listing and expiry ids are strings, unlike the ids above, so compare them with equals.
     * Both warrant new-listing constants share "109", so that value alone cannot tell them apart.
     */
    public static final String REQID_WAR_EXPIRING = "111";      //Expiring (Warrants)

    public static final String REQID_CBBC_EXPIRING = "112";     //Expiring (CBBC)

    public static final String REQID_CBBC_KNOCKOUTS = "113";    //Knockouts(CBBC)

    public static final String REQID_CBBC_HIGHRISK = "114";     //High Risk(CBBC)

    /**
     * This is declared after the string ids but belongs to the integer series.
     */
    public static final int REQID_SORTING_US_STOCK = 22;

}
