/*
 * Holds one URL pattern, the r_2 attributes that apply when it matches, and the mapper that owns
 * it. Only the three-argument constructor produces an object; the protected one-argument
 * constructor always throws IllegalArgumentException after storing the owner.
 */
package com.c.a.a.urlpattern;

import org.a.r_2;

public class UrlPatternEntry {

    //--- Instance Fields -------------------------------------------------------------------------

    private final UrlPatternMapper owner;

    private String pattern;

    private r_2 attributes;

    //--- Constructors ----------------------------------------------------------------------------

    protected UrlPatternEntry( UrlPatternMapper owner ) {
        this.owner = owner;
        throw new IllegalArgumentException( "Cannot use default constructor" );
    }

    /**
     * Values are stored unchecked, so a null pattern fails when the mapper tests this entry and
     * null attributes fail once it matches.
     */
    public UrlPatternEntry( UrlPatternMapper owner, String pattern, r_2 attributes ) {
        this.owner = owner;
        this.pattern = pattern;
        this.attributes = attributes;
    }

    //--- Instance Methods ------------------------------------------------------------------------

    public String getPattern() {
        return pattern;
    }

    public r_2 getAttributes() {
        return attributes;
    }

}
