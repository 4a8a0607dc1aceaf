/*
 * Declares the processor identifiers as decimal strings, each constant holding the number that
 * appears in its own name.
 */
package com.talrotia.nsscore.context.model;

public class ProcessorId {

	public static final String PID_0 = "0";
	public static final String PID_1 = "1";
	public static final String PID_2 = "2";
	public static final String PID_3 = "3";
	public static final String PID_4 = "4";
	public static final String PID_5 = "5";
	public static final String PID_6 = "6";
	public static final String PID_7 = "7";
	public static final String PID_8 = "8";
	public static final String PID_9 = "9";
	/**
	 * The numbering jumps from 10 to 14 and from 18 to 20, so 11, 12, 13 and 19 have no constant
	 * here.
	 */
	public static final String PID_10 = "10";
	public static final String PID_14 = "14";
	public static final String PID_15 = "15";
	public static final String PID_16 = "16";
	public static final String PID_17 = "17";
	public static final String PID_18 = "18";
	public static final String PID_20 = "20";
	public static final String PID_21 = "21";
	public static final String PID_22 = "22";
	public static final String PID_23 = "23";

}
