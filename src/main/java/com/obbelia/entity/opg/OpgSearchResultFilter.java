/*
 * Holds the filter choices as one list per category, filled by Gson from a JSON object whose keys
 * match the field names. Each category is a private ArrayList of OpgSearchResultFilterCommon, with
 * a getter and setter that pass the same list reference in and out without copying. Three keys
 * contain spaces, so their fields carry @SerializedName to bind to them.
 */
package com.obbelia.entity.opg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OpgSearchResultFilter implements Serializable {

    private ArrayList<OpgSearchResultFilterCommon> Term;
    private ArrayList<OpgSearchResultFilterCommon> Manufacturers;
    private ArrayList<OpgSearchResultFilterCommon> Brands;
    private ArrayList<OpgSearchResultFilterCommon> Teams;
    private ArrayList<OpgSearchResultFilterCommon> Sports;
    private ArrayList<OpgSearchResultFilterCommon> Players;
    private ArrayList<OpgSearchResultFilterCommon> YearStart;
    private ArrayList<OpgSearchResultFilterCommon> YearEnd;
    private ArrayList<OpgSearchResultFilterCommon> Colleges;
    private ArrayList<OpgSearchResultFilterCommon> Sets;
    /**
     * A Java name cannot contain a space, so the annotation binds the Set Types key to this field
     * while code uses setTypes.
     */
    @SerializedName("Set Types")
    private ArrayList<OpgSearchResultFilterCommon> setTypes;
    private ArrayList<OpgSearchResultFilterCommon> Attributes;
    /**
     * Same as above: Price Changes is bound to priceChanges, and a rename of the Java field leaves
     * the binding unchanged.
     */
    @SerializedName("Price Changes")
    private ArrayList<OpgSearchResultFilterCommon> priceChanges;
    @SerializedName("Result Types")
    private ArrayList<OpgSearchResultFilterCommon> resultTypes;

    /**
     * Returns the stored list itself, so a caller's changes to it show up in later calls; it is
     * null when the key was absent or the setter was never called.
     */
    public ArrayList<OpgSearchResultFilterCommon> getTerm() {
        return Term;
    }

    public void setTerm(ArrayList<OpgSearchResultFilterCommon> term) {
        // this. is not needed here because the capitalised field name differs from the lowercase
        // parameter. If the field were renamed to lowercase, this line would assign the parameter
        // to itself and leave the field unchanged.
        Term = term;
    }

    public ArrayList<OpgSearchResultFilterCommon> getManufacturers() {
        return Manufacturers;
    }

    public void setManufacturers(ArrayList<OpgSearchResultFilterCommon> manufacturers) {
        Manufacturers = manufacturers;
    }

    public ArrayList<OpgSearchResultFilterCommon> getBrands() {
        return Brands;
    }

    public void setBrands(ArrayList<OpgSearchResultFilterCommon> brands) {
        Brands = brands;
    }

    public ArrayList<OpgSearchResultFilterCommon> getTeams() {
        return Teams;
    }

    public void setTeams(ArrayList<OpgSearchResultFilterCommon> teams) {
        Teams = teams;
    }

    public ArrayList<OpgSearchResultFilterCommon> getSports() {
        return Sports;
    }

    public void setSports(ArrayList<OpgSearchResultFilterCommon> sports) {
        Sports = sports;
    }

    public ArrayList<OpgSearchResultFilterCommon> getPlayers() {
        return Players;
    }

    public void setPlayers(ArrayList<OpgSearchResultFilterCommon> players) {
        Players = players;
    }

    /**
     * Years arrive as lists, like every other category, and not as single values.
     */
    public ArrayList<OpgSearchResultFilterCommon> getYearStart() {
        return YearStart;
    }

    public void setYearStart(ArrayList<OpgSearchResultFilterCommon> yearStart) {
        YearStart = yearStart;
    }

    public ArrayList<OpgSearchResultFilterCommon> getYearEnd() {
        return YearEnd;
    }

    public void setYearEnd(ArrayList<OpgSearchResultFilterCommon> yearEnd) {
        YearEnd = yearEnd;
    }

    public ArrayList<OpgSearchResultFilterCommon> getColleges() {
        return Colleges;
    }

    public void setColleges(ArrayList<OpgSearchResultFilterCommon> colleges) {
        Colleges = colleges;
    }

    public ArrayList<OpgSearchResultFilterCommon> getSets() {
        return Sets;
    }

    public void setSets(ArrayList<OpgSearchResultFilterCommon> sets) {
        Sets = sets;
    }

    public ArrayList<OpgSearchResultFilterCommon> getSetTypes() {
        return setTypes;
    }

    public void setSetTypes(ArrayList<OpgSearchResultFilterCommon> setTypes) {
        // Here the parameter has the same name as the field, so this. is required; without it the
        // field would never change.
        this.setTypes = setTypes;
    }

    public ArrayList<OpgSearchResultFilterCommon> getPriceChanges() {
        return priceChanges;
    }

    public void setPriceChanges(ArrayList<OpgSearchResultFilterCommon> priceChanges) {
        this.priceChanges = priceChanges;
    }

    public ArrayList<OpgSearchResultFilterCommon> getResultTypes() {
        return resultTypes;
    }

    public void setResultTypes(ArrayList<OpgSearchResultFilterCommon> resultTypes) {
        this.resultTypes = resultTypes;
    }

    /**
     * Attributes is declared between setTypes and priceChanges but its accessors come last. Gson
     * binds by name, so neither field order nor accessor order affects mapping.
     */
    public ArrayList<OpgSearchResultFilterCommon> getAttributes() {
        return Attributes;
    }

    public void setAttributes(ArrayList<OpgSearchResultFilterCommon> attributes) {
        Attributes = attributes;
    }
}
