/*
 * Holds one page of population-report items as public fields. The result gives the items, the page
 * and size as strings, and the total row count as an int. Each item repeats the graded-item fields
 * of the order detail listing and adds sub-grades such as corners, edges, surfaces, centering and
 * autograph.
 */
package com.obbelia.entity.grading;

import java.io.Serializable;
import java.util.ArrayList;

public class GradingPopReportDetailListResp implements Serializable {
	
	public String status;
	public String msg;
	
	public entGradingPopReportOrderResult result;
	
	public class entGradingPopReportOrderResult implements Serializable {
		
		public ArrayList<entGradingPopReport> pop_report_items;
		/**
		 * Page and size come back as strings while total_rows is an int, so paging math needs
		 * parsing first.
		 */
		public String page;
		public String size;
		public int total_rows;
		
	}
	
	public class entGradingPopReport implements Serializable {
		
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
		public String item_attr_id;
		public String created_date;
		public String updated_date;
		public String active;
		public String UserID;
		public String add_on_id;
		public String customer_id;
		public String pg_card_id;
		public String is_bgs;
		public String service_type;
		public String grader_username;
		/**
		 * The sub-grades are raw strings and can be null when the key is absent.
		 */
		public String corners;
		public String edges;
		public String surfaces;
		public String centering;
		public String autograph;
	}
}
