/*
 * Holds the filter facets returned with a search, one list per category such as sport, year,
 * brand, team or player, with each entry typed as MP_searchResultFilterCommon. Gson fills each
 * list from a JSON key that starts with a capital letter. A category absent from the response
 * leaves its field null rather than an empty list. Getters return the stored list itself, so
 * changes made to a returned list show up in this object.
 */
package com.obbelia.entity.marketplace;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MP_searchResultFilter implements Serializable {

    /**
     * Field names start with capitals to mirror the keys, and the setters assign without "this"
     * because their lowercase parameter names differ from the fields.
     */
    @SerializedName("Term")
    public ArrayList<MP_searchResultFilterCommon> Term;
    @SerializedName("Sport")
    public ArrayList<MP_searchResultFilterCommon> Sport;
    @SerializedName("Price")
    public ArrayList<MP_searchResultFilterCommon> Price;
    @SerializedName("Conditions")
    public ArrayList<MP_searchResultFilterCommon> Conditions;
    @SerializedName("Year")
    public ArrayList<MP_searchResultFilterCommon> Year;
    @SerializedName("Brands")
    public ArrayList<MP_searchResultFilterCommon> Brands;
    @SerializedName("Manufacturers")
    public ArrayList<MP_searchResultFilterCommon> Manufacturers;
    @SerializedName("Teams")
    public ArrayList<MP_searchResultFilterCommon> Teams;
    @SerializedName("Players")
    public ArrayList<MP_searchResultFilterCommon> Players;
    @SerializedName("Category")
    public ArrayList<MP_searchResultFilterCommon> Category;
    @SerializedName("Sets")
    public ArrayList<MP_searchResultFilterCommon> Sets;
    @SerializedName("College")
    public ArrayList<MP_searchResultFilterCommon> College;
    /**
     * This key contains a space, which a Java identifier cannot, so only the annotation links
     * "Print Run" to Printrun. The same holds for "Set Types" and "Result Types".
     */
    @SerializedName("Print Run")
    public ArrayList<MP_searchResultFilterCommon> Printrun;
    @SerializedName("Set Types")
    public ArrayList<MP_searchResultFilterCommon> SetTypes;
    @SerializedName("Attributes")
    public ArrayList<MP_searchResultFilterCommon> Attributes;
    @SerializedName("Result Types")
    public ArrayList<MP_searchResultFilterCommon> Resulttypes;

    public ArrayList<MP_searchResultFilterCommon> getTerm() {
        return Term;
    }

    /**
     * Replaces the stored reference, so anyone still holding the old list keeps seeing that list's
     * contents, not the new one.
     */
    public void setTerm(ArrayList<MP_searchResultFilterCommon> term) {
        Term = term;
    }

    public ArrayList<MP_searchResultFilterCommon> getSport() {
        return Sport;
    }

    public void setSport(ArrayList<MP_searchResultFilterCommon> sport) {
        Sport = sport;
    }

    public ArrayList<MP_searchResultFilterCommon> getPrice() {
        return Price;
    }

    public void setPrice(ArrayList<MP_searchResultFilterCommon> price) {
        Price = price;
    }

    public ArrayList<MP_searchResultFilterCommon> getConditions() {
        return Conditions;
    }

    public void setConditions(ArrayList<MP_searchResultFilterCommon> conditions) {
        Conditions = conditions;
    }

    public ArrayList<MP_searchResultFilterCommon> getYear() {
        return Year;
    }

    public void setYear(ArrayList<MP_searchResultFilterCommon> year) {
        Year = year;
    }

    public ArrayList<MP_searchResultFilterCommon> getBrands() {
        return Brands;
    }

    public void setBrands(ArrayList<MP_searchResultFilterCommon> brands) {
        Brands = brands;
    }

    public ArrayList<MP_searchResultFilterCommon> getManufacturers() {
        return Manufacturers;
    }

    public void setManufacturers(ArrayList<MP_searchResultFilterCommon> manufacturers) {
        Manufacturers = manufacturers;
    }

    public ArrayList<MP_searchResultFilterCommon> getTeams() {
        return Teams;
    }

    public void setTeams(ArrayList<MP_searchResultFilterCommon> teams) {
        Teams = teams;
    }

    public ArrayList<MP_searchResultFilterCommon> getPlayers() {
        return Players;
    }

    public void setPlayers(ArrayList<MP_searchResultFilterCommon> players) {
        Players = players;
    }

    public ArrayList<MP_searchResultFilterCommon> getCategory() {
        return Category;
    }

    public void setCategory(ArrayList<MP_searchResultFilterCommon> category) {
        Category = category;
    }

    public ArrayList<MP_searchResultFilterCommon> getSets() {
        return Sets;
    }

    public void setSets(ArrayList<MP_searchResultFilterCommon> sets) {
        Sets = sets;
    }

    public ArrayList<MP_searchResultFilterCommon> getCollege() {
        return College;
    }

    public void setCollege(ArrayList<MP_searchResultFilterCommon> college) {
        College = college;
    }

    public ArrayList<MP_searchResultFilterCommon> getPrintrun() {
        return Printrun;
    }

    /**
     * Gson binds fields, not accessors, so renaming these methods leaves the "Print Run" mapping
     * unchanged.
     */
    public void setPrintrun(ArrayList<MP_searchResultFilterCommon> printrun) {
        Printrun = printrun;
    }

    public ArrayList<MP_searchResultFilterCommon> getSetTypes() {
        return SetTypes;
    }

    public void setSetTypes(ArrayList<MP_searchResultFilterCommon> setTypes) {
        SetTypes = setTypes;
    }

    public ArrayList<MP_searchResultFilterCommon> getResulttypes() {
        return Resulttypes;
    }

    public void setResulttypes(ArrayList<MP_searchResultFilterCommon> resulttypes) {
        Resulttypes = resulttypes;
    }

    public ArrayList<MP_searchResultFilterCommon> getAttributes() {
        return Attributes;
    }

    public void setAttributes(ArrayList<MP_searchResultFilterCommon> attributes) {
        Attributes = attributes;
    }
}
