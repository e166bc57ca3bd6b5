/*
 * Holds a sports list reply. Status and message are public and also have accessors, while the
 * result is private and is reached only through getResult and setResult. The nested result pairs
 * an array of FeedSportListVo entries with a user status and a subscription flag. The flag is
 * mapped to its JSON key through Gson's SerializedName.
 */
package com.obbelia.entity.home;

import com.obbelia.database.FeedSportListVo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeSportsListResp implements Serializable {
	public String status;
	public String msg;

	private entHomeSportsListRespResult result;



	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public entHomeSportsListRespResult getResult() {
		return result;
	}

	public void setResult(entHomeSportsListRespResult result) {
		this.result = result;
	}

	public class entHomeSportsListRespResult implements Serializable
	{

		/**
		 * Returns the stored array itself, not a copy, so changes to its elements show up in this
		 * result.
		 */
		public FeedSportListVo[] getSports_list() {
			return sports_list;
		}

		public void setSports_list(FeedSportListVo[] sports_list) {
			this.sports_list = sports_list;
		}

		public String getUser_status() {
			return user_status;
		}

		public void setUser_status(String user_status) {
			this.user_status = user_status;
		}

		@SerializedName("is_opgca_subscribed")
		private String is_opgca_subscribed;

		public String getIs_opgca_subscribed() {
			return is_opgca_subscribed;
		}

		public void setIs_opgca_subscribed(String is_opgca_subscribed) {
			this.is_opgca_subscribed = is_opgca_subscribed;
		}

		public String user_status;
		public FeedSportListVo[] sports_list;
	}

}
