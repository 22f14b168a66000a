/*
 * Holds one house-check record that Gson fills from JSON, one public field per key. The nine int
 * flags stay 0 when their keys are absent, so an absent key and a 0 look the same.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class HouseCheck {

    @SerializedName("grabtype")
    public String grabtype;

    @SerializedName("id")
    public String id;

    @SerializedName("is_address")
    public int isAddress;

    @SerializedName("is_door_broken")
    public int isDoorBroken;

    @SerializedName("is_door_closed")
    public int isDoorClosed;

    @SerializedName("is_empty")
    public int isEmpty;

    @SerializedName("is_move_assets_broken")
    public int isMoveAssetsBroken;

    @SerializedName("is_people_leave")
    public int isPeopleLeave;

    @SerializedName("is_renovation_broken")
    public int isRenovationBroken;

    @SerializedName("is_water_electronic_off")
    public int isWaterElectronicOff;

    @SerializedName("is_window_broken")
    public int isWindowBroken;

    @SerializedName("object_id")
    public String objectId;

    @SerializedName("remark")
    public String remark;

    /**
     * Kept as a String like the other ids, so a numeric id in the JSON arrives as its text.
     */
    @SerializedName("task_id")
    public String taskId;
}
