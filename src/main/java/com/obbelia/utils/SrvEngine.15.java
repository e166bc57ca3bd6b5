package com.obbelia.utils;

import android.content.Context;

import com.obbelia.entity.CommonRequestVo;
import com.obbelia.listner.AsyncRequest;
import com.obbelia.listner.ParserCallbackInterface;
import com.google.gson.Gson;

import java.util.HashMap;
import org.json.JSONObject;

/**
 * Builds JSON request bodies for the account and storefront endpoints and sends them with
 * AsyncRequest. Results are forwarded to the caller's ParserCallbackInterface. All methods share
 * one timeout retry counter.
 */
public class SrvEngine {

	/**
	 * Shared by every request method on this instance, so timeouts from different endpoints draw
	 * on one count. Every increment in these methods is guarded by callCount < 3, so once it
	 * reaches 3 they leave it there. After that, each later timeout on this instance goes straight
	 * to the server-not-responding report.
	 */
	private int callCount = 0;
	/**
	 * userId and token go into every storefront request body; Account_Verify does not send them.
	 */
	private final String userId;
	private final String token;


	/**
	 * Asks the server to send an account verification OTP to emailid. Unlike the storefront calls,
	 * it goes to BASE_URL and carries only the email and apiVToken.
	 */
	public void Account_Verify(final Context context, final boolean cancelBtnShow,
							   final ParserCallbackInterface obj, final int requesCode,
							   final String emailid) {
		try {
			final String url = SysSettings.BASE_URL + "send_account_verify_otp";
			// The key must stay equal to the path suffix in url. It also feeds
			// Util.generateAccessToken, AsyncRequest and getServerNotifyMsg, the same pattern
			// every method here follows.
			final String key = "send_account_verify_otp";
			CommonRequestVo ReqData = new CommonRequestVo();
			ReqData.email = emailid;
			ReqData.apiVToken = Util.generateAccessToken(key);

			Gson gson = new Gson();
			String json = gson.toJson(ReqData);
			JSONObject jsonBody = new JSONObject(json);
			HashMap<String, String> headers = new HashMap<String, String>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requesCode, Object result) {
					obj.onResponseSuccess(requesCode, result);
				}

				// On timeout the whole method is called again, which builds a fresh body and a
				// fresh apiVToken. Starting from 0, that allows the first attempt plus three
				// retries, and the fourth timeout sends the report instead.
				@Override
				public void onConnectionTimeout(int requesCode,
				String messageTitle, String messageBody, String url, String postdata) {

					// retry 3 times
					if (callCount < 3) {
						callCount ++;
						Account_Verify(context,cancelBtnShow,obj,requesCode, emailid);
					}  else if (callCount == 3) {
						// The report's success callback is empty, so obj hears nothing when the
						// report goes through. obj gets onConnectionTimeout only if the report
						// itself times out.
						sendServerNotResponding(context, true, new ParserCallbackInterface() {

							@Override
							public void onResponseSuccess(int requesCode, Object result) {
							}

							@Override
							public void onConnectionTimeout(int requesCode,
															String messageTitle, String messageBody, String url, String postdata) {
								obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
							}
						}, requesCode, getServerNotifyMsg(key), messageBody, url, postdata);
					} else {
						obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
					}
				}
			}, "POST", url, headers,
					jsonBody, requesCode, cancelBtnShow,
					false, "Loading please wait...",
					null, Constants.timeout,key);
			request.execute();
		} catch (Exception e) {
			// Any exception while building or starting the request is only logged, and obj gets no
			// callback. This includes a NullPointerException from a null string argument reaching
			// equals().
			BeckettCustomLog.error(e);
		}
	}



	/**
	 * Searches dealers by storefront name, state, zip code or location, one page at a time.
	 */
	public void MP_GetDealerList(final Context context, final boolean cancelBtnShow,
							   final ParserCallbackInterface obj, final int requesCode,
								 final int page_no , final String dealername ,
								 final String zipcode, final String state, final String distance
								, final String latitude,final String longitude) {
		try {
			final String url = SysSettings.BASE_URL_MP_STOREFRONT + "get_dealerby_search_term";
			final String key = "get_dealerby_search_term";
			CommonRequestVo ReqData = new CommonRequestVo();
			ReqData.userId = userId;
			ReqData.token = token;
			ReqData.apiVToken = Util.generateAccessToken(key);
			ReqData.is_storefrontName_search_needed=true;
			ReqData.page = page_no+"";
			ReqData.storefrontName = dealername;
			ReqData.state = state;
			ReqData.zipcode = zipcode;
			// The page size is fixed at "250", whereas the storefront item and feedback calls send
			// an empty rpp.
			ReqData.rpp = "250";
			// latitude and zipcode must not be null, or equals("") throws and the catch drops the
			// request. distance is set when a location is given, or when only a zip code is given.
			// With neither, distance is left unset.
			if (!latitude.equals("")){
				ReqData.distance = distance;
				ReqData.latitude = latitude;
				ReqData.longitude = longitude;
			}
			if (!zipcode.equals("")){
				ReqData.distance = distance;
			}

			Gson gson = new Gson();
			String json = gson.toJson(ReqData);
			JSONObject jsonBody = new JSONObject(json);
			HashMap<String, String> headers = new HashMap<String, String>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requesCode, Object result) {
					obj.onResponseSuccess(requesCode, result);
				}

				@Override
				public void onConnectionTimeout(int requesCode,
												String messageTitle, String messageBody, String url, String postdata) {

					// retry 3 times
					if (callCount < 3) {
						callCount ++;
						MP_GetDealerList(context,cancelBtnShow,obj,requesCode,page_no,dealername,
								zipcode,state,distance,latitude,longitude);
					}  else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {

							@Override
							public void onResponseSuccess(int requesCode, Object result) {
							}

							@Override
							public void onConnectionTimeout(int requesCode,
															String messageTitle, String messageBody, String url, String postdata) {
								obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
							}
						}, requesCode, getServerNotifyMsg(key), messageBody, url, postdata);
					} else {
						obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
					}
				}
			}, "POST", url, headers,
					jsonBody, requesCode, cancelBtnShow,
					false, "Loading please wait...",
					null, Constants.timeout,key);
			request.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Searches one storefront's items for term, sending the page plus the highlight, sale and sort
	 * options in a CommonRequestVo body.
	 */
	public void MP_SearchStorefrontItem(final Context context, final boolean cancelBtnShow,
									   final ParserCallbackInterface obj, final int requesCode,
										final int page,final String storefront_id,final String term,
										final String filter_required,final HashMap<String,String> filter_params,
										final String sort_by_column,final String sort_order,final String storefront_highlight,
										String on_sale) {
		try {
			final String url = SysSettings.BASE_URL_MP_STOREFRONT + "search_mp_storefront_item";
			final String key = "search_mp_storefront_item";
			CommonRequestVo ReqData = new CommonRequestVo();
			ReqData.userId = userId;
			ReqData.token = token;
			ReqData.apiVToken = Util.generateAccessToken(key);
			ReqData.is_storefrontName_search_needed=true;
			ReqData.page= ""+page;
			ReqData.rpp="";
			ReqData.filter_required=filter_required;
			ReqData.storefront_id=storefront_id;
			ReqData.formatted="1";
			ReqData.term = term;
			// Highlight "1" with on_sale "0" sends storefront_highlight. on_sale "1" sends on_sale
			// whatever the highlight is, so with both "1" only on_sale goes out. Any other pair,
			// for example "0" and "0", sends neither. Both arguments must be non-null.
			if (!storefront_highlight.equals("") || !on_sale.equals("")){
				if (storefront_highlight.equals("1") && on_sale.equals("0"))
					ReqData.storefront_highlight = storefront_highlight ;
				else if (storefront_highlight.equals("1") && on_sale.equals("1"))
					ReqData.on_sale = on_sale ;
				else if (storefront_highlight.equals("0") && on_sale.equals("1"))
					ReqData.on_sale = on_sale ;
			}
			// sort_by is sent only together with a non-empty sort_order; a sort_by_column on its
			// own is ignored.
			if (sort_order != null && !sort_order.equals("")){
				ReqData.sort_by = sort_by_column;
				ReqData.sort_order = sort_order;
			}

			Gson gson = new Gson();
			String json = gson.toJson(ReqData);
			JSONObject jsonBody = new JSONObject(json);
			HashMap<String, String> headers = new HashMap<String, String>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requesCode, Object result) {
					obj.onResponseSuccess(requesCode, result);
				}

				@Override
				public void onConnectionTimeout(int requesCode,
												String messageTitle, String messageBody, String url, String postdata) {

					// retry 3 times
					if (callCount < 3) {
						callCount ++;
						MP_SearchStorefrontItem(context,cancelBtnShow,obj,requesCode,page,storefront_id,
								term, filter_required,filter_params,sort_by_column,sort_order,storefront_highlight,on_sale);
					}  else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {

							@Override
							public void onResponseSuccess(int requesCode, Object result) {
							}

							@Override
							public void onConnectionTimeout(int requesCode,
															String messageTitle, String messageBody, String url, String postdata) {
								obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
							}
						}, requesCode, getServerNotifyMsg(key), messageBody, url, postdata);
					} else {
						obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
					}
				}
			}, "POST", url, headers,
					jsonBody, requesCode, cancelBtnShow,
					false, "Loading please wait...",
					null, Constants.timeout,key);
			request.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}


	/**
	 * Uses the same endpoint as MP_SearchStorefrontItem, but builds the body from filter_params,
	 * so extra filter keys go along with the fixed fields.
	 */
	public void MP_SearchStorefrontSortFilter(final Context context, final boolean cancelBtnShow,
											final ParserCallbackInterface obj, final int requesCode,
											final int page,final String storefront_id,
											final String term,
											final String filter_required,final HashMap<String,String> filter_params,
											final String sort_by_column,final String sort_order,
											final String storefront_highlight,String on_sale) {
		try {
			final String url = SysSettings.BASE_URL_MP_STOREFRONT + "search_mp_storefront_item";
			final String key = "search_mp_storefront_item";
			// This writes into the caller's filter_params map, so these entries stay in it after
			// the call. A retry passes the same map back, and each put overwrites its key, so
			// apiVToken is replaced on every attempt. A null filter_params ends in the catch, and
			// nothing is sent.
			filter_params.put("user_id",userId);
			filter_params.put("token",token);
			filter_params.put("apiVToken",Util.generateAccessToken(key));
			filter_params.put("is_storefrontName_search_needed","true");
			filter_params.put("page",""+page);
			filter_params.put("rpp","");
			filter_params.put("filter_required",filter_required);
			filter_params.put("storefront_id",storefront_id);
			filter_params.put("formatted","1");
			// A "term" already in filter_params wins over the term argument.
			if (!filter_params.containsKey("term"))
				filter_params.put("term",term);
			// Same rule as the CommonRequestVo variant: sort_by goes only with a non-empty
			// sort_order.
			if (sort_order != null && !sort_order.equals("")){
				filter_params.put("sort_by",sort_by_column);
				filter_params.put("sort_order",sort_order);
			}
			// Same highlight and on_sale mapping as MP_SearchStorefrontItem. With both "1", only
			// on_sale is put.
			if (!storefront_highlight.equals("") || !on_sale.equals("")){
				if (storefront_highlight.equals("1") && on_sale.equals("0"))
					filter_params.put("storefront_highlight",storefront_highlight);
				else if (storefront_highlight.equals("1") && on_sale.equals("1"))
					filter_params.put("on_sale",on_sale);
				else if (storefront_highlight.equals("0") && on_sale.equals("1"))
					filter_params.put("on_sale",on_sale);
			}

			// Map values go into the body as strings. For example, page 2 is sent as "2" and
			// is_storefrontName_search_needed as "true", not as a number or a boolean.
			JSONObject dd = new JSONObject(filter_params);
			String json =  dd.toString();
			JSONObject jsonBody = new JSONObject(json);
			HashMap<String, String> headers = new HashMap<String, String>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requesCode, Object result) {
					obj.onResponseSuccess(requesCode, result);
				}

				@Override
				public void onConnectionTimeout(int requesCode,
												String messageTitle, String messageBody, String url, String postdata) {

					// retry 3 times
					if (callCount < 3) {
						callCount ++;
						MP_SearchStorefrontSortFilter(context,cancelBtnShow,obj,requesCode,page,storefront_id,
								term, filter_required,filter_params,sort_by_column,sort_order,storefront_highlight,on_sale);
					}  else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {

							@Override
							public void onResponseSuccess(int requesCode, Object result) {
							}

							@Override
							public void onConnectionTimeout(int requesCode,
															String messageTitle, String messageBody, String url, String postdata) {
								obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
							}
						}, requesCode, getServerNotifyMsg(key), messageBody, url, postdata);
					} else {
						obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
					}
				}
			}, "POST", url, headers,
					jsonBody, requesCode, cancelBtnShow,
					false, "Loading please wait...",
					null, Constants.timeout,key);
			request.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}



	/**
	 * Fetches one page of dealer feedback for a storefront, sending both its id and its name.
	 */
	public void StorefrontFeedbackList(final Context context, final boolean cancelBtnShow,
										final ParserCallbackInterface obj, final int requesCode,
										final int page,final String storefront_id,
										final String storefront_name) {
		try {
			final String url = SysSettings.BASE_URL_MP_STOREFRONT + "get_dealer_feedback";
			final String key = "get_dealer_feedback";
			CommonRequestVo ReqData = new CommonRequestVo();
			ReqData.userId = userId;
			ReqData.token = token;
			ReqData.apiVToken = Util.generateAccessToken(key);
			ReqData.page= ""+page;
			ReqData.rpp="";
			ReqData.storefront_id=storefront_id;
			ReqData.storefront_name=storefront_name;

			Gson gson = new Gson();
			String json = gson.toJson(ReqData);
			JSONObject jsonBody = new JSONObject(json);
			HashMap<String, String> headers = new HashMap<String, String>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requesCode, Object result) {
					obj.onResponseSuccess(requesCode, result);
				}

				@Override
				public void onConnectionTimeout(int requesCode,
												String messageTitle, String messageBody, String url, String postdata) {

					// retry 3 times
					if (callCount < 3) {
						callCount ++;
						StorefrontFeedbackList(context,cancelBtnShow,obj,requesCode,page,storefront_id,storefront_name);
					}  else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {

							@Override
							public void onResponseSuccess(int requesCode, Object result) {
							}

							@Override
							public void onConnectionTimeout(int requesCode,
															String messageTitle, String messageBody, String url, String postdata) {
								obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
							}
						}, requesCode, getServerNotifyMsg(key), messageBody, url, postdata);
					} else {
						obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
					}
				}
			}, "POST", url, headers,
					jsonBody, requesCode, cancelBtnShow,
					false, "Loading please wait...",
					null, Constants.timeout,key);
			request.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Fetches dealer stats either for a whole storefront or for one inventory item in it.
	 */
	public void StorefrontStats(final Context context, final boolean cancelBtnShow,
									   final ParserCallbackInterface obj, final int requesCode,
									   final String storefront_id, final String storefront_name,
								final String itemType, final String item_id) {
		try {
			final String url = SysSettings.BASE_URL_MP_STOREFRONT + "get_dealer_stats";
			final String key = "get_dealer_stats";
			CommonRequestVo ReqData = new CommonRequestVo();
			ReqData.userId = userId;
			ReqData.token = token;
			ReqData.apiVToken = Util.generateAccessToken(key);
			ReqData.storefront_id=storefront_id;
			// An empty itemType asks for storefront-level stats by name. Otherwise it asks for
			// item-level stats for item_id, and storefront_name is not set. itemType must not be
			// null.
			if (itemType.equals("")) {
				ReqData.storefront_name = storefront_name;
			} else {
				ReqData.itemType = itemType;
				ReqData.inventory_item_id = item_id;
			}
			Gson gson = new Gson();
			String json = gson.toJson(ReqData);
			JSONObject jsonBody = new JSONObject(json);
			HashMap<String, String> headers = new HashMap<String, String>();
			// This request is passed Constants.statstimeout, the only method here not using
			// Constants.timeout.
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requesCode, Object result) {
					obj.onResponseSuccess(requesCode, result);
				}

				@Override
				public void onConnectionTimeout(int requesCode,
												String messageTitle, String messageBody, String url, String postdata) {

					// retry 3 times
					if (callCount < 3) {
						callCount ++;
						StorefrontStats(context,cancelBtnShow,obj,requesCode,storefront_id,
								storefront_name,itemType,item_id);
					}  else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {

							@Override
							public void onResponseSuccess(int requesCode, Object result) {
							}

							@Override
							public void onConnectionTimeout(int requesCode,
															String messageTitle, String messageBody, String url, String postdata) {
								obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
							}
						}, requesCode, getServerNotifyMsg(key), messageBody, url, postdata);
					} else {
						obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
					}
				}
			}, "POST", url, headers,
					jsonBody, requesCode, cancelBtnShow,
					false, "Loading please wait...",
					null, Constants.statstimeout,key);
			request.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}


	/**
	 * Fetches items related to one inventory item of a storefront, identified by storefront id,
	 * item id and item type.
	 */
	public void ShopforRelatedItems(final Context context, final boolean cancelBtnShow,
									final ParserCallbackInterface obj, final int requesCode,
									final String storefront_id,
									final String inventory_item_id, final String item_type) {
		try {
			final String url = SysSettings.BASE_URL_MP_STOREFRONT + "shop_for_related_items";
			final String key = "shop_for_related_items";
			CommonRequestVo ReqData = new CommonRequestVo();
			ReqData.userId = userId;
			ReqData.token = token;
			ReqData.apiVToken = Util.generateAccessToken(key);
			ReqData.storefront_id = storefront_id;
			ReqData.inventory_item_id = inventory_item_id;
			ReqData.itemType=item_type;

			Gson gson = new Gson();
			String json = gson.toJson(ReqData);
			JSONObject jsonBody = new JSONObject(json);
			HashMap<String, String> headers = new HashMap<String, String>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requesCode, Object result) {
					obj.onResponseSuccess(requesCode, result);
				}

				@Override
				public void onConnectionTimeout(int requesCode,
												String messageTitle, String messageBody, String url, String postdata) {

					// retry 3 times
					if (callCount < 3) {
						callCount++;
						ShopforRelatedItems(context, cancelBtnShow, obj, requesCode, storefront_id, inventory_item_id,item_type);
					} else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {

							@Override
							public void onResponseSuccess(int requesCode, Object result) {
							}

							@Override
							public void onConnectionTimeout(int requesCode,
															String messageTitle, String messageBody, String url, String postdata) {
								obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
							}
						}, requesCode, getServerNotifyMsg(key), messageBody, url, postdata);
					} else {
						obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
					}
				}
			}, "POST", url, headers,
					jsonBody, requesCode, cancelBtnShow,
					false, "Loading please wait...",
					null, Constants.timeout, key);
			request.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Calls storefront_list for storefront_id, with the same retry and report handling as the
	 * other calls.
	 */
	public void StorefrontListApiCall(final Context context, final boolean cancelBtnShow,
											final ParserCallbackInterface obj, final int requesCode,
											final String storefront_id) {
		try {
			final String url = SysSettings.BASE_URL_MP_STOREFRONT + "storefront_list";
			final String key = "storefront_list";
			CommonRequestVo ReqData = new CommonRequestVo();
			ReqData.userId = userId;
			ReqData.token = token;
			ReqData.apiVToken = Util.generateAccessToken(key);
			ReqData.storefront_id=storefront_id;
			Gson gson = new Gson();
			String json = gson.toJson(ReqData);
			JSONObject jsonBody = new JSONObject(json);
			HashMap<String, String> headers = new HashMap<String, String>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requesCode, Object result) {
					obj.onResponseSuccess(requesCode, result);
				}

				@Override
				public void onConnectionTimeout(int requesCode,
												String messageTitle, String messageBody, String url, String postdata) {

					// retry 3 times
					if (callCount < 3) {
						callCount ++;
						StorefrontListApiCall(context,cancelBtnShow,obj,requesCode,
								storefront_id);
					}  else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {

							@Override
							public void onResponseSuccess(int requesCode, Object result) {
							}

							@Override
							public void onConnectionTimeout(int requesCode,
															String messageTitle, String messageBody, String url, String postdata) {
								obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
							}
						}, requesCode, getServerNotifyMsg(key), messageBody, url, postdata);
					} else {
						obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
					}
				}
			}, "POST", url, headers,
					jsonBody, requesCode, cancelBtnShow,
					false, "Loading please wait...",
					null, Constants.timeout,key);
			request.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}


	/**
	 * Fetches a storefront's wanted items, always sending refresh_storefront_wanted_items as "1".
	 */
	public void MP_CardsYouWantAPI(final Context context, final boolean cancelBtnShow,
										final ParserCallbackInterface obj, final int requesCode,
										final String storefront_id) {
		try {
			final String url = SysSettings.BASE_URL_MP_STOREFRONT + "storefront_wanted_items";
			final String key = "storefront_wanted_items";
			CommonRequestVo ReqData = new CommonRequestVo();
			ReqData.userId = userId;
			ReqData.token = token;
			ReqData.apiVToken = Util.generateAccessToken(key);
			ReqData.storefront_id=storefront_id;
			ReqData.refresh_storefront_wanted_items = "1";

			Gson gson = new Gson();
			String json = gson.toJson(ReqData);
			JSONObject jsonBody = new JSONObject(json);
			HashMap<String, String> headers = new HashMap<String, String>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requesCode, Object result) {
					obj.onResponseSuccess(requesCode, result);
				}

				@Override
				public void onConnectionTimeout(int requesCode,
												String messageTitle, String messageBody, String url, String postdata) {

					// retry 3 times
					if (callCount < 3) {
						callCount ++;
						MP_CardsYouWantAPI(context,cancelBtnShow,obj,requesCode,storefront_id);
					}  else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {

							@Override
							public void onResponseSuccess(int requesCode, Object result) {
							}

							@Override
							public void onConnectionTimeout(int requesCode,
															String messageTitle, String messageBody, String url, String postdata) {
								obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
							}
						}, requesCode, getServerNotifyMsg(key), messageBody, url, postdata);
					} else {
						obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
					}
				}
			}, "POST", url, headers,
					jsonBody, requesCode, cancelBtnShow,
					false, "Loading please wait...",
					null, Constants.timeout,key);
			request.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	private void LogException(String method, String message, Exception e) {}

}
