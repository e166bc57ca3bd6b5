/*
 * A plain bean of three strings for one population-report row: an id, a name and a count, each
 * reachable only through its getter and setter.
 */
package com.obbelia.entity.grading;

import java.io.Serializable;

public class GradingPopReportListVo implements Serializable {
	
	private String popReportId;
	private String popReportName;
	/**
	 * The count is a string, so callers parse it before arithmetic and handle null or non-numeric
	 * values.
	 */
	private String popReportCount;
	
	public String getPopReportId() {
		return popReportId;
	}
	
	public void setPopReportId(String popReportId) {
		this.popReportId = popReportId;
	}
	
	public String getPopReportName() {
		return popReportName;
	}
	
	public void setPopReportName(String popReportName) {
		this.popReportName = popReportName;
	}
	
	public String getPopReportCount() {
		return popReportCount;
	}
	
	public void setPopReportCount(String popReportCount) {
		this.popReportCount = popReportCount;
	}
}
