package com.obbelia.database;

import com.orm.SugarRecord;
import com.orm.dsl.Table;

import java.io.Serializable;

/**
 * Cached card years for the photo search's year drop-down, one row a year (column YEAR), kept as
 * plain text.
 */
@Table(name = "CardYear")
public class CardYearVo extends SugarRecord implements Serializable {
    private String year;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
