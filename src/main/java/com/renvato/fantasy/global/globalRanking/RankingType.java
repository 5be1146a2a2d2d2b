/*
 * Lists the ranking type strings sent as the "type" query value; the source-retained StringDef
 * lets lint flag other strings passed where RankingType is expected.
 */
package com.renvato.fantasy.global.globalRanking;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({RankingType.TYPE_CITY, RankingType.TYPE_CLUB, RankingType.TYPE_COUNTRY, RankingType.TYPE_GLOBAL})
@Retention(RetentionPolicy.SOURCE)
public @interface RankingType {
    String TYPE_CITY = "city";
    String TYPE_COUNTRY = "country";
    String TYPE_GLOBAL = "global";
    String TYPE_CLUB = "club";
}
