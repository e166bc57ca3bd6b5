package com.obbelia.utils;

import android.content.Context;

import com.obbelia.entity.CommonRequestVo;
import com.obbelia.entity.CommonRequestVoIsPlayer;
import com.obbelia.listner.AsyncRequest;
import com.obbelia.listner.ParserCallbackInterface;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Builds and sends the server API requests, retrying on connection timeout
public class SrvEngine
{
	/**
	 * Retry counter shared by every request method of this instance. It is never reset here, so
	 * retries used by one call leave fewer for the next. Once it reaches 3 it stays there, and
	 * every later timeout goes straight to the server-not-responding notice.
	 */
	private int callCount = 0;
	private final String token;
	private final String userId;

	/**
	 * Loads one page of entries for a collection in the given layout. A non-null qStr adds a title
	 * filter. catId is sent as showTags. A retry resends with the same arguments and a fresh
	 * access token.
	 */
	public void getOrganizeCollectionData(final Context context, final boolean showLoader, final String progressMsg, final ParserCallbackInterface callback, final int reqCode, final String collId, final String qStr, final String catId, final int page, final String layout)
	{
		try
		{
			String requestUrl = SysSettings.BASE_ORGANIZE_URL + "load_layout_entries";
			CommonRequestVo obj = new CommonRequestVo();
			obj.apiVToken = Util.generateAccessToken("load_layout_entries");
			obj.token = token;
			obj.userId = userId;
			obj.collectionId = collId;
			// The page number goes as text, e.g. page 2 is sent as "2".
			obj.page = String.valueOf(page);

			obj.showTags = catId;

			// An empty qStr still adds a title filter; only null skips filtering.
			if (qStr != null)
			{
				JSONArray jr = new JSONArray();
				JSONObject withfilters = new JSONObject();
				JSONObject filters = new JSONObject();
				filters.put("field", "title");
				filters.put("op", "cn");
				filters.put("data", qStr);
				jr.put(filters);
				withfilters.put("groupOp", "AND");
				withfilters.put("rules", jr);
				// The filter is sent as a JSON string, not as a nested object. For example, qStr
				// "abc" gives {"groupOp":"AND","rules":[{"field":"title","op":"cn","data":"abc"}]}
				// (key order may vary).
				obj.filters = withfilters.toString();
				obj._search = "true";
			}

			// Sent as the string "false", not as a JSON boolean.
			obj.publicValue = "false";
			obj.layout = layout;
			// Gson leaves out null fields by default. When qStr is null, filters and _search are
			// therefore absent from the body rather than sent as null.
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					// With callCount at 0, a request is sent at most four times: the first send
					// plus three retries. The fourth timeout goes to the notice branch instead of
					// retrying.
					if (callCount < 3)
					{
						callCount++;
						// reqCode here is the value reported with the timeout, which shadows the
						// method's parameter. The retry rebuilds the whole body, including a new
						// access token.
						getOrganizeCollectionData(context, showLoader, progressMsg, callback, reqCode, collId, qStr, catId, page, layout);
					}
					else if (callCount == 3)
					{
						// The notice carries an endpoint-specific message along with the msg,
						// service name and timeout reported by the last timeout.
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								// Only a timeout of the notice itself reaches the caller's
								// callback, with the notice's own values. When the notice
								// succeeds, the caller's callback is not called.
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("load_layout_entries"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);

				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, progressMsg, null, Constants.timeout, "load_layout_entries");
			asyncRequest.execute();
		}
		catch (JSONException e)
		{
			// If the body cannot be built, the error is only logged. No request is sent and
			// callback receives nothing.
			BeckettCustomLog.error(e);
		}

	}

