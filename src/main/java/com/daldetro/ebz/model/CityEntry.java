/*
 * Holds a city's name, code and initial letter; CityListTask also uses it for alphabet headers,
 * whose name and initial are the letter and whose code is empty.
 */
package com.daldetro.ebz.model;

public class CityEntry {
    private String name;
    private String code;
    private String initial;

    public CityEntry(String name, String code, String initial) {
        this.name = name;
        this.code = code;
        this.initial = initial;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

}
