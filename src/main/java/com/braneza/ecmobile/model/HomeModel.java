/*
 * Loads three parts of the home page, each with its own callback posting the session in a "json"
 * field. fetchHotSelling parses the banners into playersList through fillHomeData and, on success,
 * stores the raw reply in preferences. homeDataCache reads that stored reply back and parses it
 * the same way, so the screen can draw the last banners before the network answers.
 * fetchCategoryGoods only passes its reply to the listeners, and newsArticle replaces
 * newsTitleList on success.
 */
package com.braneza.ecmobile.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.external.androidquery.callback.AjaxStatus;
import com.braneza.BeeFramework.model.BaseModel;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.ecmobile.protocol.ARTICLE;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.PLAYER;
import com.braneza.ecmobile.protocol.SESSION;
import com.braneza.ecmobile.protocol.STATUS;
import com.braneza.ecmobile.protocol.articleRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home page data: banners (playersList) from /home/data, the home categories from
 * /home/category (its screen takes nothing from that reply) and news titles (newsTitleList) from
 * /article.
 * Replies: {"status":{"succeed":1},"data":{"player":[{PLAYER}, ...]}},
 * {"status":{"succeed":1},"data":[...]} and {"status":{"succeed":1},"data":[{ARTICLE}, ...]}.
 * The last /home/data reply is kept in the "homeData" preferences, so the page can show it again
 * before a new reply arrives.
 */
public class HomeModel extends BaseModel
{
	public ArrayList<PLAYER> playersList = new ArrayList<PLAYER>();
	public ArrayList<ARTICLE> newsTitleList = new ArrayList<ARTICLE>();
	/**
	 * Private preferences file "homeData" (mode 0 is private); it holds a single string entry
	 * under the key also named "homeData".
	 */
	private SharedPreferences shared;

	public HomeModel(Context context)
	{
		super( context );
		// context is used here, so this model cannot be built with a null context.
		shared = context.getSharedPreferences( "homeData", 0 );
	}

	/**
	 * The kept /home/data reply, or null when none was kept yet. playersList is filled from it while
	 * it is still empty.
	 */
	public JSONObject homeDataCache()
	{
		String homeData = shared.getString( "homeData", null );
		if ( homeData == null )
		{
			// null means nothing was ever stored, e.g. on first launch before any successful
			// fetchHotSelling.
			return null;
		}
		try
		{
			JSONObject jsonObject = new JSONObject( homeData );
			// Filling only while empty keeps banners already loaded by a newer fetchHotSelling
			// reply from being overwritten by the older stored one.
			if ( playersList.isEmpty() )
			{
				fillHomeData( jsonObject );
			}
			return jsonObject;
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
			// A stored string that is not valid JSON is treated the same as having no cache.
			return null;
		}
	}

	private void fillHomeData( JSONObject jo ) throws JSONException
	{
		JSONObject data = jo.optJSONObject( "data" );
		// Cleared before the "data" check, so a reply without "data" leaves no banners rather than
		// the old ones.
		playersList.clear();
		if ( data == null )
		{
			return;
		}
		JSONArray subItemArray = data.optJSONArray( "player" );
		// A "data" object without a "player" array also leaves playersList empty.
		if ( subItemArray != null )
		{
			for ( int i = 0; i < subItemArray.length(); i++ )
			{
				PLAYER subItem = new PLAYER();
				subItem.fromJson( subItemArray.getJSONObject( i ) );
				playersList.add( subItem );
			}
		}
	}

	public void fetchHotSelling()
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					HomeModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						STATUS responseStatus = new STATUS();
						responseStatus.fromJson( jo.optJSONObject( "status" ) );
						if ( responseStatus.succeed == 1 )
						{
							// The list is filled before the write, so if parsing throws, this
							// reply is not stored and the listeners are not told, because the
							// catch skips OnMessageResponse.
							fillHomeData( jo );
							// The whole reply, status included, is stored so homeDataCache can
							// feed it straight to fillHomeData; commit writes synchronously.
							shared.edit().putString( "homeData", jo.toString() ).commit();
						}
						HomeModel.this.OnMessageResponse( url, jo, status );
					}
				}
				catch ( JSONException e )
				{
					e.printStackTrace();
				}
			}
		};

		Map<String, String> params = new HashMap<String, String>();
		try
		{
			JSONObject requestJsonObject = new JSONObject();
			requestJsonObject.put( "session", SESSION.getInstance().toJson() );
			params.put( "json", requestJsonObject.toString() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}

		cb.url( ApiInterface.HOME_DATA ).type( JSONObject.class ).params( params );
		aq.ajax( cb );
	}

	public void fetchCategoryGoods()
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					HomeModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						// No status check and nothing is parsed: the listeners get the raw reply
						// and read any categories themselves.
						HomeModel.this.OnMessageResponse( url, jo, status );
					}
				}
				catch ( JSONException e )
				{
					e.printStackTrace();
				}
			}
		};

		Map<String, String> params = new HashMap<String, String>();
		try
		{
			JSONObject requestJsonObject = new JSONObject();
			requestJsonObject.put( "session", SESSION.getInstance().toJson() );
			params.put( "json", requestJsonObject.toString() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}

		cb.url( ApiInterface.HOME_CATEGORY ).type( JSONObject.class ).params( params );
		aq.ajax( cb );
	}

	/**
	 * article_id 0 asks for the titles of every article; list is sent as given.
	 */
	public void newsArticle(int article_id, int list)
	{
		articleRequest request = new articleRequest();
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					HomeModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						STATUS responseStatus = new STATUS();
						responseStatus.fromJson( jo.optJSONObject( "status" ) );
						if ( responseStatus.succeed == 1 )
						{
							// Cleared only on success, so a failed reply keeps the previous titles
							// on screen.
							newsTitleList.clear();
							JSONArray subItemArray = jo.optJSONArray( "data" );
							if ( subItemArray != null )
							{
								for ( int i = 0; i < subItemArray.length(); i++ )
								{
									ARTICLE subItem = new ARTICLE();
									subItem.fromJson( subItemArray.getJSONObject( i ) );
									newsTitleList.add( subItem );
								}
							}
						}
						HomeModel.this.OnMessageResponse( url, jo, status );
					}
				}
				catch ( JSONException e )
				{
					e.printStackTrace();
				}
			}
		};

		request.session = SESSION.getInstance();
		request.article_id = article_id;
		request.list = list;

		Map<String, String> params = new HashMap<String, String>();
		try
		{
			// Here the body comes from articleRequest.toJson, built from the session, article_id
			// and list set just above, instead of a hand-built JSONObject.
			params.put( "json", request.toJson().toString() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}

		cb.url( ApiInterface.ARTICLE ).type( JSONObject.class ).params( params );
		aq.ajax( cb );
	}
}
