/*
 * Holds one block entry read from JSON: Gson fills block_code_id from the key Block_Code and
 * block_code_name from Block_Name_H. The getters and setters only read and write those public
 * fields.
 */
package com.zenraria.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BlockCodeResponseBean implements Serializable {
    @SerializedName("Block_Code")
    public String block_code_id;

    @SerializedName("Block_Name_H")
    public String block_code_name;

    public String getBlock_code_id() {
        return block_code_id;
    }

    public void setBlock_code_id(String block_code_id) {
        this.block_code_id = block_code_id;
    }

    public String getBlock_code_name() {
        return block_code_name;
    }

    public void setBlock_code_name(String block_code_name) {
        this.block_code_name = block_code_name;
    }
}
