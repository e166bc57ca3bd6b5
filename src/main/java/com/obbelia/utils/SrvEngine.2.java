package com.obbelia.utils;

import android.content.Context;

import com.obbelia.entity.CommonRequestVo;
import com.obbelia.entity.grading.GradingEventsResp;
import com.obbelia.entity.grading.GradingLookupResp;
import com.obbelia.listner.AsyncRequest;
import com.obbelia.listner.ParserCallbackInterface;
import com.google.gson.Gson;

import java.util.HashMap;
import org.json.JSONObject;

/**
 * Builds JSON POST requests for several services and hands each one to AsyncRequest. Every request
 * carries the userId and token held by this instance. Results reach the caller's
 * ParserCallbackInterface, and timeouts are retried before the caller sees them.
 */
public class SrvEngine {

	/**
	 * Tag used when logging parse failures.
	 */
	private final String className = getClass().getName();
	private final String userId;
	private final String token;
	/**
	 * One counter serves every request method on this instance, and nothing here resets it.
	 * Retries used by one endpoint leave fewer for any later call made through the same engine.
	 */
	private int callCount = 0;

	public void Home_Suggest_Friend_search(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag, final String q, final int page) {
		try {
			final String url     = SysSettings.BASE_URL + "get_suggest_friends_search";
			CommonRequestVo vo   = new CommonRequestVo();
			// The access token is derived from the endpoint name, so it must match the path used
			// in the url.
			vo.apiVToken           = Util.generateAccessToken("get_suggest_friends_search");
			vo.q                 = q;
			// Page size is fixed at 20. The int page is sent as a string, for example 3 becomes
			// "3".
			vo.size             = "20";
			vo.page             = String.valueOf(page);
			vo.token             = token;
			vo.userId            = userId;
			// Gson leaves null fields out of its output by default, so only the fields set above
			// go into the body. The string is parsed back into a JSONObject because AsyncRequest
			// takes that type.
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);
			final HashMap<String, String> misc = new HashMap<String, String>();
			// Successes pass straight to the caller with their flag. Timeouts are handled here
			// first.
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					// After a timeout, the same request is sent again while the shared counter is
					// below 3, so there are at most three resends in total. On the timeout after
					// the third resend the counter stays at 3 and the server-not-responding report
					// is sent instead.
					if (callCount < 3) {
						callCount++;
						// The resend passes the flag reported by the timeout, not the original
						// flag argument. Each resend also rebuilds the request, so a new access
						// token is generated and a new AsyncRequest is started.
						Home_Suggest_Friend_search(context, isProgressBar, callback, connectionFlag, q, page);
					} else if (callCount == 3) {
						// The caller hears about the timeout only through this report's own
						// timeout callback. Its success callback is empty, so a successful report
						// ends the chain without notifying the caller.
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("get_suggest_friends_search"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "get_suggest_friends_search");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	public void Grading_Req_GetLookupDetails(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag, final String item_type , final String serial_no, final String t) {
		try {
			// This lookup uses the grading base URL. The event list below uses BASE_URL instead.
			final String url     = SysSettings.BASE_URL_FOR_GRADING + "grading_api/get_card_lookup";
			CommonRequestVo vo   = new CommonRequestVo();
			vo.itemType             = item_type;
			// The string argument t goes into the body field named flag. It is separate from the
			// int flag, which only tags the callback.
			vo.flag              = t;
			vo.serNo             = serial_no;
			vo.userId            = userId;
			vo.apiVToken           = Util.generateAccessToken("get_card_lookup");
			vo.token             = token;
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);

			final HashMap<String, String> misc = new HashMap<String, String>();
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					if (callCount < 3) {
						callCount++;
						Grading_Req_GetLookupDetails(context, isProgressBar, callback, connectionFlag, item_type, serial_no, t);
					} else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("get_card_lookup"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "get_card_lookup");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	/**
	 * Returns null if the JSON cannot be parsed. Gson also returns null for null or empty input,
	 * so callers must check for null.
	 */
	public GradingLookupResp Grading_Res_ProcessLookup(final String result) {
        GradingLookupResp dataObj = null;
		try {
            // Any parse failure is logged with this class name and swallowed.
            dataObj = new Gson().fromJson(result, GradingLookupResp.class);
		} catch (Exception ex) {
			LogException(className, "Grading_Res_ProcessLookup", ex);
		}
		return dataObj;
	}

	public void Grading_Req_GetEvents(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag, final String pageCount) {
		try {
			final String url     = SysSettings.BASE_URL + "get_grading_shows";
			CommonRequestVo vo   = new CommonRequestVo();
			vo.apiVToken           = Util.generateAccessToken("get_grading_shows");
			vo.userId            = userId;
			vo.token             = token;
			// Page size is fixed at 10, and pageCount is sent unchanged as the page value.
			vo.size             = "10";
			vo.page             = pageCount;
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);
			final HashMap<String, String> misc = new HashMap<String, String>();
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					if (callCount < 3) {
						callCount++;
						Grading_Req_GetEvents(context, isProgressBar, callback, connectionFlag, pageCount);
					} else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("get_grading_shows"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "get_grading_shows");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	public void Bas_Req_GetEvents(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag, final String pageCount) {
		try {
			// This request uses the BAS base URL.
			final String url     = SysSettings.BASE_URL_FOR_BAS + "get_bas_shows_list_new";
			CommonRequestVo vo   = new CommonRequestVo();
			vo.apiVToken           = Util.generateAccessToken("get_bas_shows_list_new");
			vo.userId            = userId;
			vo.token             = token;
			// Page size is fixed at 10, and pageCount is sent unchanged as the page value.
			vo.size             = "10";
			vo.page             = pageCount;
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);
			final HashMap<String, String> misc = new HashMap<String, String>();
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					if (callCount < 1) {
						callCount++;
						Bas_Req_GetEvents(context, isProgressBar, callback, connectionFlag, pageCount);
					} else if (callCount == 2) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("get_grading_shows"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "get_grading_shows");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	/**
	 * Returns null on a parse failure, or on null or empty input, just like
	 * Grading_Res_ProcessLookup.
	 */
	public GradingEventsResp Grading_Res_ProcessEvents(final String result) {
        GradingEventsResp dataObj = null;
		try {
            dataObj = new Gson().fromJson(result, GradingEventsResp.class);
		} catch (Exception ex) {
			LogException(className, "Grading_Res_ProcessEvents", ex);
		}
		return dataObj;
	}

	public void Grading_Req_GetOrderList(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag, final String pageCount) {
		try {
			final String url     = SysSettings.BASE_URL_FOR_GRADING + "grading_api/get_bgs_orders";
			CommonRequestVo vo   = new CommonRequestVo();
			vo.userId            = userId;
			vo.apiVToken           = Util.generateAccessToken("get_bgs_orders");
			vo.token             = token;
			vo.page             = pageCount;
			// Page size is fixed at 20, and pageCount is sent unchanged as the page value.
			vo.size             = "20";
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);
			final HashMap<String, String> misc = new HashMap<String, String>();
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					if (callCount < 3) {
						callCount++;
						Grading_Req_GetOrderList(context, isProgressBar, callback, connectionFlag, pageCount);
					} else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("get_bgs_orders"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "get_bgs_orders");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	/**
	 * Sends only the user fields and the token. The request has no paging and no filter.
	 */
	public void getCountryStateList(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag) {
		try {
			final String url     = SysSettings.BASE_URL_SIGNATURE_REVIEW + "get_country_state";
			CommonRequestVo vo   = new CommonRequestVo();
			vo.apiVToken           = Util.generateAccessToken("get_country_state");
			vo.userId            = userId;
			vo.token             = token;
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);
			final HashMap<String, String> misc = new HashMap<String, String>();
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					if (callCount < 3) {
						callCount++;
						getCountryStateList(context, isProgressBar, callback, connectionFlag);
					} else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("get_country_state"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "get_country_state");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	/**
	 * Saves an address with the given fields. The state value is sent under a different key
	 * depending on statetype. A null statetype throws before any request is made, so it is only
	 * logged.
	 */
	public void BAS_Sig_SaveAddress(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag,
								final String firstname, final String lastname, final String comp_name, final String addr_line1, final String addr_line2, final String city,
								final String state, final String zip, final String country, final String default_billing, final String add_id, final String statetype) {
		try {
			final String url     = SysSettings.BASE_URL_SIGNATURE_REVIEW + "save_user_address";
			CommonRequestVo vo   = new CommonRequestVo();
			vo.userId            = userId;
			vo.apiVToken           = Util.generateAccessToken("save_user_address");
			vo.token             = token;
			vo.first_name        = firstname;
			vo.last_name         = lastname;
			vo.business_name     = comp_name;
			vo.address_line_1    = addr_line1;
			vo.address_line_2    = addr_line2;
			vo.city              = city;
			// statetype "1" sends the state as us_user_state and "2" sends it as ca_user_state.
			// Any other value sends it as state. Only one of the three keys is set, and Gson omits
			// the other two.
			if(statetype.equals("1")){
				vo.us_user_state    = state;
			}else if(statetype.equals("2")){
				vo.ca_user_state    = state;
			}else {
				vo.state    = state;
			}
			vo.zip_code 		 = zip;
			vo.user_country      = country;
			// The single default_billing value sets both the preferred billing and the preferred
			// shipping address.
			vo.set_preferred_billing_address  = default_billing;
			vo.set_preferred_shipping_address = default_billing;
			// The address_id is sent as given. A null add_id is left out of the body entirely.
			vo.address_id        = add_id;
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);
			final HashMap<String, String> misc = new HashMap<String, String>();
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					if (callCount < 3) {
						callCount++;
						// The resend repeats every original field, including statetype, so the
						// same state key is chosen again.
						BAS_Sig_SaveAddress(context, isProgressBar, callback, connectionFlag, firstname, lastname, comp_name, addr_line1, addr_line2, city, state, zip, country, default_billing, add_id, statetype);
					} else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("save_user_address"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "save_user_address");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	/**
	 * Sends only the user fields and the token, the same body shape as getCountryStateList.
	 */
	public void BAS_Sig_GetAddressList(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag) {
		try {
			final String url     = SysSettings.BASE_URL_SIGNATURE_REVIEW + "get_user_address";
			CommonRequestVo vo   = new CommonRequestVo();
			vo.userId            = userId;
			vo.apiVToken           = Util.generateAccessToken("get_user_address");
			vo.token             = token;
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);
			final HashMap<String, String> misc = new HashMap<String, String>();
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					if (callCount < 3) {
						callCount++;
						BAS_Sig_GetAddressList(context, isProgressBar, callback, connectionFlag);
					} else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("get_user_address"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "get_user_address");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	/**
	 * coupon_code and cart_id are sent as given. A null value for either is left out of the body
	 * rather than sent as an empty string.
	 */
	public void BAS_Sig_ApplyPromoCode(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag,
								final String promo_code, final String cart_id) {
		try {
			final String url     = SysSettings.BASE_URL_SIGNATURE_REVIEW + "apply_promo_code";
			CommonRequestVo vo   = new CommonRequestVo();
			vo.userId            = userId;
			vo.apiVToken           = Util.generateAccessToken("apply_promo_code");
			vo.token             = token;
			vo.cart_id           = cart_id;
			vo.coupon_code       = promo_code;
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);
			final HashMap<String, String> misc = new HashMap<String, String>();
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					if (callCount < 3) {
						callCount++;
						BAS_Sig_ApplyPromoCode(context, isProgressBar, callback, connectionFlag, promo_code, cart_id);
					} else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("apply_promo_code"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "apply_promo_code");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	/**
	 * Uses the same body as BAS_Sig_ApplyPromoCode, with only the endpoint and token name changed.
	 */
	public void BAS_Sig_RemovePromoCode(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag,
										   final String promo_code, final String cart_id) {
		try {
			final String url     = SysSettings.BASE_URL_SIGNATURE_REVIEW + "remove_promo_code";
			CommonRequestVo vo   = new CommonRequestVo();
			vo.userId            = userId;
			vo.apiVToken           = Util.generateAccessToken("remove_promo_code");
			vo.token             = token;
			vo.cart_id           = cart_id;
			vo.coupon_code       = promo_code;
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);
			final HashMap<String, String> misc = new HashMap<String, String>();
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					if (callCount < 3) {
						callCount++;
						BAS_Sig_RemovePromoCode(context, isProgressBar, callback, connectionFlag, promo_code, cart_id);
					} else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("remove_promo_code"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "remove_promo_code");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

}
