/*
 * An empty type with no fields or methods, passed to NewsParser.parseNews.
 */
package com.talrotia.nsscore.context.model;

public class NewsIntent {

}
