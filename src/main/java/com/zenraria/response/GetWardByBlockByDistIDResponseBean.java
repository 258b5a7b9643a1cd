package com.zenraria.response;

/**
 * Gson target for one ward row: the same value_id and value_name keys as GetDataBySubAndDistResponse.
 */
public class GetWardByBlockByDistIDResponseBean extends GetDataBySubAndDistResponse {
}
