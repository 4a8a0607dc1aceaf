/*
 * Holds one chart data point: a date string, open, high, low and close prices, a volume and a
 * transno value, plus the isNewLine and updateFromHS flags that callers set and read. Numbers
 * start at zero and date at null, so an unfilled instance reads as a zero point. copy() gives an
 * instance whose boxed numbers are separate objects.
 */
package com.talrotia.chart.library.data;

public class ChartMainStruct {
	private String date;
	/**
	 * The boxed types let callers store null through the setters, and copy() keeps such nulls.
	 */
	private Double open = 0D;
	private Double high = 0D;
	private Double low = 0D;
	private Double close = 0D;
	private Long volume = 0l;
	private Long transno = 0l;

	private boolean isNewLine = false;
	private boolean updateFromHS = false;

	public boolean isUpdateFromHS() {
		return updateFromHS;
	}

	public void setUpdateFromHS(boolean updateFromHS) {
		this.updateFromHS = updateFromHS;
	}

	/**
	 * This unboxes to a primitive long, so transno must be non-null when it is called.
	 */
	public long getTransno() {
		return transno;
	}

	public void setTransno(Long transno) {
		this.transno = transno;
	}

	public Double getOpen() {
		return open;
	}

	public void setOpen(Double open) {
		this.open = open;
	}

	public Double getHigh() {
		return high;
	}

	public void setHigh(Double high) {
		this.high = high;
	}

	public Double getLow() {
		return low;
	}

	public void setLow(Double low) {
		this.low = low;
	}

	public Double getClose() {
		return close;
	}

	public void setClose(Double close) {
		this.close = close;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public Long getVolume() {
		return volume;
	}

	public void setVolume(Long volume) {
		this.volume = volume;
	}

	public boolean isNewLine() {
		return isNewLine;
	}

	public void setNewLine(boolean isNewLine) {
		this.isNewLine = isNewLine;
	}

	/**
	 * Each non-null number is rewrapped. For example, close 12.5 becomes a new Double 12.5, so a
	 * later setter call on either object never reaches the other.
	 */
	public ChartMainStruct copy() {
		ChartMainStruct cms = new ChartMainStruct();

		// The date String is shared by reference, which is enough because String is immutable.
		if (date == null)
			cms.setDate(null);
		else
			cms.setDate(date);

		if (high == null)
			cms.setHigh(null);
		else
			cms.setHigh(new Double(high));

		if (low == null)
			cms.setLow(null);
		else
			cms.setLow(new Double(low));

		cms.setNewLine(isNewLine);

		if (open == null)
			cms.setOpen(null);
		else
			cms.setOpen(new Double(open));

		if (close == null)
			cms.setClose(null);
		else
			cms.setClose(new Double(close));

		if (volume == null)
			cms.setVolume(null);
		else
			cms.setVolume(new Long(volume));
		if (transno == null) {
			cms.setTransno(null);
		} else {
			cms.setTransno(new Long(transno));
		}

		return cms;
	}
}