	/**
	 * Requests the layout options for REGULAR, non-public collections. Its retries leave
	 * Constants.timeout unchanged, so they use whatever value another method may already have set.
	 */
	public void getLayoutOptionsApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode)
	{
		try
		{
			String requestUrl = SysSettings.BASE_ORGANIZE_URL + "get_layout_options";

			CommonRequestVo obj = new CommonRequestVo();
			obj.apiVToken = Util.generateAccessToken("get_layout_options");
			obj.token = token;
			obj.userId = userId;
			obj.publicValue = "false";
			obj.collectionType = "REGULAR";
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					if (callCount < 3)
					{
						callCount++;
						getLayoutOptionsApi(context, showLoader, callback, reqCode);
					}
					else if (callCount == 3)
					{
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("get_layout_options"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);

				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_layout_options");
			asyncRequest.execute();
		}
		catch (JSONException e)
		{
			BeckettCustomLog.error(e);
		}

	}

	/**
	 * Fetches the categories from the BAS base URL. Retries leave Constants.timeout as it is.
	 */
	public void getBasCategoryApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode)
	{
		try
		{
			String requestUrl = SysSettings.BASE_URL_FOR_BAS + "get_bas_categories";

			CommonRequestVo obj = new CommonRequestVo();
			obj.apiVToken = Util.generateAccessToken("get_bas_categories");
			obj.token = token;
			obj.userId = userId;
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					if (callCount < 3)
					{
						callCount++;
						getBasCategoryApi(context, showLoader, callback, reqCode);
					}
					else if (callCount == 3)
					{
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("get_bas_categories"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);

				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_bas_categories");
			asyncRequest.execute();
		}
		catch (JSONException e)
		{
			BeckettCustomLog.error(e);
		}

	}

	/**
	 * Player-name suggestions. Unlike the organize calls above, each retry first raises the shared
	 * timeout.
	 */
	public void getBasPlayerSuggestionApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode, final String playerName)
	{
		try
		{
			String requestUrl = SysSettings.BASE_URL_FOR_BAS + "get_player_auto_suggestion";

			CommonRequestVo obj = new CommonRequestVo();
			obj.apiVToken = Util.generateAccessToken("get_player_auto_suggestion");
			obj.token = token;
			obj.userId = userId;
			obj.playerName = playerName;
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					if (callCount < 3)
					{
						callCount++;
						// Constants.timeout is static and is read when the next AsyncRequest is
						// built, so it must be set before the retry call. The new value also
						// applies to all later requests from any method, including those that
						// never set it.
						Constants.timeout = 30;
						getBasPlayerSuggestionApi(context, showLoader, callback, reqCode, playerName);
					}
					else if (callCount == 3)
					{
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("get_player_auto_suggestion"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);

				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_player_auto_suggestion");
			asyncRequest.execute();
		}
		catch (JSONException e)
		{
			BeckettCustomLog.error(e);
		}

	}

	/**
	 * Player search within one category, one page at a time. entryTypeId is sent as categoryId.
	 */
	public void getBasCategoryPlayerSearchApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode, final String entryTypeId, final String playerName, final int page)
	{
		try
		{
			String requestUrl = SysSettings.BASE_URL_FOR_BAS + "get_bas_categories_player_search";

			CommonRequestVo obj = new CommonRequestVo();
			obj.apiVToken = Util.generateAccessToken("get_bas_categories_player_search");
			obj.token = token;
			obj.userId = userId;
			obj.playerName = playerName;
			obj.categoryId = entryTypeId;
			// The page number is sent as text, e.g. 3 becomes "3".
			obj.page = page + "";
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					if (callCount < 3)
					{
						callCount++;
						Constants.timeout = 30;
						getBasCategoryPlayerSearchApi(context, showLoader, callback, reqCode, entryTypeId, playerName, page);
					}
					else if (callCount == 3)
					{
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("get_bas_categories_player_search"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);

				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_bas_categories_player_search");
			asyncRequest.execute();
		}
		catch (JSONException e)
		{
			BeckettCustomLog.error(e);
		}

	}

	/**
	 * Copies the selected entries from the source collection into the destination. The body
	 * matches moveEntriesToCollectionApi; only the endpoint differs.
	 */
	public void addEntriesToCollectionApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode, final String sourceCollId, final String destiCollId, final List<String> selectedData)
	{
		try
		{
			String requestUrl = SysSettings.BASE_ORGANIZE_URL + "add_entries_to_collection";

			CommonRequestVo obj = new CommonRequestVo();
			obj.apiVToken = Util.generateAccessToken("add_entries_to_collection");
			obj.token = token;
			obj.userId = userId;
			obj.sourceCollectionId = sourceCollId;
			obj.destinationCollectionId = destiCollId;
			// Entry ids are derived from selectedData on every attempt, so a retry sends the list
			// as it stands at that moment.
			obj.entries = getAllSelectedIds(selectedData);
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					if (callCount < 3)
					{
						callCount++;
						Constants.timeout = 30;
						addEntriesToCollectionApi(context, showLoader, callback, reqCode, sourceCollId, destiCollId, selectedData);
					}
					else if (callCount == 3)
					{
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("add_entries_to_collection"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);

				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "add_entries_to_collection");
			asyncRequest.execute();
		}
		catch (JSONException e)
		{
			BeckettCustomLog.error(e);
		}

	}

	/**
	 * Moves the selected entries from the source collection to the destination. A retry resends
	 * the same move request.
	 */
	public void moveEntriesToCollectionApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode, final String sourceCollId, final String destiCollId, final List<String> selectedData)
	{
		try
		{
			String requestUrl = SysSettings.BASE_ORGANIZE_URL + "move_entries";

			CommonRequestVo obj = new CommonRequestVo();
			obj.apiVToken = Util.generateAccessToken("move_entries");
			obj.token = token;
			obj.userId = userId;
			obj.sourceCollectionId = sourceCollId;
			obj.destinationCollectionId = destiCollId;
			obj.entries = getAllSelectedIds(selectedData);
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					if (callCount < 3)
					{
						callCount++;
						Constants.timeout = 30;
						moveEntriesToCollectionApi(context, showLoader, callback, reqCode, sourceCollId, destiCollId, selectedData);
					}
					else if (callCount == 3)
					{
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("move_entries"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);

				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "move_entries");
			asyncRequest.execute();
		}
		catch (JSONException e)
		{
			BeckettCustomLog.error(e);
		}

	}

	/**
	 * Lists the user's organize collections. Retries raise the shared timeout like the BAS calls.
	 */
	public void getOrganizeCollectionApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode)
	{
		try
		{
			String requestUrl = SysSettings.BASE_ORGANIZE_URL + "get_organize_collections";

			CommonRequestVo obj = new CommonRequestVo();
			obj.apiVToken = Util.generateAccessToken("get_organize_collections");
			obj.token = token;
			obj.userId = userId;
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					if (callCount < 3)
					{
						callCount++;
						Constants.timeout = 30;
						getOrganizeCollectionApi(context, showLoader, callback, reqCode);
					}
					else if (callCount == 3)
					{
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("get_organize_collections"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);

				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_organize_collections");
			asyncRequest.execute();
		}
		catch (JSONException e)
		{
			BeckettCustomLog.error(e);
		}

	}

	/**
	 * Moves the selected entries of one collection to trash. A retry sends the same entry list
	 * again.
	 */
	public void moveToTrashApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode, final List<String> selectedData, final String collectionId_string)
	{
		try
		{
			String requestUrl = SysSettings.BASE_ORGANIZE_URL + "move_entries_to_trash";

			CommonRequestVo obj = new CommonRequestVo();
			obj.apiVToken = Util.generateAccessToken("move_entries_to_trash");
			obj.token = token;
			obj.userId = userId;
			obj.collectionId = collectionId_string;
			obj.entries = getAllSelectedIds(selectedData);
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					if (callCount < 3)
					{
						callCount++;
						Constants.timeout = 30;
						moveToTrashApi(context, showLoader, callback, reqCode, selectedData, collectionId_string);
					}
					else if (callCount == 3)
					{
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("move_entries_to_trash"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);
				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "move_entries_to_trash");
			asyncRequest.execute();
		}
		catch (JSONException e)
		{
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Posts a feed message about itemChoose. type only decides is_player and is not sent itself.
	 * Retries leave Constants.timeout unchanged.
	 */
	public void Public_Feed_CreateFeed(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode, final String MsgContent, final String itemChoose, final int type)
	{
		try
		{
			String requestUrl = SysSettings.BASE_URL + "create_feed";

			CommonRequestVoIsPlayer obj = new CommonRequestVoIsPlayer();
			obj.apiVToken = Util.generateAccessToken("create_feed");
			obj.msg = MsgContent;
			obj.token = token;
			obj.userId = userId;
			obj.itemId = itemChoose;
			// 63 marks a player result
			if (type == 63)
				obj.is_player = 1;
			else
				obj.is_player = 0;

			// CommonRequestVoIsPlayer is serialized here, so is_player goes as the number 1 or 0,
			// not as a string.
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					if (callCount < 3)
					{
						callCount++;
						Public_Feed_CreateFeed(context, showLoader, callback, reqCode, MsgContent, itemChoose, type);
					}
					else if (callCount == 3)
					{
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("create_feed"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);

				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "create_feed");
			asyncRequest.execute();
		}
		catch (Exception e)
		{
			// Unlike the other methods, this catches every Exception. Failures while creating or
			// starting the request are also only logged, and callback receives nothing.
			BeckettCustomLog.error(e);
		}
	}
}
