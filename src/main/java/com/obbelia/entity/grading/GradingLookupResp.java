/*
 * Holds a grading lookup reply as public string fields: status, message, a status code and a
 * result wrapping a list of looked-up items. Each item carries card identity, final and
 * sub-grades, job and service data and a set of population counts, all as raw strings.
 */
package com.obbelia.entity.grading;

import java.io.Serializable;
import java.util.ArrayList;

public class GradingLookupResp implements Serializable {
	
	public String status;
	public String msg;	
	/**
	 * Kept alongside status as a separate string, and nothing here relates the two.
	 */
	public String status_code;
	public entGradingLookupItemList result;
	
	public class entGradingLookupItemList implements Serializable {
		
		public ArrayList<entGradingLookupItem> item_results;		
	}
	
	public class entGradingLookupItem implements Serializable {
		
		public String item_id;
		public String set_id;
		public String set_name;
		public String card_key;
		public String player_name;
		public String item_attr_id;
		public String category_id;
		public String price_item_id;
		public String item_attr_name;
		public String final_grade;
		public String corners;
		public String edges;
		public String surfaces;
		public String centering;
		public String autograph;
		public String pop_higher;
		public String date_graded;
		/**
		 * Counts come as strings, so callers must parse them and handle null or non-numeric text.
		 */
		public String total_items_count;
		public String card_total;
		public String job_id;
		public String group_service_type;
		public String service_type_name;
		
		// population variables
		public String pg_master_id;
		/**
		 * Each fg field binds only to a key of exactly its spelling; fgB_100 and fg_05 break the
		 * pattern of the others, and these underscore names differ from the fg10-style names in
		 * GradingPopReportListResp.
		 */
		public String fgB_100;
		public String fg_10;
		public String fg_15;
		public String fg_20;
		public String fg_25;
		public String fg_30;
		public String fg_35;
		public String fg_40;
		public String fg_45;
		public String fg_50;
		public String fg_55;
		public String fg_60;
		public String fg_65;
		public String fg_70;
		public String fg_75;
		public String fg_80;
		public String fg_85;
		public String fg_90;
		public String fg_95;
		public String fg_100;
		public String fg_05;
		public String pop_report;
		
	}
}
