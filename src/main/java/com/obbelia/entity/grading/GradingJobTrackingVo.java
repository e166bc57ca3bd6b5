/*
 * Holds a job-tracking reply as public fields with no accessors: a status, a message and a result
 * that groups per-job details, shipping details and a shipping service link string. Every value,
 * including dates and card counts, is a string, so callers parse any numbers or dates themselves.
 */
package com.obbelia.entity.grading;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GradingJobTrackingVo implements Serializable {

	public String status;
	
	public String msg;
	
	public GradingJobTrackingResult result;
	
	public class GradingJobTrackingResult implements Serializable {
		
		/**
		 * Each entry describes one job, and tracking_num and ship_id can repeat information also
		 * present in shipping_details.
		 */
		public List<GradingJobTrackingJobdetail> job_details;
		public ArrayList<GradingJobTrackingShipingDetail> shipping_details;
		public String shipping_service_link;
	}
	
	public class GradingJobTrackingJobdetail implements Serializable {
		
		public String job_id;
		public String shipping_name;
		public String service_type_name;
		public String service_type;
		public String received_date;
		public String deadline_date;
		public String job_status;
		public String number_of_cards_received;
		public String tracking_num;
		public String ship_date;
		public String number_of_cards_graded;
		public String ship_id;
		public String service_term_name;
	}
	
	/**
	 * Private, so code outside this outer class cannot name this type or read its fields.
	 */
	private class GradingJobTrackingShipingDetail implements Serializable {
		
		public String job_id;
		public String shipping_method;
		public String tracking_num;
		public String ship_account_no;
		public String ship_id;
	}
}
