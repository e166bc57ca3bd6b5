/*
 * Holds a paged list of grading orders as public fields, with a total record count and a URL
 * string next to the orders. Orders implement Comparable so a list of them can be sorted by job
 * number.
 */
package com.obbelia.entity.grading;

import java.io.Serializable;
import java.util.ArrayList;

public class GradingOrderListResp implements Serializable {
	
	public String status;
	public String msg;
	
	public entGradingOrderResult result;
	
	public class entGradingOrderResult implements Serializable {
		
		public ArrayList<entGradingOrder> order_status_array;
		public String estimated_time_url;
		/**
		 * An int that defaults to 0 when absent, and is not the size of order_status_array.
		 */
		public int total_records;
	}
	
	/**
	 * Uses raw Comparable, so compareTo takes Object and casts; comparing against any other type
	 * throws ClassCastException.
	 */
	public class entGradingOrder implements Serializable, Comparable {
		
		public String invoice_id;
		public String job_status;
		public String number_of_cards_graded;
		public String service_type;
		public String number_of_cards_received;
		public String job_id;
		public String service_term_name;
		public String shipping_name;
		public String service_type_name;
		public String received_date;
		public String deadline_date;
		public String ship_date;
		public String ship_id;
		public String total_due;
		public String total_paid;
		public String tracking_num;
		
		@Override
		public int compareTo(Object o) {
			// Returns the other job number minus this one, giving descending order: with this at 5
			// and the other at 9 the result is 4, so [5, 9] sorts to [9, 5]. A null or non-numeric
			// job_id throws NumberFormatException.
			return Integer.parseInt(((entGradingOrder) o).job_id) - Integer.parseInt(job_id);
		}
	}
}
