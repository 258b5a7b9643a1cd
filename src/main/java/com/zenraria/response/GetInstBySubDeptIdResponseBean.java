package com.zenraria.response;

/**
 * Gson target for one education institution row: the same value_id and value_name keys as GetDataBySubAndDistResponse.
 */
public class GetInstBySubDeptIdResponseBean extends GetDataBySubAndDistResponse {
}
