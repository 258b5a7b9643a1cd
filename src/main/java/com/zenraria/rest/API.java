/*
 * String constants naming remote service operations: a fixed service path segment, mobile-number
 * login and detail lookups, "fill" lookup lists (teams, incidents, villages, districts and so on),
 * insert operations and read operations. Each constant is only a literal name, and the values are
 * kept exactly as written.
 */
package com.zenraria.rest;

public class API {

    /**
     * Ends in a slash, so an operation name appended to it gives a path such as
     * service1.svc/rest/fillTeam.
     */
    public static final String REPLACE_URL = "service1.svc/rest/";

    /**
     * Constant names differ from their values: LOGIN holds getOtpByMobile and OTP holds
     * getCUGDetailByMobile.
     */
    public static final String LOGIN = "getOtpByMobile";
    public static final String OTP = "getCUGDetailByMobile";
    public static final String UPDATE_CUG_DETAIL = "updateCUGDetail";


    public static final String FILL_TEAM = "fillTeam";
    public static final String FILL_INCIDENT = "fillIncident";
    public static final String FILL_VILLAGE = "fillVillage";
    public static final String FILL_LABEL = "fillLabelIncident";
    public static final String FILL_DISTRICT = "fillDistrict";
    public static final String FILL_TEHSIL = "fillTehsil";
    public static final String FILL_TOWN = "fillTown";
    public static final String FILL_CHARGE = "fillCharge";
    public static final String FILL_DESIGNATION = "fillDesignation";
    public static final String FILL_RESOURCE_TYPE = "fillResourceType";
    public static final String FILL_DAM = "fillDamList";

    /**
     * ADD_ constants name insert operations; the GET_ constants below name the matching reads for
     * incidents, weather, blocked roads and reports.
     */
    public static final String ADD_INCIDENT = "insertIncidentInfo";
    public static final String ADD_WEATHER = "insertWheatherInfo";
    public static final String ADD_DAM = "insertDamOpeningDtls";
    public static final String ADD_ROAD_BLOCK = "insertBlockedRoad";
    public static final String ADD_INSTRUCTION = "insertInstructionInfo";
    public static final String ADD_REQUEST = "insertResourceInfo";
    public static final String ADD_REPORT = "insertIncidentReport";

    public static final String GET_INCIDENT_INFO = "getIncidentInfo";
    public static final String GET_WEATHER_INFO = "getWheatherInfo";
    public static final String GET_ROAD_BLOCK_INFO = "getBlockedRoadInfo";
    public static final String GET_REPORT_INFO = "getIncidentReport";

}
