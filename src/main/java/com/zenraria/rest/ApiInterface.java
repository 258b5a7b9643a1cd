/*
 * Retrofit endpoint declarations. Almost all are form-encoded POSTs that send one field named
 * value and decode the JSON reply with Gson into a bean or a list of beans. Two POSTs take no
 * parameters, and one GET takes latitude and longitude query parameters and returns a raw
 * JsonObject. Each method only builds a Call. Nothing is sent until the caller executes or
 * enqueues it, and the host comes from whichever Retrofit instance created the interface.
 */
package com.zenraria.rest;

import com.google.gson.JsonObject;
import com.zenraria.response.BlockCodeResponseBean;
import com.zenraria.response.ComapintRemarkHistoryResponseBean;
import com.zenraria.response.CompaintRegistrationResponseBean;
import com.zenraria.response.ConsumerCompaintsResponseBean;
import com.zenraria.response.DataInfoResponseBean;
import com.zenraria.response.DepartmentResponseBean;
import com.zenraria.response.DistrictListResponseBean;
import com.zenraria.response.GetAttriBySubDeptResponse;
import com.zenraria.response.GetDataBySubAndDistResponse;
import com.zenraria.response.GetDistributionCenterORThana;
import com.zenraria.response.GetDistrictBySubDeptResponseBean;
import com.zenraria.response.GetGPByDistIdResponseBean;
import com.zenraria.response.GetGramResponseBean;
import com.zenraria.response.GetInstBySubDeptIdResponseBean;
import com.zenraria.response.GetOtpAndGetDetails;
import com.zenraria.response.GetSMSResponseBean;
import com.zenraria.response.GetWardByBlockByDistIDResponseBean;
import com.zenraria.response.GramPanchayatResponseBean;
import com.zenraria.response.HomeDashboardData;
import com.zenraria.response.SchemeDetailsResponsePojo;
import com.zenraria.response.SearchSchemeResponseBean;
import com.zenraria.response.SubDepartment;
import com.zenraria.response.UserCallmeResponseBean;
import com.zenraria.response.UserRegistrationResponseBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {



    @FormUrlEncoded
    @POST("SearchScheme")
    Call<List<SearchSchemeResponseBean>> searchSchemeOther(@Field("value") String value);


    /**
     * Method names do not follow endpoint names: searchScheme calls SearchSchemeBySchemeID, while
     * searchSchemeOther calls SearchScheme.
     */
    @FormUrlEncoded
    @POST("SearchSchemeBySchemeID")
    Call<List<SchemeDetailsResponsePojo>> searchScheme(@Field("value") String value);


    @FormUrlEncoded
    @POST("GetInstBySubDeptId")
    Call<List<GetInstBySubDeptIdResponseBean>> getInstBySubDeptId(@Field("value") String value);

    @FormUrlEncoded
    @POST("GetDisticWiseBlock")
    Call<List<BlockCodeResponseBean>> callBlockcodeByDistrict(@Field("value") String value);

    @FormUrlEncoded
    @POST("GetBlkDisWiseGP")
    Call<List<GramPanchayatResponseBean>> callGramByBlockcode(@Field("value") String value);

    /**
     * compaintRegistration, citizenResponseByAPP and AddComplaintsOtherDetails all decode into
     * CompaintRegistrationResponseBean.
     */
    @FormUrlEncoded
    @POST("AddComplaintWithGEOByAppV1")
    Call<CompaintRegistrationResponseBean> compaintRegistration(@Field("value") String value);

    @FormUrlEncoded
    @POST("GetDataByDistBySubDep")
    Call<List<GetDataBySubAndDistResponse>> getDataBySubAndDist(@Field("value") String value);

    @FormUrlEncoded
    @POST("GetAllComplaintByCallerMobile")
    Call<List<ConsumerCompaintsResponseBean>> getConsumerComplaintHistory(@Field("value") String value);

    /**
     * Returns a single object rather than a list, so the reply must be a JSON object.
     */
    @FormUrlEncoded
    @POST("VerifyOtpAndGetDetails")
    Call<GetOtpAndGetDetails> verifyOtpAndGetDetails(@Field("value") String value);

    @FormUrlEncoded
    @POST("AddCaller")
    Call<UserRegistrationResponseBean> userRegistration(@Field("value") String value);

    @FormUrlEncoded
    @POST("AddCallerInfoForCallMe")
    Call<UserCallmeResponseBean> callMeByUser(@Field("value") String value);

    @FormUrlEncoded
    @POST("GetVillageByDistIdByGPId")
    Call<List<GetGramResponseBean>> getVillageByDistIdByGPId(@Field("value") String value);

    /**
     * The fixed query string is part of the relative path. Retrofit appends lat and lon after it,
     * and a null lat or lon is omitted instead of being sent empty. The JsonObject result leaves
     * callers to read fields by name.
     */
    @GET("service/weatherfalcon/weather/overview?apikey=YOUR_API_KEY&activityId=011FAE84-2787-437E-B1C6-15F7EF366623&ocid=msftweather&market=IN&user=YOUR_USER_ID&fdhead=prg-wea-akaxap&units=C&appId=YOUR_APP_ID&wrapodata=false&includenowcastingdistance=true&includemapsmetadata=true&nowcastingv2=true&usemscloudcover=true&cuthour=true&regioncategories=alert,content&feature=lifeday&includenowcasting=true&nowcastingapi=2&distanceinkm=0&regionDataCount=20&orderby=distance&source=weather_csr&inclup=1&region=us&locale=en-us")
    Call<JsonObject> callWeatherData(@Query("lat") String lat,@Query("lon") String lon);

    @FormUrlEncoded
    @POST("CitizenResponseByAPP")
    Call<CompaintRegistrationResponseBean> citizenResponseByAPP(@Field("value") String value);

    @FormUrlEncoded
    @POST("GetSubDeptByDept")
    Call<List<SubDepartment>> getSubDeptByDept(@Field("value") String value);

    /**
     * Unlike its neighbours, this decodes into one wrapper bean rather than a list.
     */
    @FormUrlEncoded
    @POST("GetDistBySubDept")
    Call<GetDistrictBySubDeptResponseBean> getDistBySubDept(@Field("value") String value);

    @FormUrlEncoded
    @POST("GetAllComplaintSummeryByCompid")
    Call<List<ComapintRemarkHistoryResponseBean>> getAllComplaintSummeryByCompid(@Field("value") String value);

    @FormUrlEncoded
    @POST("sendSms")
    Call<GetSMSResponseBean> sendSMStoUser(@Field("value") String value);

    @FormUrlEncoded
    @POST("AddComplaintsOtherDetails")
    Call<CompaintRegistrationResponseBean> AddComplaintsOtherDetails(@Field("value") String value);

    @POST("GetAllDepartment")
    Call<List<DepartmentResponseBean>> getDepartment();


    @POST("GetDistrict")
    Call<List<DistrictListResponseBean>> getDistrict();

    @FormUrlEncoded
    @POST("GetGPByDistId")
    Call<List<GetGPByDistIdResponseBean>> getGPByDistId(@Field("value") String value);

    @FormUrlEncoded
    @POST("GetAttriBySubDept")
    Call<List<GetAttriBySubDeptResponse>> getAttriBySubDept(@Field("value") String value);

    @FormUrlEncoded
    @POST("GetVkOrThanaBySubDivision")
    Call<List<GetDistributionCenterORThana>> getDistributionCenterElseThana(@Field("value") String value);

    /**
     * Dashboard counts come back as one HomeDashboardData object.
     */
    @FormUrlEncoded
    @POST("GetCitizenComplaintCount")
    Call<HomeDashboardData> callDashboardData(@Field("value") String value);

    @FormUrlEncoded
    @POST("GetWardByBlockByDistID")
    Call<List<GetWardByBlockByDistIDResponseBean>> getWardByBlockByDistID(@Field("value") String value);

    @FormUrlEncoded
    @POST("popupdata")
    Call<DataInfoResponseBean> showpopupdataForInfo(@Field("value") String value);
}
