/*
 * Declares parseNews, which takes a NewsIntent and the news text as a string.
 */
package com.talrotia.nsscore.context.model;

public class NewsParser {

	public void parseNews(NewsIntent intent, String news) {

	}

}
