package com.zenraria.response;

/**
 * Gson target for one distribution centre or thana row: the same value_id and value_name keys as GetDataBySubAndDistResponse.
 */
public class GetDistributionCenterORThana extends GetDataBySubAndDistResponse {
}
