/*
 * Holds an area filter tree decoded by Gson in three fixed levels: the root entry, its Children,
 * and each child's childrenDTOS leaves. Every level maps the same two JSON keys the same way, with
 * code going into value and value going into title. The two upper levels also map children into
 * their next-level list. No level has behaviour, so callers walk the lists from the root downward.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuyuAreabean {

    /**
     * code : 0
     * value : 不限
     * children : [{"code":"110505","value":"朝阳区","children":[{"code":"","value":"四惠"},{"code":"","value":"六里桥"},{"code":"","value":"崔各庄"},{"code":"","value":"广渠门"},{"code":"","value":"新源里"},{"code":"","value":"潘家园"},{"code":"","value":"望京"},{"code":"","value":"甜井"},{"code":"","value":"石佛营"},{"code":"","value":"苹果园"},{"code":"","value":"三里屯"},{"code":"","value":"新街口"},{"code":"","value":"常营"},{"code":"","value":"双井"},{"code":"","value":"大山子"},{"code":"","value":"劲松"},{"code":"","value":"定慧寺"}]},{"code":"110501","value":"东城区","children":[{"code":"","value":"安定门"},{"code":"","value":"朝阳门"},{"code":"","value":"崇文门"},{"code":"","value":"和平里"},{"code":"","value":"建国门"},{"code":"","value":"交道口"},{"code":"","value":"景山"},{"code":"","value":"东直门"},{"code":"","value":"雍和宫"},{"code":"","value":"北新桥"}]},{"code":"110504","value":"北京市西城区","children":[{"code":"","value":"地安门"},{"code":"","value":"义一口"},{"code":"","value":"车公庄"},{"code":"","value":"陶然亭"},{"code":"","value":"复兴门"},{"code":"","value":"牛街"},{"code":"","value":"西单"},{"code":"","value":"广安门"},{"code":"","value":"古城"},{"code":"","value":"马甸"},{"code":"","value":"金融街"},{"code":"","value":"官园"},{"code":"","value":"白纸坊"},{"code":"","value":"白云观"},{"code":"","value":"车道沟"},{"code":"","value":"展览路"}]},{"code":"110102","value":"西城区","children":[{"code":"","value":"赵登禹路"},{"code":"","value":"菜市口"},{"code":"","value":"广外"},{"code":"","value":"南礼士路"},{"code":"","value":"双榆树"},{"code":"","value":"车道沟"},{"code":"","value":"新街口"},{"code":"","value":"马甸"},{"code":"","value":"月坛"},{"code":"","value":"太平桥"},{"code":"","value":"树村"},{"code":"","value":"安贞桥"},{"code":"","value":"三里屯"},{"code":"","value":"安贞里"},{"code":"","value":"左安门"},{"code":"","value":"垂杨柳"},{"code":"","value":"和平里"},{"code":"","value":"马神庙"},{"code":"","value":"展览路"},{"code":"","value":"健德门"}]}]
     */

    @SerializedName("code")
    public String value;
    /**
     * The JSON key value lands in title and the JSON key code lands in value, so display text is
     * read from title and the code from value; reading them the other way round shows codes where
     * names are expected.
     */
    @SerializedName("value")
    public String title;
    /**
     * Gson leaves this null when the children key is missing, so walkers should check it before
     * iterating; a present but empty array gives an empty list.
     */
    @SerializedName("children")
    public List<Children> childrentwo;

    public static class Children {
        /**
         * code : 110505
         * value : 朝阳区
         * children : [{"code":"","value":"四惠"},{"code":"","value":"六里桥"},{"code":"","value":"崔各庄"},{"code":"","value":"广渠门"},{"code":"","value":"新源里"},{"code":"","value":"潘家园"},{"code":"","value":"望京"},{"code":"","value":"甜井"},{"code":"","value":"石佛营"},{"code":"","value":"苹果园"},{"code":"","value":"三里屯"},{"code":"","value":"新街口"},{"code":"","value":"常营"},{"code":"","value":"双井"},{"code":"","value":"大山子"},{"code":"","value":"劲松"},{"code":"","value":"定慧寺"}]
         */

        @SerializedName("code")
        public String value;
        @SerializedName("value")
        public String title;
        @SerializedName("children")
        public List<childrenDTOS> childrenthree;

        /**
         * The deepest level has no children field, so Gson ignores any children array sent under a
         * leaf and the tree stops at three levels. In the sample every leaf has an empty code, so
         * only title tells leaves apart.
         */
        public static class childrenDTOS {
            /**
             * code :
             * value : 四惠
             */

            @SerializedName("code")
            public String value;
            @SerializedName("value")
            public String title;
        }
    }
}
