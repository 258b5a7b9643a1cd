/*
 * Holds one department as Gson reads it from the department_id and department_name keys.
 * DepartmentAdaptor adds department_name for each row in list order, so a screen that needs the id
 * of a chosen name looks it up in the same list.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson target for one department row.
 */
public class DepartmentResponseBean implements Serializable {
    @SerializedName("department_id")
    public String department_id;

    @SerializedName("department_name")
    public String department_name;

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }
}
