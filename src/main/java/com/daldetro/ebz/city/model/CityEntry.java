/*
 * Plain holder for one city row with its code, name and initial letter; CityListTask fills it from
 * database columns and also uses it for letter headers, which carry an empty code and the letter
 * as both name and initial.
 */
package com.daldetro.ebz.city.model;

public class CityEntry {

    private String code;

    private String name;

    /**
     * CityListTask matches this value against A–Z ignoring case, so a city only appears in the
     * grouped list when it is a single letter in that range.
     */
    private String initial;

    public CityEntry(String code, String name, String initial) {
        this.code = code;
        this.name = name;
        this.initial = initial;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }
}
