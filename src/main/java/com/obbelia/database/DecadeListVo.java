/*
 * Holds one decade value as a string, stored by Sugar ORM in the DecadeList table through
 * SugarRecord.
 */
package com.obbelia.database;

import com.orm.SugarRecord;
import com.orm.dsl.Table;

import java.io.Serializable;

@Table(name = "DecadeList")
public class DecadeListVo extends SugarRecord implements Serializable {
    private String decade;

    public String getDecade() {
        return decade;
    }

    public void setDecade(String decade) {
        this.decade = decade;
    }
}
