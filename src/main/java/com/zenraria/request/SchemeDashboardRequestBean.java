/*
 * Request body of six String values that Gson sends under the keys search, department, schemename,
 * category, beneficiary_type and benefit_type. Unlike most request beans beside it, this class is
 * not Serializable and its fields are private, so values go in only through the setters.
 */
package com.zenraria.request;

import com.google.gson.annotations.SerializedName;

public class SchemeDashboardRequestBean {

    /**
     * Java allows members in any order, so declaring these accessors before their field is fine.
     * Gson takes its keys from the annotated fields only.
     */
    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    /**
     * A field never set stays null, and default Gson leaves it out of the JSON entirely.
     */
    @SerializedName("search")
    private String search;

    @SerializedName("department")
    private String department;

    @SerializedName("schemename")
    private String schemename;

    @SerializedName("category")
    private String category;

    @SerializedName("beneficiary_type")
    private String beneficiary_type;

    @SerializedName("benefit_type")
    private String benefit_type;

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getSchemename() {
        return schemename;
    }

    public void setSchemename(String schemename) {
        this.schemename = schemename;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBeneficiary_type() {
        return beneficiary_type;
    }

    public void setBeneficiary_type(String beneficiary_type) {
        this.beneficiary_type = beneficiary_type;
    }

    public String getBenefit_type() {
        return benefit_type;
    }

    public void setBenefit_type(String benefit_type) {
        this.benefit_type = benefit_type;
    }


}
