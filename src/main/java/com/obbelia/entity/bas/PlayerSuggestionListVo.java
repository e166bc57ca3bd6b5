/*
 * Groups a list of PlayerSuggestionVo entries under a category name; as a SugarRecord subclass it
 * can be persisted, and with no annotations Gson would match its fields by name.
 */
package com.obbelia.entity.bas;

import com.orm.SugarRecord;

import java.util.List;

public class PlayerSuggestionListVo extends SugarRecord {
    private String categoryName;
    private List<PlayerSuggestionVo> playerName;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<PlayerSuggestionVo> getPlayerName() {
        return playerName;
    }

    public void setPlayerName(List<PlayerSuggestionVo> playerName) {
        this.playerName = playerName;
    }
}
