/*
 * Models a paged search response as plain serializable objects. An envelope with status and
 * message wraps one result, and that result carries paging values, the filters that can still
 * narrow the search, and the matching rows. Each row holds card identifiers, image links, price
 * and social counters, nested lists of brand, manufacturer, sport, team and player references, and
 * a flags object. Nothing here parses or validates values. Data is read and written through public
 * fields, and the only methods are accessors for the two selection flags on a row.
 */
package com.obbelia.entity.org;

import java.io.Serializable;
import java.util.ArrayList;

public class OrgFeedDetailVo implements Serializable {
    public String status;
    public String msg;
    public OpgSearchResult result;

    /**
     * Non-static, so each result keeps a hidden reference to its enclosing response. Java
     * serialization writes that reference along with the result, which works because the outer
     * class is Serializable.
     */
    public class OpgSearchResult implements Serializable {
        public String page;
        public String size;
        /**
         * records is the only numeric paging value here; page and size stay strings, so any
         * arithmetic on them needs parsing first.
         */
        public int records;
        public OpgSearchResultAvailableFilter available_filters;
        public ArrayList<OpgSearchResultRows> rows;
    }

    /**
     * Groups the filters already applied, one list per category. Its entries carry title, value
     * and key but no count, unlike the available-filter entries, and it has a Term category that
     * the available filters lack.
     */
    private static class OpgSearchResultAppiledFilter implements Serializable {
        public ArrayList<OpgSearchResultAppiledFilterSports> Sports;
        public ArrayList<OpgSearchResultAppiledFilterTeams> Teams;
        public ArrayList<OpgSearchResultAppiledFilterPlayers> Players;
        public ArrayList<OpgSearchResultAppiledFilterBrands> Brands;
        public ArrayList<OpgSearchResultAppiledFilterManufactures> Manufacturers;
        public ArrayList<OpgSearchResultAppiledFilterTerm> Term;
    }

    private static class OpgSearchResultAppiledFilterTerm implements Serializable {
        public String title;
        public String value;
        public String key;
    }

    private static class OpgSearchResultAppiledFilterManufactures implements Serializable {
        public String title;
        public String value;
        public String key;
    }

    private static class OpgSearchResultAppiledFilterBrands implements Serializable {
        public String title;
        public String value;
        public String key;
    }

    private static class OpgSearchResultAppiledFilterPlayers implements Serializable {
        public String title;
        public String value;
        public String key;
    }

    private static class OpgSearchResultAppiledFilterTeams implements Serializable {
        public String title;
        public String value;
        public String key;
    }

    private static class OpgSearchResultAppiledFilterSports implements Serializable {
        public String title;
        public String value;
        public String key;
    }

    /**
     * Filters still on offer, one list per category, with the same categories as the applied
     * filters except Term; each entry adds a count to title, value and key.
     */
    public static class OpgSearchResultAvailableFilter implements Serializable {
        public ArrayList<OpgSearchResultAvailableFilterSports> Sports;
        public ArrayList<OpgSearchResultAvailableFilterTeams> Teams;
        public ArrayList<OpgSearchResultAvailableFilterPlayers> Players;
        public ArrayList<OpgSearchResultAvailableFilterBrands> Brands;
        public ArrayList<OpgSearchResultAvailableFilterManufactures> Manufacturers;
    }

    private static class OpgSearchResultAvailableFilterManufactures implements Serializable {
        public String title;
        public String value;
        /**
         * Kept as text, so comparing or summing counts needs parsing first.
         */
        public String count;
        public String key;
    }

    private static class OpgSearchResultAvailableFilterBrands implements Serializable {
        public String title;
        public String value;
        public String count;
        public String key;
    }

    private static class OpgSearchResultAvailableFilterPlayers implements Serializable {
        public String title;
        public String value;
        public String count;
        public String key;
    }

    private static class OpgSearchResultAvailableFilterTeams implements Serializable {
        public String title;
        public String value;
        public String count;
        public String key;
    }

    private static class OpgSearchResultAvailableFilterSports implements Serializable {
        public String title;
        public String value;
        public String count;
        public String key;
    }

    /**
     * One search hit. Most values, including prices and counters, are strings; only the three
     * selection flags are primitive booleans, so they read false until set.
     */
    public static class OpgSearchResultRows implements Serializable {
        public String item_id;
        public String image_id;
        public String set_id;
        public String box_id;
        public String card_num;
        public String back_image_url;
        public String front_image_url;
        public String disp_title;
        public String year_start;
        public String year_end;
        /**
         * Each related name arrives as a list of id and name pairs, so one card can link several
         * brands, manufacturers, sports, teams or players, or none at all.
         */
        public ArrayList<OpgSearchResultRowsBrand> brand;
        public ArrayList<OpgSearchResultRowsManufacturer> mnf;
        public ArrayList<OpgSearchResultRowsSports> sport_name;
        public ArrayList<OpgSearchResultRowsTeam> team_name;
        public ArrayList<OpgSearchResultRowsPlayer> player_name;
        public String photo_url;
        public String print_run;
        public String ser;

        public OpgSearchResultRowsFlags flags;

        public String price_available;
        public String price_low;
        public String price_high;
        public String is_liked;
        public String like_count;
        public String share_count;
        public String org_count;
        public String comment_count;
        public String storefront_count;
        public String mobile_subscription_status;
        public String user_status;
        public String haves;
        public String wants;
        /**
         * Java keeps fields and methods in separate namespaces, so this field and the isSelected()
         * getter below can share one name; the same holds for isShareSlected.
         */
        public boolean isSelected;
        public boolean is_org_added;
        public boolean isShareSlected;
        public String actions;


        public boolean isShareSlected() {
            return isShareSlected;
        }

        public void setShareSlected(boolean shareSlected) {
            isShareSlected = shareSlected;
        }


        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

    }

    public static class OpgSearchResultRowsPlayer implements Serializable {
        public String player_id;
        public String player_name;
    }

    private static class OpgSearchResultRowsTeam implements Serializable {
        public String team_id;
        public String team_name;
    }

    public static class OpgSearchResultRowsSports implements Serializable {
        public String sport_name;
        public String sport_id;
    }

    private static class OpgSearchResultRowsManufacturer implements Serializable {
        public String mnf_name;
        public String mnf_id;
    }

    private static class OpgSearchResultRowsBrand implements Serializable {
        public String brand_name;
        public String brand_id;
    }

    /**
     * The card markers are kept as the strings given rather than as booleans, so callers test
     * their text.
     */
    public static class OpgSearchResultRowsFlags implements Serializable {
        public String RC;
        public String SN;
        public String AU;
        public String MEM;
        public String vintage;
        public String is_basic;
    }


}
