/*
 * Gson model of a response with a status, a message and a data object whose content holds eight
 * text sections.
 */
package com.taldavan.serviceapp.multitype;

import com.google.gson.annotations.SerializedName;

public class SampleOldDataBean {

	@SerializedName("status")
	public int status;
	@SerializedName("message")
	public String message;
	@SerializedName("data")
	public DataDTO data;

	public static class DataDTO {

		@SerializedName("id")
		public int id;
		@SerializedName("create_time")
		public int createTime;
		@SerializedName("content")
		public ContentDTO content;
		@SerializedName("creator_id")
		public int creatorId;
		@SerializedName("update_time")
		public int updateTime;
		@SerializedName("delete_sign")
		public int deleteSign;
		@SerializedName("plan_id")
		public int planId;

		public static class ContentDTO {

			@SerializedName("summary")
			public String summary;
			@SerializedName("account")
			public String account;
			@SerializedName("loan")
			public String loan;
			@SerializedName("purchase")
			public String purchase;
			@SerializedName("object")
			public String object;
			/**
			 * The JSON key case is a Java keyword, so it is read into caseX.
			 */
			@SerializedName("case")
			public String caseX;
			@SerializedName("property")
			public String property;
			@SerializedName("tax")
			public String tax;
		}
	}
}
