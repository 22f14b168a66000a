package com.taldavan.base

/**
 * The names of the extras and arguments the court screens hand each other.
 */
object Common {
    const val OBJECT_ID = "object_id"
    const val PLAN_Id = "plan_id"
    const val COURT_ID = "court_id"
    const val AUCTION_ID = "auction_id"
    const val AUCTION_ROUND = "auction_round"
    const val BUYER_NAME = "buyer_name"
    const val BUYER_PHONE = "buyer_phone"
    const val BUYER_ID_CARD = "buyer_id_card"
    const val USER_ID = "user_id"
    const val GROUP_ID = "group_id"
    const val USER_NAME = "user_name"

    fun extraUserId() = USER_ID
    fun extraGroupId() = GROUP_ID
    fun extraUserName() = USER_NAME
}
