/*
 * Gson model that holds only the status code and message of a response.
 */
package com.taldavan.serviceapp.multitype;

import com.google.gson.annotations.SerializedName;

public class Samplexiaojiebean {

	@SerializedName("status")
	public int status;
	@SerializedName("message")
	public String message;
}
