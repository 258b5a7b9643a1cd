package com.zenraria.rest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

	public static Retrofit getClient() {


		OkHttpClient client = new OkHttpClient().newBuilder()
				.connectTimeout(3, TimeUnit.MINUTES)
				.readTimeout(3,TimeUnit.MINUTES)
				.writeTimeout(3,TimeUnit.MINUTES)
				.retryOnConnectionFailure(false)
				.build();


		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl("http://helpline.example:8088/Service1.svc/")
				.client(client)
				.addConverterFactory(GsonConverterFactory.create())
				.build();



		return retrofit;
	}

	public static Retrofit getClient2() {


		OkHttpClient client = new OkHttpClient().newBuilder()
				.connectTimeout(3, TimeUnit.MINUTES)
				.readTimeout(3,TimeUnit.MINUTES)
				.writeTimeout(3,TimeUnit.MINUTES)
				.retryOnConnectionFailure(false)
				.build();


		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl("http://helpline.example:8088/Service1.svc/")
				.client(client)
				.addConverterFactory(GsonConverterFactory.create())
				.build();



		return retrofit;
	}

	public static Retrofit getClient3() {


		OkHttpClient client = new OkHttpClient().newBuilder()
				.connectTimeout(3, TimeUnit.MINUTES)
				.readTimeout(3,TimeUnit.MINUTES)
				.writeTimeout(3,TimeUnit.MINUTES)
				.retryOnConnectionFailure(false)
				.build();


		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl("https://assets.msn.com/")
				.client(client)
				.addConverterFactory(GsonConverterFactory.create())
				.build();



		return retrofit;
	}
}
