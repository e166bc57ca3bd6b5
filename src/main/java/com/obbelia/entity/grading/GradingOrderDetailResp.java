/*
 * Holds the detail reply for one grading order as public fields. The result carries a tracking
 * number, a list of job summaries, a list of graded item ids and a list of per-item records. Money
 * fields such as total_due and total_paid, dates and counts are all strings, so any arithmetic or
 * comparison needs parsing first.
 */
package com.obbelia.entity.grading;

import java.io.Serializable;
import java.util.ArrayList;

public class GradingOrderDetailResp implements Serializable {
	
	public String status;
	public String msg;
	
	public entGradingOrderDetailResult result;
	
	public class entGradingOrderDetailResult implements Serializable {
		
		/**
		 * Held at the result level as well as in each job detail, and nothing here keeps the two
		 * copies consistent.
		 */
		public String tracking_num;
		public ArrayList<entGradingOrderDetailJobDetail> job_details; 
		/**
		 * Plain id strings; items in job_items_listing_array carry their own item_id, so callers
		 * match them by that value.
		 */
		public ArrayList<String> graded_item_ids;
		public ArrayList<entGradingOrderDetailJobItemListing> job_items_listing_array;
		
	}
	
	
	public class entGradingOrderDetailJobDetail implements Serializable {
		
		public String job_id;
		public String shipping_name;
		public String service_type_name;
		public String service_type;
		public String received_date;
		public String deadline_date;
		public String job_status;
		public String number_of_cards_graded;
		public String number_of_cards_received;
		public String tracking_num;
		public String ship_date;
		public String total_due;
		public String total_paid;
		public String ship_id;
		public String service_term_name;
	}
	
	

	/**
	 * One graded item per entry, with grading staff ids, grade, certification number and the
	 * item's own money totals.
	 */
	public class entGradingOrderDetailJobItemListing implements Serializable {
		
		public String item_id;
		public String new_item_number;
		public String new_pg_setid;
		public String group_service_type;
		public String job_id;
		public String price_item_id;
		public String sort_b;
		public String status;
		public String grader_id;
		public String jr_grader_id;
		public String set_id;
		public String set_name;
		public String pg_master_id;
		public String player_name;
		public String card_key;
		public String category_id;
		public String date_graded;
		public String final_grade;
		public String is_vintage;
		public String ng_code;
		public String comments;
		public String jsa_cert_number;
		public String item_attr_name;
		public String created_date;
		public String updated_date;
		public String active;
		/**
		 * Capitalised unlike its siblings, so it binds only to a key spelled UserID.
		 */
		public String UserID;
		public String add_on_id;
		public String customer_id;
		public String pg_card_id;
		public String is_bgs;
		public String service_type;
		public String total_due;
		public String total_paid;
		public String grader_username;
	}
}
