/*
 * Builds Retrofit instances that use Gson conversion, post their callbacks to the main looper and
 * use 3-minute connect, read and write timeouts with no retry after a connection failure.
 * getClient and getSchemeClient build identical instances against BASE_URL. getWeatherClient
 * differs only in using WEATHER_URL. Nothing is cached, so every call creates a fresh OkHttpClient
 * and Retrofit.
 */
package com.zenraria.rest;

import android.os.Handler;
import android.os.Looper;

import com.zenraria.helpline.BuildConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

	public static Retrofit getClient() {


		// With retries disabled, a failed connection reaches the failure callback at once, while a
		// slow endpoint can still hold a call for up to three minutes in each phase.
		OkHttpClient client = new OkHttpClient().newBuilder()
				.connectTimeout(3, TimeUnit.MINUTES)
				.readTimeout(3,TimeUnit.MINUTES)
				.writeTimeout(3,TimeUnit.MINUTES)
				.retryOnConnectionFailure(false)
				.build();


		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(BuildConfig.BASE_URL)
				.client(client)
				.callbackExecutor(new Handler(Looper.getMainLooper())::post)
				.addConverterFactory(GsonConverterFactory.create())
				.build();



		return retrofit;
	}

	public static Retrofit getSchemeClient() {


		OkHttpClient client = new OkHttpClient().newBuilder()
				.connectTimeout(3, TimeUnit.MINUTES)
				.readTimeout(3,TimeUnit.MINUTES)
				.writeTimeout(3,TimeUnit.MINUTES)
				.retryOnConnectionFailure(false)
				.build();


		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(BuildConfig.BASE_URL)
				.client(client)
				.callbackExecutor(new Handler(Looper.getMainLooper())::post)
				.addConverterFactory(GsonConverterFactory.create())
				.build();



		return retrofit;
	}

	public static Retrofit getWeatherClient() {


		OkHttpClient client = new OkHttpClient().newBuilder()
				.connectTimeout(3, TimeUnit.MINUTES)
				.readTimeout(3,TimeUnit.MINUTES)
				.writeTimeout(3,TimeUnit.MINUTES)
				.retryOnConnectionFailure(false)
				.build();


		// Relative endpoint paths resolve against WEATHER_URL here instead of BASE_URL.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(BuildConfig.WEATHER_URL)
				.client(client)
				.callbackExecutor(new Handler(Looper.getMainLooper())::post)
				.addConverterFactory(GsonConverterFactory.create())
				.build();



		return retrofit;
	}
}
