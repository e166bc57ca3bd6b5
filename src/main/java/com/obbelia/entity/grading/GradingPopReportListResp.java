/*
 * Holds a population-report search reply. The result mixes typed parts (paging, echoed search
 * inputs, a list of per-set grade summaries) with loosely typed parts kept as org.json JSONObject
 * values and a sorted map of player names. The item list, card numbers and set names use classes
 * that declare no fields.
 */
package com.obbelia.entity.grading;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class GradingPopReportListResp implements Serializable {
	
	public String status;
	public String status_code;
	public String msg;
	
	public entGradingMatchPopRespResult result;
	
	public class entGradingMatchPopRespResult implements Serializable {
		
		public int total_records;
		public String page;
		public String size;
		/**
		 * A string flag, so callers compare its text themselves instead of reading a boolean.
		 */
		public String isScrollRequired;
		/**
		 * Echoes the player, sport and set that were searched, letting the caller tie a reply back
		 * to its query.
		 */
		public entGradingMatchPopRespResultPostData post_data;
		public List<entGradingMatchPopRespResultGradeSummData> grade_summary_data;
		/**
		 * Left as JSONObject, so its keys are read dynamically with no fixed shape checked here.
		 */
		public JSONObject sets;
		public JSONObject sets_summary_data;
		public ArrayList<entGradingMatchPopRespResultItem> items;
		public entGradingMatchPopRespResultCardNums card_nums;
		/**
		 * A TreeMap keeps its keys in String natural order, so iteration is lexical: "10" comes
		 * before "9".
		 */
		public TreeMap<String, String> player_names;
		public entGradingMatchPopRespResultSetNames set_names;
	}
	
	public class entGradingMatchPopRespResultPostData implements Serializable {
		
		public String player_name;
		public String sport_id;
		public String set_name;
	}
	
	/**
	 * One summary row per set and attribute, with the card total and each fg count as strings.
	 */
	public class entGradingMatchPopRespResultGradeSummData implements Serializable {
		
		public String set_id;
		public String orig_set_id;
		public String item_attr_name;
		public String set_name;
		public String attr_name;
		public String price_item_id;
		public String card_total;
		/**
		 * These fg names have no underscore, unlike GradingLookupResp, so each binds only to a key
		 * of this exact spelling.
		 */
		public String fgB100;
		public String fg10;
		public String fg15;
		public String fg20;
		public String fg25;
		public String fg30;
		public String fg35;
		public String fg40;
		public String fg45;
		public String fg50;
		public String fg55;
		public String fg60;
		public String fg65;
		public String fg70;
		public String fg75;
		public String fg80;
		public String fg85;
		public String fg90;
		public String fg95;
		public String fg100;
		public String date_updated;
		public String date_created;
		public String sport_id;
		public String pg_master_id;
		public String attr_id;
		public String card_num;
		public String item_attr_id;
		public String title;
		public String type;
		public String sort_key;
		public String player_name1;
	}
	
	/**
	 * Declares no fields, so an instance holds nothing from the reply's set_names data.
	 */
	public class entGradingMatchPopRespResultSetNames implements Serializable {
	}
	
	public class entGradingMatchPopRespResultCardNums implements Serializable {
	}
	
	/**
	 * Private with no fields, so each items element holds no data and its type is unusable outside
	 * this class.
	 */
	private class entGradingMatchPopRespResultItem implements Serializable {
		
		
		
	}
}
