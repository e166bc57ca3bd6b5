/*
 * Holds a population-report reply with a status, a message and a result of paged items, the echoed
 * search inputs and several maps left as org.json JSONObject. The item element type is private and
 * declares no fields.
 */
package com.obbelia.entity.grading;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class GradingPopReportResVo implements Serializable {
	
	public String status;
	public String msg;
	public GradingPopReportResResult result;
	
	public class GradingPopReportResResult implements Serializable {
		
		public List<GradingPopReportResResultItems> items;
		public String page;
		public String size;
		public GradingPopReportResResultPostData post_data;
		public JSONObject sets;
		public int total_records;
		/**
		 * Like sets and player_names, this is a JSONObject read by dynamic keys, and nothing here
		 * checks its shape.
		 */
		public JSONObject lpg_set_ids;
		public JSONObject sets_summary_data;
		public JSONObject player_names;
	}
	
	public class GradingPopReportResResultPostData implements Serializable {
		
		public String player_name;
		public String sport_id;
		public String set_name;
	}
	
	/**
	 * Private with no fields, so elements of items carry no data and cannot be named outside this
	 * class.
	 */
	private class GradingPopReportResResultItems implements Serializable {
		
		
	}
}
