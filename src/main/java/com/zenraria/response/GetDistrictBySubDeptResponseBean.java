package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson target for the districts of a sub-department with its tag list (location row flags).
 */
public class GetDistrictBySubDeptResponseBean implements Serializable {
    @SerializedName("DistrictList")
    public List<District> DistrictList;

    @SerializedName("SubDepartmentTagList")
    public List<TableTag> SubDepartmentTagList;

    public List<District> getDistrictList() {
        return DistrictList;
    }

    public void setDistrictList(List<District> districtList) {
        DistrictList = districtList;
    }

    public List<TableTag> getSubDepartmentTagList() {
        return SubDepartmentTagList;
    }
}
